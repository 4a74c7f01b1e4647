/*
 * Tests Tariff.calculate on one fixed bill, varying the solar mode, virtual battery price, partial
 * compensation and electricity tax. Each test checks the energy, battery, tax and other cost
 * fields that the calculation sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TariffTest {
    /** 20 € of energy (100 kWh at 0.2), a 25 € surplus (500 kWh at 0.05), 30 days, no power term. */
    private static Tariff bill(int solar, double bvPrice, int partialCompensation, double taxPercent) {
        final Tariff tariff = new Tariff();
        tariff.peakEnergyPrice = 0.2;
        tariff.surplusPrice = 0.05;
        tariff.solar = solar;
        tariff.bvPrice = bvPrice;
        tariff.partialCompensation = partialCompensation;
        tariff.electricityTaxPercent = taxPercent;
        tariff.calculate(4.6, 4.6, 100, 0, 0, 500, 30);
        return tariff;
    }

    @Test
    public void surplusIsSubtractedWholeUnlessCompensationIsPartial() {
        // Full compensation: 20 - 25 = -5 €.
        assertEquals(-5.0, bill(0, 0, 0, 0).energyCost, 0);
        final Tariff partial = bill(0, 0, 1, 0);
        // Partial compensation stops the energy term at 0 and keeps none of the 5 € left over.
        assertEquals(0.0, partial.energyCost, 0);
        assertEquals(0.0, partial.virtualBatteryEnergy, 0);
    }

    @Test
    public void virtualBatteryKeepsTheRestAndCostsItsMonthlyPrice() {
        final Tariff battery = bill(1, 1.5, 0, 0);
        assertEquals(0.0, battery.energyCost, 0);
        // With solar 1, the 5 € by which the surplus exceeds the energy goes to the battery
        // instead of the bill.
        assertEquals(5.0, battery.virtualBatteryEnergy, 0);
        // 1.5 €/month is 0.049315 €/day: 1.48 € in 30 days, part of the other costs and the subtotal.
        assertEquals(1.48, battery.batteryCost, 0);
        assertEquals(battery.batteryCost + battery.electricityTaxCost, battery.otherCost, 1e-9);
        assertEquals(battery.otherCost, battery.extraPercent, 1e-9);
        // A price alone is not a battery: the tariff must be solar-only.
        assertEquals(0.0, bill(0, 1.5, 0, 0).batteryCost, 0);
    }

    @Test
    public void electricityTaxNeverGoesBelowOneTenthCentPerKwh() {
        // 0.5 % of nothing is below 100 kWh x 0.001 €/kWh.
        assertEquals(0.1, bill(0, 0, 1, 0.5).electricityTaxCost, 0);
        // 5 % of a 20 € energy term is above it.
        final Tariff tariff = new Tariff();
        tariff.peakEnergyPrice = 0.2;
        tariff.electricityTaxPercent = 5;
        tariff.calculate(0, 0, 100, 0, 0, 0, 30);
        // 0.05 x 20 = 1.0 €, above the 0.1 € floor.
        assertEquals(1.0, tariff.electricityTaxCost, 0);
    }
}
