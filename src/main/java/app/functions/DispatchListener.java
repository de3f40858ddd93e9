package app.functions;

import android.view.View;

import app.message.model.Message;
import app.message.service.ConversationSyncTask;
import app.message.service.MessageDeleteTask;

import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.message.view.MessageListAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One object stands in for many callback interfaces. Each instance keeps a target and a kind, and
 * every callback casts the target to the type it expects. A target that does not match the
 * callback that gets invoked throws ClassCastException. Here it is the options dialog of a
 * professional's unsent message (its list callback); the other callbacks merged into this class
 * stand in DispatchListenerMergedCopies until their builders join the build.
 */
public final class DispatchListener implements MaterialDialog.ListCallback {
    // Selects which of the captured behaviours the shared callbacks run.
    public final int kind;
    public final Object target;

    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        MessageListAdapter.OptionsDialogListener listener = (MessageListAdapter.OptionsDialogListener) target;
        Message message = listener.attachment;
        MessageListAdapter adapter = listener.getAdapter();
        // Index 0 deletes the message. Any other index, not only 1, resends it through a sync
        // task.
        if (which == 0) {
            ProfessionalConversationActivity activity = (ProfessionalConversationActivity) adapter.listener;
            new MessageDeleteTask(activity, message).execute(new Void[0]);
        } else {
            String status = adapter.context.getResources().getString(R.string.activity_conversation_status_sending);
            ProfessionalConversationActivity activity = (ProfessionalConversationActivity) adapter.listener;
            // As for a new reply: a temporary conversation takes no other send until the sync
            // task reports back.
            if (activity.conversation.conversation.isTemporary()) {
                activity.setSendEnabled(false);
            }
            new ConversationSyncTask(activity, message, UserType.PROFESSIONAL).execute(new Void[0]);
            MessageListAdapter.TextMessageViewHolder holder = listener.holder;
            // The status text shows at once, before the sync task finishes.
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(status);
        }
    }
}
