// Stand-in for an ExoPlayer type used by BaseAudioProcessor; declarations only.
package unnamed;
public class AudioFormat {
    public static AudioFormat NOT_SET;
}
