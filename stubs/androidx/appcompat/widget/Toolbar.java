// Stand-in for androidx.appcompat.widget.Toolbar: the framework toolbar, which AppCompatActivity makes the action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework toolbar, unlike AndroidX, whose Toolbar extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
