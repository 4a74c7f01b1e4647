// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public class DecodeException extends Exception {}
