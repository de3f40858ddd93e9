/*
 * Applies window insets to a ViewPager. The pager handles the insets itself first. If they were
 * not consumed, the same insets go to every child, and the result keeps on each side the smallest
 * system-window inset seen across the pager and its children.
 */
package app.pager;

import app.ui.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager viewPager;

    /**
     * Reused on every call rather than allocated again; its four sides are overwritten before they
     * are read.
     */
    public final Rect insetsRect;

    public ViewPagerInsetsListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        insetsRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
        // Consumed insets are returned at once and never dispatched to the children.
        if (insets.impl.isConsumed()) {
            return insets;
        }
        int left = insets.getSystemWindowInsetLeft();
        Rect rect = this.insetsRect;
        rect.left = left;
        rect.top = insets.getSystemWindowInsetTop();
        rect.right = insets.getSystemWindowInsetRight();
        rect.bottom = insets.getSystemWindowInsetBottom();
        ViewPager viewPager = this.viewPager;
        int childCount = viewPager.getChildCount();
        // Keep the smallest insets reported by any child
        for (int i = 0; i < childCount; i++) {
            // Each child receives the pager's insets, not the result from an earlier child, so
            // children do not affect one another.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), insets);
            // For example, a pager top of 48 with children returning 48 and 0 leaves a top of 0.
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // With no children, the rect still holds the pager's own values, so the returned insets
        // carry the same numbers.
        return insets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
