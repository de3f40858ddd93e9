/*
 * Asks the user to confirm cancelling an appointment before anything happens. A click builds a
 * yes/no dialog, and only the positive button passes the adapter, appointment and text to
 * ConfirmDialogCallback.
 */
package co.torravel.mivemex.message.view;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import appointment.Appointment;
import co.torravel.mivemex.R;

public final class ConfirmDialogListener implements View.OnClickListener {

    /** A. Dependencies. */

    public final PatientMessagesAdapter adapter;
    public final PatientMessagesAdapter.MessageViewHolder holder;
    public final Appointment item;
    public final String text;

    /** D. Methods. */

    public ConfirmDialogListener(
            PatientMessagesAdapter adapter,
            PatientMessagesAdapter.MessageViewHolder holder,
            Appointment item,
            String text
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.text = text;
    }

    /** E. Events. */

    @Override
    public final void onClick(View view) {
        final PatientMessagesAdapter adapter = this.adapter;
        // The dialog uses the context of the row's view, so it appears over the screen that shows
        // that row.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(holder.itemView.getContext());
        builder.title(R.string.appointment_cancel_alert_message);
        builder.positiveText(R.string.view_word_yes);
        builder.negativeText(R.string.view_word_no);
        // No negative callback is set, so choosing no causes no action from this listener.
        builder.onPositive(new ConfirmDialogCallback(adapter, item, text));
        builder.show();
    }
}
