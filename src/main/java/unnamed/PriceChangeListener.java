/*
 * Callbacks for range changes, option toggles and commits.
 */
package unnamed;

public interface PriceChangeListener {
    void onRangeChanged(dz4 base, boolean last, int offset);
    void onToggled(dz4 option, boolean checked);
    void onCommitted(xq4 hours, dz4 option, boolean checked);
}
