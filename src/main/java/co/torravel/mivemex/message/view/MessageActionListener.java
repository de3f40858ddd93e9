/*
 * Passes a click on an appointment action to the adapter's appointmentListener as a confirm
 * request, along with the appointment and text given at construction.
 */
package co.torravel.mivemex.message.view;

import android.view.View;

import appointment.Appointment;

public final class MessageActionListener implements View.OnClickListener {

    /** A. Dependencies. */

    public final PatientMessagesAdapter adapter;
    public final Appointment item;
    public final String text;

    /** D. Methods. */

    public MessageActionListener(PatientMessagesAdapter adapter, Appointment item, String text) {
        this.adapter = adapter;
        this.item = item;
        this.text = text;
    }

    /** E. Events. */

    @Override
    public final void onClick(View view) {
        // Nothing is checked or asked here; the listener decides what follows.
        adapter.appointmentListener.onConfirmRequested(item, text);
    }
}
