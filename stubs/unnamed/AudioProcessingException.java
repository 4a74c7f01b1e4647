// Stand-in for an ExoPlayer type used by BaseAudioProcessor; declarations only.
package unnamed;
public class AudioProcessingException extends Exception {}
