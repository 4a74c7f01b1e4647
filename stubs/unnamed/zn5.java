// Stand-in for a protobuf-lite type used by LiteDefaultHolder; declarations only.
package unnamed;
public class zn5 {
    public zn5(Object defaultInstance, String info, Object[] objects) {}
}
