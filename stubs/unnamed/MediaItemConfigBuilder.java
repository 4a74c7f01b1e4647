// Stand-in for an ExoPlayer type used by MediaItemConfig; declarations only.
package unnamed;
public class MediaItemConfigBuilder {
    public long offsetUs;
    public Object format;
    public Object metadata;
    public MediaItemConfig build() { return null; }
}
