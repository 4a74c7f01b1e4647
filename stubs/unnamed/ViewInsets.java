// Stand-in for androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener (shrunk name).
package unnamed;

import android.view.View;

public final class ViewInsets {
    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
