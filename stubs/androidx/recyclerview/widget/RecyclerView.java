// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical LinearLayout holding one row per
// adapter item, with item decorations, item touch listeners and the adapter's change notifications.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.BaseViewHolder;

public class RecyclerView extends LinearLayout {
    // Public because the app's inlined ItemTouchHelper code reads and writes them directly.
    public final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    public OnItemTouchListener mInterceptingOnItemTouchListener;
    public ArrayList<OnChildAttachStateChangeListener> mOnChildAttachStateListeners;

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;

    // Keeps the rows in step with the adapter's notifications.
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Adds one row whatever itemCount is, unlike AndroidX, which inserts itemCount items.
            addRow(positionStart);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            final View row = getChildAt(positionStart);
            removeViewAt(positionStart);
            if (mOnChildAttachStateListeners != null)
                for (OnChildAttachStateChangeListener listener : mOnChildAttachStateListeners)
                    listener.onChildViewDetachedFromWindow(row);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // The row view itself moves, so a row being dragged keeps its holder.
            final View row = getChildAt(fromPosition);
            removeViewAt(fromPosition);
            addView(row, toPosition);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            removeViewAt(positionStart);
            addRow(positionStart);
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /**
     * A null adapter throws here, whereas AndroidX accepts null and empties the list.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null)
            this.adapter.observable.unregisterObserver(observer);
        this.adapter = adapter;
        removeAllViews();
        adapter.observable.registerObserver(observer);
        // Every item gets its own row and holder at once, with no recycling. AndroidX instead
        // binds only the rows in view and reuses holders.
        for (int i = 0; i < adapter.getItemCount(); i++)
            addRow(i);
    }

    private void addRow(int position) {
        final BaseViewHolder holder = adapter.onCreateViewHolder(this, 0);
        addView(holder.itemView, position);
        adapter.onBindViewHolder(holder, position);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations)
            decoration.onDraw(canvas, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return dispatchToOnItemTouchListeners(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        dispatchToOnItemTouchListeners(e);
        return true;
    }

    // The listener that took a gesture gets the rest of it; otherwise each is asked to take it.
    private boolean dispatchToOnItemTouchListeners(MotionEvent e) {
        final int action = e.getActionMasked();
        if (mInterceptingOnItemTouchListener != null) {
            mInterceptingOnItemTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                mInterceptingOnItemTouchListener = null;
            return true;
        }
        for (OnItemTouchListener listener : mOnItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                mInterceptingOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    /**
     * Lacks onRequestDisallowInterceptTouchEvent, which AndroidX's interface has.
     */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    /**
     * Only detach is reported, and only when notifyItemRemoved removes a row. AndroidX also
     * reports attach and calls both as views come and go.
     */
    public interface OnChildAttachStateChangeListener {
        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }

    public abstract static class AdapterDataObserver {
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyItemChanged(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--)
                mObservers.get(i).onItemRangeChanged(position, 1);
        }

        public void notifyItemInserted(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--)
                mObservers.get(i).onItemRangeInserted(position, 1);
        }

        public void notifyItemRemoved(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--)
                mObservers.get(i).onItemRangeRemoved(position, 1);
        }

        public void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--)
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public abstract static class Adapter<VH extends BaseViewHolder> {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public final void notifyItemChanged(int position) {
            observable.notifyItemChanged(position);
        }

        public final void notifyItemInserted(int position) {
            observable.notifyItemInserted(position);
        }

        public final void notifyItemRemoved(int position) {
            observable.notifyItemRemoved(position);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            observable.notifyItemMoved(fromPosition, toPosition);
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }
}
