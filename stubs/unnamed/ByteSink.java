// Stand-in for an unidentified library type used by FragmentationCheck; declarations only.
package unnamed;
public interface ByteSink {
    void writeStrict(boolean b);
    void writeLenient(boolean b);
}
