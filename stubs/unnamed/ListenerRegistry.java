// Stand-in for an unidentified library type used by ListenerAdapter; declarations only.
package unnamed;
public class ListenerRegistry {
    public static int generation;
}
