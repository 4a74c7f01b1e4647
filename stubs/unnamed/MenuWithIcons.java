// Stand-in for androidx.appcompat's MenuBuilder: the options menu, kept with its icon flag.
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Every Menu call is forwarded to the wrapped menu, whereas MenuBuilder keeps and manages the
 * items itself.
 */
public final class MenuWithIcons implements Menu {
    public final Menu menu;
    public boolean iconsVisible;

    public MenuWithIcons(Menu menu) {
        this.menu = menu;
    }

    /**
     * This only records the flag, which nothing here reads; MenuBuilder's setOptionalIconsVisible
     * makes overflow items show their icons.
     */
    public void setOptionalIconsVisible(boolean visible) {
        iconsVisible = visible;
    }

    public MenuItem add(CharSequence title) { return menu.add(title); }
    public MenuItem add(int titleRes) { return menu.add(titleRes); }
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return menu.add(groupId, itemId, order, title); }
    public MenuItem add(int groupId, int itemId, int order, int titleRes) { return menu.add(groupId, itemId, order, titleRes); }
    public SubMenu addSubMenu(CharSequence title) { return menu.addSubMenu(title); }
    public SubMenu addSubMenu(int titleRes) { return menu.addSubMenu(titleRes); }
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return menu.addSubMenu(groupId, itemId, order, title); }
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return menu.addSubMenu(groupId, itemId, order, titleRes); }
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return menu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
    }
    public void removeItem(int id) { menu.removeItem(id); }
    public void removeGroup(int groupId) { menu.removeGroup(groupId); }
    public void clear() { menu.clear(); }
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { menu.setGroupCheckable(group, checkable, exclusive); }
    public void setGroupVisible(int group, boolean visible) { menu.setGroupVisible(group, visible); }
    public void setGroupEnabled(int group, boolean enabled) { menu.setGroupEnabled(group, enabled); }
    public boolean hasVisibleItems() { return menu.hasVisibleItems(); }
    public MenuItem findItem(int id) { return menu.findItem(id); }
    public int size() { return menu.size(); }
    public MenuItem getItem(int index) { return menu.getItem(index); }
    public void close() { menu.close(); }
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return menu.performShortcut(keyCode, event, flags); }
    public boolean isShortcutKey(int keyCode, KeyEvent event) { return menu.isShortcutKey(keyCode, event); }
    public boolean performIdentifierAction(int id, int flags) { return menu.performIdentifierAction(id, flags); }
    public void setQwertyMode(boolean isQwerty) { menu.setQwertyMode(isQwerty); }
}
