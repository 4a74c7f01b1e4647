// Stand-in for an AndroidX Core type used by SlotBinder; declarations only.
package unnamed;
public class SlotValue {
    public static SlotValue combine(SlotValue a, SlotValue b) { return null; }
}
