// Stand-in for androidx.core.view.MenuProvider: supplies a screen's options menu.
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater inflater);

    boolean onMenuItemSelected(MenuItem item);

    void onPrepareMenu(Menu menu);
}
