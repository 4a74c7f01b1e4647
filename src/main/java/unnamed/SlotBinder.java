/*
 * Collects slot values keyed by type bits and delivers them to subclass hooks. setSlot fills a
 * lazily allocated ten-entry array, and applySlots later resolves the main and variant slots
 * against the context's source before dispatching the slots for bits 16, 32 and 64.
 */
package unnamed;

public abstract class SlotBinder {

    /**
     * Stays null until the first setSlot, and applySlots does nothing while it is null.
     */
    public SlotValue[] slots;

    public final SlotContext context;

    public abstract SlotContext createContext();

    public abstract void onMainSlot(SlotValue s);

    public abstract void onPrimarySlot(SlotValue s);

    public SlotBinder() {
        this(new SlotContext());
    }

    public SlotBinder(SlotContext c) {
        context = c;
    }

    public final void applySlots() {
        if (slots != null) {
            // Slots 0 and 1 fall back to the context's values before being combined.
            SlotValue main = slots[0];
            SlotValue variant = slots[1];
            if (variant == null) {
                variant = context.source.getSlot(2);
            }
            if (main == null) {
                main = context.source.getSlot(1);
            }
            // The main and variant values are merged into one before the subclass sees them.
            onMainSlot(SlotValue.combine(main, variant));

            // These hooks are empty by default, and unset slots skip them entirely.
            main = slots[BitUtil.indexOf(16)];
            if (main != null) {
                onSlot16(main);
            }

            main = slots[BitUtil.indexOf(32)];
            if (main != null) {
                onSlot32(main);
            }

            main = slots[BitUtil.indexOf(64)];
            if (main != null) {
                onSlot64(main);
            }
        }
    }

    public void setSlot(int typeBits, final SlotValue slot) {
        if (slots == null) {
            slots = new SlotValue[10];
        }

        // Stores the value under every type bit set in typeBits.
        for(int i = 1; i <= 512; i <<= 1) {
            // For example, typeBits 48 sets bits 16 and 32, so one value fills two entries; bits
            // above 512 are ignored.
            if ((typeBits & i) != 0) {
                slots[BitUtil.indexOf(i)] = slot;
            }
        }
    }

    public void onSlot32(SlotValue s) {
    }
    public void onSlot16(SlotValue s) {
    }
    public void onSlot64(SlotValue s) {
    }

}
