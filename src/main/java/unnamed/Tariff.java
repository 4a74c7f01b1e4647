/*
 * Prices one free-market bill from a period's power, energy and surplus figures. The price fields
 * are filled first. calculate then overwrites every bill field in a fixed order, because each
 * block is summed from lines already rounded by cents and the final subtotal depends on all of
 * them. Calling it again with new figures replaces the previous bill.
 */
package unnamed;

import com.garsadex.pvpcapp.FreeMarket;

/**
 * One free-market tariff: the prices RateFetchTask reads from the server (or from "Mi tarifa") and
 * the bill calculate() works out from them, line by line as RatesAdapter shows it.
 */
public final class Tariff {
    // Inputs. id 100 is the user's own tariff.
    public int id, pricingType, solar, partialCompensation;
    public String name, info, web;
    public double peakPowerPrice, valleyPowerPrice;                          // €/kW día
    public double peakEnergyPrice, flatEnergyPrice, valleyEnergyPrice, surplusPrice;  // €/kWh
    public double socialBonus;                                               // €/año
    public double electricityTaxPercent;                                     // %
    public double meterRental, bvPrice;                                      // €/mes

    // Bill lines, each already rounded to cents so every block equals the sum of the lines shown.
    public double p1PowerCost, p2PowerCost, fixedPowerCost;
    public double peakCost, flatCost, valleyCost, surplusCost, virtualBatteryEnergy, energyCost;
    public double batteryCost, socialBonusCost, electricityTaxCost, meterCost, otherCost;
    // Subtotal before VAT: the adapter adds VAT to it for the group total and the VAT line.
    public double extraPercent;

    /**
     * A solar-only tariff with a price for its virtual battery keeps, instead of losing, the
     * surplus worth more than the energy bought; a tariff with partial compensation only lets the
     * surplus cancel the energy bought. Any other tariff subtracts the whole surplus.
     */
    public void calculate(final double p1Kw, final double p2Kw, final double peakKwh, final double flatKwh,
                          final double valleyKwh, final double surplusKwh, final int days) {
        // Each power line is kW × days × daily price, e.g. 3.45 kW × 30 days × 0.1 €/kW·day =
        // 10.35 €.
        p1PowerCost = cents(p1Kw * days * peakPowerPrice);
        p2PowerCost = cents(p2Kw * days * valleyPowerPrice);
        fixedPowerCost = cents(p1PowerCost + p2PowerCost);

        peakCost = cents(peakKwh * peakEnergyPrice);
        flatCost = cents(flatKwh * flatEnergyPrice);
        valleyCost = cents(valleyKwh * valleyEnergyPrice);
        surplusCost = cents(surplusKwh * surplusPrice);
        final double bought = cents(peakCost + flatCost + valleyCost);
        // The battery counts only when solar == 1 and the monthly fee is non-zero; bvPrice also
        // sets batteryCost further down.
        final boolean virtualBattery = solar == 1 && bvPrice != 0;
        // Without compensation this can be negative, e.g. 18 € bought minus 25 € of surplus gives
        // -7 €.
        energyCost = cents(bought - surplusCost);
        // What the battery keeps is exactly what takes the energy below 0, so the lines still add up.
        virtualBatteryEnergy = virtualBattery && energyCost < 0 ? -energyCost : 0;
        // With a virtual battery the -7 € becomes 7 € stored and an energy line of 0. With partial
        // compensation it becomes 0 and the 7 € is dropped. Otherwise -7 € stays and lowers both
        // the tax base and the subtotal.
        if (energyCost < 0 && (virtualBattery || partialCompensation != 0))
            energyCost = 0;

        // The daily rates are the ones the labels print (6 decimals), so days x rate gives the line.
        socialBonusCost = cents(days * FreeMarket.roundTo(socialBonus / 365.0, 6));
        // Meter rental and the battery fee are left out of the tax base.
        final double taxBase = fixedPowerCost + energyCost + socialBonusCost;
        final double tax = electricityTaxPercent * taxBase / 100.0;
        // The tax never goes below 0.001 € per kWh consumed; the adapter picks its label the same way.
        final double taxMinimum = 0.001 * (peakKwh + flatKwh + valleyKwh);
        // Example: 5 % of a 40 € base is 2.00 €, which is above the 0.30 € minimum for 300 kWh, so
        // 2.00 € is charged.
        electricityTaxCost = cents(tax > taxMinimum ? tax : taxMinimum);
        // A rental of 0.81 €/month gives 9.72/365 = 0.026630 €/day; 30 days of that is 0.7989,
        // shown as 0.80.
        meterCost = cents(days * FreeMarket.roundTo(meterRental * 12.0 / 365.0, 6));
        batteryCost = virtualBattery ? cents(days * FreeMarket.roundTo(bvPrice * 12.0 / 365.0, 6)) : 0;
        otherCost = cents(batteryCost + socialBonusCost + electricityTaxCost + meterCost);

        extraPercent = cents(fixedPowerCost + energyCost + otherCost);
    }

    private static double cents(final double value) {
        return FreeMarket.roundTo(value, 2);
    }
}
