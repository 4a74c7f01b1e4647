// Stand-in for ItemTouchHelper.RecoverAnimation: the animation that settles a released row.
package unnamed;

import android.animation.ValueAnimator;

public class SwipeRecoverAnimation {
    public ValueAnimator animator;
    public BaseViewHolder viewHolder;
}
