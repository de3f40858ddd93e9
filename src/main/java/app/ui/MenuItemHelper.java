/*
 * Static pass-throughs to android.view.MenuItem for content description, tooltip text, icon tint
 * and keyboard shortcut modifiers. Each method forwards its arguments unchanged and returns
 * whatever the item returns, and a null item throws NullPointerException.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public final class MenuItemHelper {
    public static CharSequence getContentDescription(MenuItem menuItem) {
        return menuItem.getContentDescription();
    }

    public static ColorStateList getIconTintList(MenuItem menuItem) {
        return menuItem.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
        return menuItem.getIconTintMode();
    }

    public static int getAlphabeticModifiers(MenuItem menuItem) {
        return menuItem.getAlphabeticModifiers();
    }

    public static int getNumericModifiers(MenuItem menuItem) {
        return menuItem.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem menuItem) {
        return menuItem.getTooltipText();
    }

    /**
     * c is the alphabetic shortcut character, and modifiers is the modifier key mask that goes
     * with it.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char c, int modifiers) {
        return menuItem.setAlphabeticShortcut(c, modifiers);
    }

    public static MenuItem setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        return menuItem.setContentDescription(charSequence);
    }

    public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        return menuItem.setIconTintList(colorStateList);
    }

    /**
     * A null mode is passed to the item as is.
     */
    public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        return menuItem.setIconTintMode(mode);
    }

    /**
     * c is the numeric shortcut character, and modifiers is its modifier key mask.
     */
    public static MenuItem setNumericShortcut(MenuItem menuItem, char c, int modifiers) {
        return menuItem.setNumericShortcut(c, modifiers);
    }

    /**
     * Following MenuItem.setShortcut, c is the numeric character and c2 the alphabetic one. The
     * two ints are the numeric and then the alphabetic modifier masks.
     */
    public static MenuItem setShortcut(MenuItem menuItem, char c, char c2, int modifiers, int modifiers2) {
        return menuItem.setShortcut(c, c2, modifiers, modifiers2);
    }

    public static MenuItem setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        return menuItem.setTooltipText(charSequence);
    }
}
