/*
 * Inflates the conversations list layout and resolves its child views by id once in the private
 * constructor, so callers read final fields instead of searching the view tree again. The toolbar
 * is wrapped in the nested AppBar holder. Instances come only from inflate.
 */
package co.torravel.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.R;

/**
 * The views of layout/fragment_patient_conversations (the patient's conversations list), looked up
 * once when it is inflated.
 */
public final class FragmentPatientConversationsBinding {
    public final LinearLayout root;
    public final AppBar appBar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View fragmentPatientConversationsEmpty;
    public final View fragmentPatientConversationsStarting;

    private FragmentPatientConversationsBinding(LinearLayout root) {
        this.root = root;
        // The top_bar view must be a Toolbar, because findViewById's result is cast to the
        // parameter type. Any other view type throws ClassCastException here.
        appBar = new AppBar(root.findViewById(R.id.top_bar));
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        fragmentPatientConversationsEmpty = root.findViewById(R.id.fragment_patient_conversations_empty);
        fragmentPatientConversationsStarting = root.findViewById(R.id.fragment_patient_conversations_starting);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentPatientConversationsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes from the XML are not applied. The
        // cast requires the layout's root element to be a LinearLayout.
        return new FragmentPatientConversationsBinding(
                (LinearLayout) inflater.inflate(R.layout.fragment_patient_conversations, null, false));
    }

    /** The top bar. */
    public static final class AppBar {
        public final Toolbar topBar;

        AppBar(Toolbar topBar) {
            this.topBar = topBar;
        }
    }
}
