// Stand-in for androidx.appcompat.app.AppCompatActivity, built on android.app.Activity: support
// action bar, menu providers, lifecycle and the fragment manager.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.List;
import unnamed.FragmentRepository;
import unnamed.MenuProvider;
import unnamed.MenuWithIcons;

public class AppCompatActivity extends Activity {
    private final Lifecycle lifecycle = new Lifecycle();
    private final List<MenuProvider> menuProviders = new ArrayList<>();
    private FragmentRepository fragmentManager;

    public void setSupportActionBar(Toolbar toolbar) {
        // The toolbar becomes the framework action bar, whereas AndroidX wraps it in its own
        // support action bar.
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public FragmentRepository getSupportFragmentManager() {
        if (fragmentManager == null)
            fragmentManager = new FragmentRepository(getFragmentManager());
        return fragmentManager;
    }

    /**
     * Returns one object that never changes state, unlike AndroidX, whose activity lifecycle moves
     * through its states.
     */
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void addMenuProvider(MenuProvider provider) {
        menuProviders.add(provider);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuWithIcons icons = new MenuWithIcons(menu);
        for (MenuProvider provider : menuProviders)
            provider.onCreateMenu(icons, getMenuInflater());
        return super.onCreateOptionsMenu(menu) || !menuProviders.isEmpty();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (MenuProvider provider : menuProviders)
            provider.onPrepareMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (MenuProvider provider : menuProviders)
            if (provider.onMenuItemSelected(item))
                return true;
        return super.onOptionsItemSelected(item);
    }
}
