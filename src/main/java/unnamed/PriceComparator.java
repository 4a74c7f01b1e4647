/*
 * Gives each Tariff the sort value extraPercent times a fixed multiplier, so 10 with multiplier 2
 * gives 20. The class does no comparing itself.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

/** Sort key of the tariff list: the total with VAT that each group row shows. */
public final class PriceComparator implements ToDoubleFunction<Tariff> {
    public final double multiplier;

    public PriceComparator(final double multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public double applyAsDouble(final Tariff tariff) {
        return tariff.extraPercent * multiplier;
    }
}
