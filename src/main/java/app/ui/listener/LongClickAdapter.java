/*
 * Turns a long press into a call on the bound item's listener, finding the item through the view
 * holder of the ItemBindingImpl target.
 */
package app.ui.listener;

import adapter.ItemAdapter;

import android.view.View;

import databinding.ItemBindingImpl;

public final class LongClickAdapter implements View.OnLongClickListener {

    public interface LongClickTarget {
    }

    public final LongClickTarget target;

    public LongClickAdapter(LongClickTarget target) {
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        // target must be an ItemBindingImpl or the cast throws. When no holder is bound, returning
        // false tells the View the long press was not consumed.
        ItemAdapter.ViewHolder holder = ((ItemBindingImpl) target).holder;
        boolean handled;
        if (holder != null) {
            holder.getItem().listener.onLongClick();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
