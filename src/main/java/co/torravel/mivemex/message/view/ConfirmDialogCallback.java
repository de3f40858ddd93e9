package co.torravel.mivemex.message.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import appointment.Appointment;

/**
 * The positive button of the appointment change dialog that ConfirmDialogListener opens: hands the
 * appointment and its message id to the adapter's appointmentListener as a change request.
 */
public final class ConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final PatientMessagesAdapter adapter;
    public final Appointment item;
    public final String text;

    public ConfirmDialogCallback(PatientMessagesAdapter adapter, Appointment item, String text) {
        this.adapter = adapter;
        this.item = item;
        this.text = text;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        adapter.appointmentListener.onChangeRequested(item, text);
    }
}
