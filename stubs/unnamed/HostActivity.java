// Stand-in for androidx.appcompat.app.AppCompatActivity (shrunk names), built on android.app.Activity:
// support toolbar, app bar, menu providers and the fragment manager.
package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.List;

public class HostActivity extends Activity {
    public final Lifecycle lifecycle = new Lifecycle();
    private final List<MenuProvider> menuProviders = new ArrayList<>();
    private FragmentRepository repository;

    public void setSupportToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public AppBar getAppBar() {
        return getActionBar() == null ? null : new AppBar(getActionBar());
    }

    public FragmentRepository getRepository() {
        if (repository == null)
            repository = new FragmentRepository(getFragmentManager());
        return repository;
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
