/*
 * Inflates the measurements screen and holds its linear root, toolbar, app bar, title view and the
 * fragment container for its content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarAppBarBinding {
    public final LinearLayout root;

    /**
     * Found by the content id.
     */
    public final FragmentContainerView content;

    public final TextView title;

    public final MaterialToolbar toolbar;

    public final AppBarLayout appBarLayout;

    /**
     * The parameter names do not match the fields: rootView1 becomes toolbar and rootView2 becomes
     * appBarLayout.
     */
    public ToolbarAppBarBinding(LinearLayout rootView0, FragmentContainerView content0, TextView title0,
                                MaterialToolbar rootView1, AppBarLayout rootView2) {
        this.root = rootView0;
        this.content = content0;
        this.title = title0;
        this.toolbar = rootView1;
        this.appBarLayout = rootView2;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** The measurements' activity layout: its app bar (toolbar with a title view) above the navigation host. */
    public static ToolbarAppBarBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout_* attributes are not
        // resolved.
        LinearLayout rootView = (LinearLayout) inflater.inflate(co.torravel.mivemex.R.layout.activity_measurements, null, false);
        // Lookups are cast directly, so a missing id yields null and a view of another type throws
        // ClassCastException.
        return new ToolbarAppBarBinding(rootView,
                (FragmentContainerView) rootView.findViewById(co.torravel.mivemex.R.id.content),
                (TextView) rootView.findViewById(co.torravel.mivemex.R.id.title),
                (MaterialToolbar) rootView.findViewById(co.torravel.mivemex.R.id.toolbar),
                (AppBarLayout) rootView.findViewById(co.torravel.mivemex.R.id.app_bar_layout));
    }
}
