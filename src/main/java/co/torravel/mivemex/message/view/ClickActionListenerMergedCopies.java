package co.torravel.mivemex.message.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model2.ListEntry;
import recipe.adapter.CheckableItemAdapter;
import co.torravel.mivemex.recipe.RecipeUiState;
import app.shopping.adapter.GroupListAdapter;

/**
 * Moved unchanged out of ClickActionListener, into which R8 had merged them: the clicks of
 * CheckableItemAdapter (kind 1) and GroupListAdapter (any other kind), which no built class creates.
 * This file stays out of the build (README); a branch goes back when its adapter joins.
 */
final class ClickActionListenerMergedCopies {
    static void onClick(int kind, RecyclerView.Adapter adapter, Object item) {
        switch (kind) {
            case 1:
                CheckableItemAdapter checkableItemAdapter = (CheckableItemAdapter) adapter;
                RecipeUiState.TitleState.StepState stepUiState = (RecipeUiState.TitleState.StepState) item;
                int defaultType = CheckableItemAdapter.CheckableViewHolder.DEFAULT_TYPE;
                checkableItemAdapter.listener.onStepClicked(stepUiState.step);
                return;
            default:
                GroupListAdapter groupListAdapter = (GroupListAdapter) adapter;
                ListEntry listEntry = (ListEntry) item;
                int defaultViewType = GroupListAdapter.GroupViewHolder.DEFAULT_VIEW_TYPE;
                groupListAdapter.listener.onShoppingListClicked(listEntry);
                return;
        }
    }
}
