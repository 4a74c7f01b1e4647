// Stand-in for an unidentified library type used by ListenerAdapter; declarations only.
package unnamed;
public interface Sink {
    void write(Object payload);
    void close();
}
