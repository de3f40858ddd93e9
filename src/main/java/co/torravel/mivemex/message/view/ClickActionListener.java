package co.torravel.mivemex.message.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appointment.Appointment;
import co.torravel.mivemex.recipe.RecipeUiState;
import recipe.adapter.CheckableItemAdapter;

/**
 * One click listener shared by three adapters. Kind 0 expects PatientMessagesAdapter with an
 * Appointment, 1 expects CheckableItemAdapter with a CheckableItem. The kind of GroupListAdapter
 * (any other, with a ListEntry), which nothing in the build creates yet, stands in
 * ClickActionListenerMergedCopies.
 */
public final class ClickActionListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int kind;

    public ClickActionListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        // A kind that does not match the adapter and item passed in throws ClassCastException when
        // clicked, not when constructed.
        switch (kind) {
            case 0:
                PatientMessagesAdapter patientMessagesAdapter = (PatientMessagesAdapter) adapter;
                Appointment appointment = (Appointment) item;
                patientMessagesAdapter.appointmentListener.onPayClicked(appointment);
                return;
            case 1:
                CheckableItemAdapter checkableItemAdapter = (CheckableItemAdapter) adapter;
                RecipeUiState.Item.CheckableItem stepUiState = (RecipeUiState.Item.CheckableItem) item;
                int defaultType = CheckableItemAdapter.CheckableViewHolder.DEFAULT_TYPE;
                checkableItemAdapter.getListener().onItemClick(stepUiState.getId());
                return;
            default:
                return;
        }
    }
}
