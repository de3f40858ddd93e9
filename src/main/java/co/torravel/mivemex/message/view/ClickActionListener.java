package co.torravel.mivemex.message.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appointment.Appointment;

/**
 * One click listener shared by three adapters. Kind 0 expects PatientMessagesAdapter with an
 * Appointment. The kinds of CheckableItemAdapter (1, with a StepState) and GroupListAdapter (any
 * other, with a ListEntry), which nothing in the build creates yet, stand in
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
            default:
                return;
        }
    }
}
