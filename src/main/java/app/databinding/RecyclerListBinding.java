package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import privavex.adapter.GroupAdapter;

/**
 * Binding for a titled list backed by a RecyclerView.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation", "FieldCanBeLocal"})
public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int sIncludes;

    static {
        sIncludes = 0;
    }

    public RecyclerListBinding(Object bindingComponent, View root
        , TextView titleText, RecyclerView recyclerView) {
        // Passes 0 because nothing in this layout is registered for change notifications, while
        // FormFieldBinding passes 1.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    // A plain field, so assigning it directly requests no rebind.
    public GroupAdapter.GroupViewHolder viewModel;

    @Nullable
    public final TextView titleText;

    @Nullable
    public final RecyclerView recyclerView;

    /**
     * Sets the variable bound to this layout.
     *
     * @param viewModel The new value of `viewModel`
     */
    public abstract void setViewModel(
        @Nullable GroupAdapter.GroupViewHolder viewModel);
}
