/*
 * Animates a view's layout height on every frame. In mode 0 the height rises from 0 toward
 * targetHeight. In any other mode it falls from targetHeight toward 0, and on the last frame the
 * view is set GONE. Each frame writes into the view's existing layout params and then calls
 * requestLayout, because changing the params alone does not trigger a new measure.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Grows a view from 0 to its height (mode 0) or shrinks it away and hides it (mode 1). */
public final class HeightAnimation extends Animation {
    public final View view;
    public final int targetHeight;
    public final int mode;

    public HeightAnimation(final View view, final int targetHeight, final int mode) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.mode = mode;
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        if (mode == 0) {
            // At the end the view wraps its content again, so later changes inside it still show.
            view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        } else if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            return;
        } else {
            // Example: targetHeight 200 at interpolated time 0.25 gives 200 - 50 = 150 pixels.
            view.getLayoutParams().height = targetHeight - (int) (targetHeight * interpolatedTime);
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
