/*
 * Clears a bound RecyclerView's adapter when a dialog is dismissed.
 */
package mealplan.draft.observers;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SingleViewHolder;

public final class AdapterResetDismissListener implements DialogInterface.OnDismissListener {

    public final SingleViewHolder binding;

    public AdapterResetDismissListener (SingleViewHolder binding) {
        this.binding = binding;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        // The binding's root view must be a RecyclerView, or this cast throws.
        RecyclerView root = (RecyclerView) this.binding.root;
        root.setAdapter(null);
    }
}
