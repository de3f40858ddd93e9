/*
 * Holds a container, a content view and the top navigation bar as final references, set once by
 * the constructor and never looked up here.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;

public final class TopNavHolder {

    public final ViewGroup container;
    public final View content;
    public final MivemexTopNav topNav;

    public TopNavHolder(CoordinatorLayout root, ViewGroup container, View content, MivemexTopNav topNav, int topNavRes) {
        this.container = container;
        this.content = content;
        this.topNav = topNav;
    }
}
