// Stand-in for an unidentified library type used by BoundedCounter; declarations only.
package unnamed;
public class IntHolder {
    public IntHolder(int value) {}
}
