// Stand-in for a protobuf-lite type used by ConfigMessage3; declarations only.
package unnamed;
public class Builder {
    public Builder(ConfigMessage3 defaultInstance) {}
}
