package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarAppBarBinding {
    public final FragmentContainerView content;

    public final TextView title;

    public final MaterialToolbar toolbar;

    public final AppBarLayout appBar;

    /**
     * The parameter names do not match the fields: rootView1 becomes toolbar and rootView2 becomes
     * appBar.
     */
    public ToolbarAppBarBinding(LinearLayout rootView0, FragmentContainerView content0, TextView title0,
                                MaterialToolbar rootView1, AppBarLayout rootView2) {
        this.content = content0;
        this.title = title0;
        this.toolbar = rootView1;
        this.appBar = rootView2;
    }
}
