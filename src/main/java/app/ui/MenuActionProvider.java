/*
 * Base for supplying an action view to a menu item, where subclasses must build the view and the
 * other hooks default to no visibility override, visible and no submenu.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.h$a;

public abstract class MenuActionProvider {

    public boolean overridesVisibility() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * Ignores the item and delegates to createActionView, so item-specific views need this
     * override.
     */
    public View createActionViewForItem(MenuItem menuItem) {
        return createActionView();
    }

    public abstract View createActionView();

    public boolean hasSubMenu() {
        return false;
    }

    public void onPrepareSubMenu(androidx.appcompat.view.menu.m_2 subMenu) {
    }

    public boolean overridesItemVisibility() {
        return false;
    }

    public void setSubMenuCallback(h$a action) {
    }

    public interface VisibilityListener {
    }
}
