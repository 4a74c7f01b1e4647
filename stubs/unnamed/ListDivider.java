// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (vertical): the theme's list divider
// drawn under each row, in the gap the row layout leaves below itself.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider takes no room of its own here, unlike DividerItemDecoration, whose getItemOffsets
 * adds the divider height below each row.
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public ListDivider(Context context) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
