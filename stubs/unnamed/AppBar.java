// Stand-in for androidx.appcompat.app.ActionBar under its shrunk name, over the framework action bar.
package unnamed;

import android.app.ActionBar;

public final class AppBar {
    public final ActionBar bar;

    public AppBar(ActionBar bar) {
        this.bar = bar;
    }

    public void showHomeAsUp() {
        bar.setDisplayHomeAsUpEnabled(true);
    }
}
