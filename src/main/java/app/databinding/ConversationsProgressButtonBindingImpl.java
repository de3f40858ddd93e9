/*
 * Data binding for a list footer holding a progress indicator and a retry button. setState stores
 * the footer holder and schedules a rebind. executeBindings applies the pending work, which here
 * is only installing the click listener on a full rebind. A click comes back through onClicked,
 * which runs the retry action of the holder's adapter. The dirty flags are read and reset under
 * the object's lock, so each snapshot and reset is one step.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.mivemex.injection.ConversationsLoadStateAdapter;
import co.torravel.mivemex.R;
import app.ui.listener.ClickAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ConversationsProgressButtonBindingImpl extends ConversationsProgressButtonBinding implements ClickAdapter.ClickCallback {
    /**
     * Maps views found by id to their slot in the bindings array. The progress indicator goes to
     * slot 2, while slots 0 and 1 are the tagged root and button.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 1: state changed, bit 2: full rebind pending
    public long dirtyFlags = -1L;
    /**
     * This binding is the callback given to its ClickAdapter, so clicks reach onClicked.
     */
    public final ClickAdapter clickListener;

    static {
        VIEWS_WITH_IDS.put(R.id.professional_conversations_footer_progress, 2);
    }

    public ConversationsProgressButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are filled: 0 the root layout, 1 the button, 2 the progress indicator.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ConversationsProgressButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircularProgressIndicator) bindings[2], (MaterialButton) bindings[1]);
        // Clears the binding tags once views are mapped, and the root gets the binding's own tag
        // via setRootTag.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        clickListener = new ClickAdapter(this);
        // Marks a full rebind, so the first executeBindings installs the click listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the full-rebind flag 2 causes view work. A setState alone sets flag 1, which is
        // cleared without touching views, because the click handler reads the holder at click
        // time.
        if ((dirtyFlags & 2L) != 0L) {
            button.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int begin, Object source, int i) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 19 is the variable id this binding accepts for the state; any other id is rejected with
        // false.
        if (variableId == 19) {
            setState((ConversationsLoadStateAdapter.FooterViewHolder) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setState(ConversationsLoadStateAdapter.FooterViewHolder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClicked() {
        ConversationsLoadStateAdapter.FooterViewHolder viewModel = this.viewModel;
        if ((viewModel) != null) {
            // A click with no holder set does nothing.
            viewModel.getAdapter().getRetryAction().invoke();
        }
    }
}
