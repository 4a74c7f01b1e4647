/*
 * Feeds an expandable list of electricity tariffs for a FreeMarket screen. Each tariff is one
 * group row showing its name, a VAT-inclusive total, an optional virtual battery amount and a
 * coloured circle. Each group has exactly one child row that breaks down the cost. Both views read
 * the tariff at the group position and take the consumption figures (power, kWh per period,
 * billing days, VAT, solar box) from the FreeMarket instance, which is also the Context for
 * inflating layouts and loading colours. Info icons and the web row get RateClickListener
 * instances built with codes 0, 1 or 2.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.garsadex.pvpcapp.FreeMarket;
import com.garsadex.pvpcapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class RatesAdapter extends BaseExpandableListAdapter {
    /**
     * Set from the tariff's extraPercent in each getGroupView and used there for the displayed
     * total, so it holds the value of the last bound group.
     */
    public double subtotal;
    /**
     * Holds Tariff objects indexed by group position. Its size is the group count.
     */
    public final List rates;
    public final FreeMarket market;
    /**
     * Scratch text reused for every label. Only its value at each setText matters.
     */
    public String lastText;

    /**
     * The given list itself is stored, not a copy.
     */
    public RatesAdapter(FreeMarket market, ArrayList rates) {
        super();
        this.market = market;
        this.rates = rates;
    }

    /**
     * Returns null. Both views fetch their tariff from rates directly.
     */
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * The id is the child position, which is always 0 here because each group has one child.
     */
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    // Row with tariff details
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call but is only filled and tagged when a view is
        // inflated. A recycled view swaps it for the holder stored in its tag.
        RateRowHolder holder = new RateRowHolder();
        FreeMarket market = this.market;
        if (convertView == null) {
            // The view is inflated with the parent for its layout params but not attached, because
            // the list view attaches it itself.
            convertView = LayoutInflater.from(market).inflate(R.layout.list_rates_data, parent, false);
            holder.costpFView = convertView.findViewById(R.id.costpF);
            holder.textpPView = convertView.findViewById(R.id.textpP);
            holder.costpPView = convertView.findViewById(R.id.costpP);
            holder.textpVView = convertView.findViewById(R.id.textpV);
            holder.costpVView = convertView.findViewById(R.id.costpV);
            holder.infoEcView = convertView.findViewById(R.id.infoEc);
            holder.costeCView = convertView.findViewById(R.id.costeC);
            holder.textcPView = convertView.findViewById(R.id.textcP);
            holder.costcPView = convertView.findViewById(R.id.costcP);
            holder.textcLView = convertView.findViewById(R.id.textcL);
            holder.costcLView = convertView.findViewById(R.id.costcL);
            holder.textcVView = convertView.findViewById(R.id.textcV);
            holder.costcVView = convertView.findViewById(R.id.costcV);
            holder.texteXView = convertView.findViewById(R.id.texteX);
            holder.costeXView = convertView.findViewById(R.id.costeX);
            holder.textbVView = convertView.findViewById(R.id.textbV);
            holder.costbVView = convertView.findViewById(R.id.costbV);
            holder.costoCView = convertView.findViewById(R.id.costoC);
            holder.textbV2View = convertView.findViewById(R.id.textbV2);
            holder.costbV2View = convertView.findViewById(R.id.costbV2);
            holder.textbSView = convertView.findViewById(R.id.textbS);
            holder.costbSView = convertView.findViewById(R.id.costbS);
            holder.textiEView = convertView.findViewById(R.id.textiE);
            holder.costiEView = convertView.findViewById(R.id.costiE);
            holder.textaCView = convertView.findViewById(R.id.textaC);
            holder.costaCView = convertView.findViewById(R.id.costaC);
            holder.costIvaView = convertView.findViewById(R.id.costIva);
            holder.rlWebView = convertView.findViewById(R.id.rlWeb);
            convertView.setTag(holder);
        } else {
            holder = (RateRowHolder) convertView.getTag();
        }
        // Each entry is cast to Tariff, so a list holding another type throws ClassCastException
        // here.
        Tariff tariff = (Tariff) rates.get(groupPosition);
        // P1
        lastText = "P1: " + market.powerP1Kw + " kW x " + market.billingDays + " días x " + tariff.peakPowerPrice + " €/kW día";
        holder.textpPView.setText(lastText);
        // Costs are rounded to 2 places and formatted with the default locale, so 12.3 shows as
        // 12.30 € in an English locale and 12,30 € in a Spanish one.
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.p1PowerCost, 2)) + " €";
        holder.costpPView.setText(lastText);
        // P2
        lastText = "P2: " + market.powerP2Kw + " kW x " + market.billingDays + " días x " + tariff.valleyPowerPrice + " €/kW día";
        holder.textpVView.setText(lastText);
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.p2PowerCost, 2)) + " €";
        holder.costpVView.setText(lastText);
        // Power
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.fixedPowerCost, 2)) + " €";
        holder.costpFView.setText(lastText);
        // Peak
        lastText = "Punta: " + market.peakKwh + " kWh x " + tariff.peakEnergyPrice + " €/kWh";
        holder.textcPView.setText(lastText);
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.peakCost, 2)) + " €";
        holder.costcPView.setText(lastText);
        // Flat
        lastText = "Llano: " + market.flatKwh + " kWh x " + tariff.flatEnergyPrice + " €/kWh";
        holder.textcLView.setText(lastText);
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.flatCost, 2)) + " €";
        holder.costcLView.setText(lastText);
        // Valley
        lastText = "Valle: " + market.valleyKwh + " kWh x " + tariff.valleyEnergyPrice + " €/kWh";
        holder.textcVView.setText(lastText);
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.valleyCost, 2)) + " €";
        holder.costcVView.setText(lastText);
        // Surplus
        if (market.solarCheckBox.isChecked()) {
            lastText = "Excedentes: -" + market.surplusKwh + " kWh x " + tariff.surplusPrice + " €/kWh";
            holder.texteXView.setText(lastText);
            lastText = "-" + String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.surplusCost, 2)) + " €";
            holder.costeXView.setText(lastText);
            holder.texteXView.setVisibility(View.VISIBLE);
            holder.costeXView.setVisibility(View.VISIBLE);
        } else {
            holder.texteXView.setVisibility(View.GONE);
            holder.costeXView.setVisibility(View.GONE);
        }
        // Virtual Battery Energy
        if (tariff.virtualBatteryEnergy != 0) {
            lastText = "Batería Virtual";
            holder.textbVView.setText(lastText);
            lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.virtualBatteryEnergy, 2)) + " €";
            holder.costbVView.setText(lastText);
            holder.textbVView.setVisibility(View.VISIBLE);
            holder.costbVView.setVisibility(View.VISIBLE);
        } else {
            holder.textbVView.setVisibility(View.GONE);
            holder.costbVView.setVisibility(View.GONE);
        }
        // Energy cost info
        if (tariff.partialCompensation != 0 && market.solarCheckBox.isChecked()) {
            holder.infoEcView.setVisibility(View.VISIBLE);
            holder.infoEcView.setOnClickListener(new RateClickListener(this, tariff, 1));
        } else {
            holder.infoEcView.setVisibility(View.GONE);
        }
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.energyCost, 2)) + " €";
        holder.costeCView.setText(lastText);
        // Virtual Battery Cost
        if (market.solarCheckBox.isChecked() && tariff.solar == 1 && tariff.bvPrice != 0) {
            lastText = "Coste Batería Virtual";
            holder.textbV2View.setText(lastText);
            lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.batteryCost, 2)) + " €";
            holder.costbV2View.setText(lastText);
            holder.textbV2View.setVisibility(View.VISIBLE);
            holder.costbV2View.setVisibility(View.VISIBLE);
        } else {
            holder.textbV2View.setVisibility(View.GONE);
            holder.costbV2View.setVisibility(View.GONE);
        }
        // Social bonus fee
        lastText = "F. B. Social: " + market.billingDays + " días x " + FreeMarket.roundTo(tariff.socialBonus / 365.0, 6) + " €/día";
        holder.textbSView.setText(lastText);
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.socialBonusCost, 2)) + " €";
        holder.costbSView.setText(lastText);
        // Electricity tax
        double taxBase = tariff.fixedPowerCost + tariff.energyCost + tariff.socialBonusCost;
        double taxResult = tariff.electricityTaxPercent * taxBase / 100.0; // %
        double taxMinimum = 0.001 * (market.peakKwh + market.flatKwh + market.valleyKwh); // Minimum value
        if (taxResult > taxMinimum) {
            lastText = "I. Eléctrico: " + tariff.electricityTaxPercent + " % s/" + FreeMarket.roundTo(taxBase, 2) + " €";
        } else {
            lastText = "I. Eléctrico: " + String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(market.peakKwh + market.flatKwh + market.valleyKwh, 2)) + "kWh x 0,001 €/kWh";
        }
        holder.textiEView.setText(lastText);
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.electricityTaxCost, 2)) + " €";
        holder.costiEView.setText(lastText);
        // Meter
        lastText = "A. Contador: " + market.billingDays + " días x " + FreeMarket.roundTo(tariff.meterRental * 12.0 / 365.0, 6) + " €/día";
        holder.textaCView.setText(lastText);
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.meterCost, 2)) + " €";
        holder.costaCView.setText(lastText);
        // Other
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.otherCost, 2)) + " €";
        holder.costoCView.setText(lastText);
        // VAT
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.extraPercent * market.vatPercent / 100.0, 2)) + " €";
        holder.costIvaView.setText(lastText);
        // Click to Rate Web
        holder.rlWebView.setOnClickListener(new RateClickListener(this, tariff, 2));
        // Modify children background
        convertView.setBackground(market.getDrawable(R.drawable.gray_shadow));
        convertView.getBackground().setAlpha(60);
        return convertView;
    }

    /**
     * Each tariff has exactly one child, the detail row.
     */
    public final int getChildrenCount(int groupPosition) {
        return 1;
    }

    public final Object getGroup(int groupPosition) {
        return null;
    }

    public final int getGroupCount() {
        return rates.size();
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // Main row of rate tariff
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder is reused the same way as in getChildView, with the list_rates layout.
        RateGroupHolder holder = new RateGroupHolder();
        FreeMarket market = this.market;
        if (convertView == null) {
            convertView = LayoutInflater.from(market).inflate(R.layout.list_rates, parent, false);
            holder.circleView = convertView.findViewById(R.id.circle);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.infoView = convertView.findViewById(R.id.infoRate);
            holder.priceView = convertView.findViewById(R.id.price);
            holder.bvView = convertView.findViewById(R.id.bv);
            convertView.setTag(holder);
        } else {
            holder = (RateGroupHolder) convertView.getTag();
        }
        RateGroupHolder groupHolder = holder;
        Tariff tariff = (Tariff) this.rates.get(groupPosition);
        // Stored on the adapter for the total below; getChildView takes VAT from its own tariff.
        this.subtotal = tariff.extraPercent;
        groupHolder.nameView.setText(tariff.name);
        // The total is vatPercent x subtotal / 100 + subtotal. With vatPercent 21 and subtotal
        // 100 it is 21 + 100 = 121.00 €. The default locale picks the decimal separator.
        lastText = String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(market.vatPercent * this.subtotal / 100.0 + this.subtotal, 2)) + " €";
        // Type 100 is shown in bold with a larger size
        if (tariff.id == 100) {
            groupHolder.nameView.setTypeface(null, Typeface.BOLD);
            groupHolder.nameView.setTextSize(16);
        } else {
            groupHolder.nameView.setTypeface(null, Typeface.NORMAL);
            groupHolder.nameView.setTextSize(14);
        }
        groupHolder.priceView.setText(lastText);
        // showVirtualBattery is read on each bind, so the BV amount follows the screen's current
        // setting whenever rows are redrawn.
        if (market.showVirtualBattery) {
            lastText = "+ " + String.format(Locale.getDefault(), "%.2f", FreeMarket.roundTo(tariff.virtualBatteryEnergy, 2)) + " € (BV)";
            groupHolder.bvView.setText(lastText);
            groupHolder.bvView.setVisibility(View.VISIBLE);
        } else {
            groupHolder.bvView.setVisibility(View.GONE);
        }
        groupHolder.nameView.setTextColor(market.getColor(R.color.black));
        groupHolder.priceView.setTextColor(market.getColor(R.color.black));
        groupHolder.bvView.setTextColor(market.getColor(R.color.black));
        // Position over the last index gives 0 for the first row and 1 for the last. With 5 rows,
        // row 2 gives 0.5, halfway between the two colours. A single tariff takes the first colour.
        float fraction = rates.size() > 1 ? ((float) groupPosition) / (rates.size() - 1) : 0;
        // Color shifts from green to red down the list
        int startColor = 0xFF70CA70;
        int endColor = 0xFFFF6666;
        int gradientColor = (Integer) (new ArgbEvaluator()).evaluate(fraction, startColor, endColor);
        // Circle gradient draw
        GradientDrawable gradientDrawable = (GradientDrawable) groupHolder.circleView.getDrawable().mutate();
        gradientDrawable.setColor(gradientColor);
        // Alternate row backgrounds
        if (groupPosition % 2 == 0) {
            convertView.setBackground(market.getDrawable(R.color.blue_price_white));
            convertView.getBackground().setAlpha(60);
        } else {
            convertView.setBackground(market.getDrawable(R.color.white));
        }
        // If no (i), hidden
        if (Objects.equals(tariff.info, "")) {
            groupHolder.infoView.setVisibility(View.GONE);
        } else {
            groupHolder.infoView.setVisibility(View.VISIBLE);
            // The info listener is built with code 0.
            groupHolder.infoView.setOnClickListener(new RateClickListener(this, tariff, 0));
        }
        return convertView;
    }

    public final boolean hasStableIds() {
        return true;
    }

    /**
     * Child rows can't be selected. Clicks go to the listeners on their inner views.
     */
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
