/*
 * Keeps an action kind and the Appliances screen it was made for, with no behaviour of its own.
 */
package unnamed;

import com.garsadex.pvpcapp.Appliances;

/**
 * An action the Appliances screen keeps (kind 2) but never runs; it only holds what it is given.
 */
public final class ActivityAction {
    public final int kind;
    public final Appliances activity;

    public ActivityAction(int kind, Appliances activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
