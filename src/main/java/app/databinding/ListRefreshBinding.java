/*
 * Holds the list and swipe layout of the conversation screen, plus the view model and UI state
 * that drive them, and creates its concrete binding from the inflated layout. The constructor only
 * stores the views; ListRefreshBindingImpl finds them in the view tree and fills them in. Setting
 * the two variables through the abstract setters lets the subclass record which one changed and
 * schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import co.torravel.mivemex.R;
import app.mivemex.injection.ProfessionalConversationsUiState;
import conversation.viewmodel.ProfessionalConversationsViewModel;

public abstract class ListRefreshBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ProfessionalConversationsViewModel viewModel;
    public ProfessionalConversationsUiState state;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListRefreshBinding(Object obj, View view, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(ProfessionalConversationsViewModel professionalConversationsViewModel);

    public abstract void setState(ProfessionalConversationsUiState professionalConversationsUiState);

    /**
     * The layout is always inflated unattached and then added by hand, so parent must be non-null
     * when attachToParent is true.
     */
    public static ListRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_professional_conversations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListRefreshBindingImpl(null, root);
    }
}
