package co.torravel.mivemex.message.view;

import android.view.View;

import app.message.model.Message;

import com.afollestad.materialdialogs.MaterialDialog;
import co.torravel.mivemex.R;

/**
 * The options of a message that was not sent (PatientMessagesAdapter's attachment options dialog):
 * send it again, or discard it. Moved out of MessageCallbackMergedCopies, where R8 had merged it into
 * MessageCallback; kind 0 is its only kind.
 */
public final class AttachmentOptionCallback implements MaterialDialog.ListCallback {
    public final int kind;
    public final Object value;
    public final Object value$1;

    public AttachmentOptionCallback(int kind, Object value, Object value$1) {
        this.kind = kind;
        this.value = value;
        this.value$1 = value$1;
    }

    @Override
    public final void onSelection(MaterialDialog dialog, View itemView, int i, CharSequence text) {
        PatientMessagesAdapter.AttachmentOptionsListener attachmentOptionsListener = (PatientMessagesAdapter.AttachmentOptionsListener) this.value;
        View view = (View) this.value$1;
        Message messageModel = attachmentOptionsListener.content;
        PatientMessagesAdapter patientMessagesAdapter = attachmentOptionsListener.adapter();
        // Option 0 (the first of dialog_message_options) deletes the message. Any other index sends
        // it again and shows the sending status under the message (as the professional's screen does).
        if (i == 0) {
            patientMessagesAdapter.messageListener.onDeleteMessage(messageModel);
        } else {
            String string = view.getContext().getResources().getString(R.string.activity_conversation_status_sending);
            patientMessagesAdapter.messageListener.onMessageSelected(messageModel);
            PatientMessagesAdapter.SentViewHolder sentViewHolder = attachmentOptionsListener.holder;
            // 0 is View.VISIBLE.
            sentViewHolder.detailText.setVisibility(View.VISIBLE);
            sentViewHolder.detailText.setText(string);
        }
    }
}
