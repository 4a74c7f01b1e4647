// Stand-in for an AndroidX Core type used by SlotBinder; declarations only.
package unnamed;
public class SlotSource {
    public SlotValue getSlot(int index) { return null; }
}
