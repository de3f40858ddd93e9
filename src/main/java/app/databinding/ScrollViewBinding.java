/*
 * Wraps one nested scroll view passed in, kept in a final field.
 */
package app.databinding;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewBinding {

    public final NestedScrollView scrollView;

    public ScrollViewBinding(NestedScrollView root) {
        this.scrollView = root;
    }
}
