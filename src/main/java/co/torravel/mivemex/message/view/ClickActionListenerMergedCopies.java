package co.torravel.mivemex.message.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model2.ListEntry;
import app.shopping.adapter.GroupListAdapter;

/**
 * Moved unchanged out of ClickActionListener, into which R8 had merged it: the click of
 * GroupListAdapter (any kind but 0 and 1), which no built class creates. This file stays out of the
 * build (README); a branch goes back when its adapter joins (CheckableItemAdapter's kind 1 is back).
 */
final class ClickActionListenerMergedCopies {
    static void onClick(int kind, RecyclerView.Adapter adapter, Object item) {
        switch (kind) {
            default:
                GroupListAdapter groupListAdapter = (GroupListAdapter) adapter;
                ListEntry listEntry = (ListEntry) item;
                int defaultViewType = GroupListAdapter.GroupViewHolder.DEFAULT_VIEW_TYPE;
                groupListAdapter.listener.onShoppingListClicked(listEntry);
                return;
        }
    }
}
