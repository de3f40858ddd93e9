/*
 * Declares the retry footer's data binding. inflate builds item_professional_conversations_footer,
 * optionally adds it to parent and returns a ConversationsProgressButtonBindingImpl around the
 * root. The base holds the indicator and button, and the subclass supplies setState.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torravel.mivemex.R;

import app.mivemex.injection.ConversationsLoadStateAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Abstract base for the retry footer binding. setState stores the FooterViewHolder in viewModel,
 * which the implementation's click handler reads.
 */
public abstract class ConversationsProgressButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAG = 0;
    public ConversationsLoadStateAdapter.FooterViewHolder viewModel;
    public final CircularProgressIndicator indicator;
    public final MaterialButton button;

    public ConversationsProgressButtonBinding(Object _bindingComponent, View _root, CircularProgressIndicator indicator, MaterialButton button) {
        // The final 0 is the count of observable local fields that ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.button = button;
    }

    public abstract void setState(ConversationsLoadStateAdapter.FooterViewHolder viewModel);

    public static ConversationsProgressButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_professional_conversations_footer, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The Impl receives a null binding component and only the root view.
        return new ConversationsProgressButtonBindingImpl(null, root);
    }
}
