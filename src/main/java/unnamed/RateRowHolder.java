/*
 * Plain field container for the views of one tariff breakdown. Most fields come in text and cost
 * pairs, and nothing here fills them, so the code building the row must set them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The views of one tariff's breakdown (list_rates_data), kept in the row's tag. */
public final class RateRowHolder {
    public TextView costpFView, textpPView, costpPView, textpVView, costpVView;
    public View infoEcView;
    public TextView costeCView, textcPView, costcPView, textcLView, costcLView, textcVView, costcVView;
    public TextView texteXView, costeXView, textbVView, costbVView;
    public TextView costoCView, textbV2View, costbV2View, textbSView, costbSView, textiEView, costiEView;
    public TextView textaCView, costaCView, costIvaView;
    public View rlWebView;
}
