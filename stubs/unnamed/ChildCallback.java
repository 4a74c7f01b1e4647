// Stand-in for an ExoPlayer type used by ComponentContainer; declarations only.
package unnamed;
public class ChildCallback {}
