/*
 * Handles a long press on a conversation card by showing a confirmation dialog that archives or
 * unarchives that conversation. The positive button hands the conversation, and the archived state
 * it should end up in, to the fragment's ArchiveDialogListener; the negative button only carries a
 * label.
 */
package patient.profile;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.util.DialogUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import conversation.ConversationItemBuilder;
import com.afollestad.materialdialogs.Theme;
import co.torravel.mivemex.R;

public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final ConversationItemBuilder item;
    public final ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder;

    public ConversationLongClickListener(ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder, ConversationItemBuilder item) {
        this.holder = holder;
        this.item = item;
    }

    // Asks whether to unarchive an archived conversation, or to archive it otherwise.
    @Override public final boolean onLongClick(View v) {
        // The fragment is reached through the holder's adapter, since the holder keeps no direct
        // reference to it.
        ConversationsFragment fragment = holder.getAdapter().getFragment();
        ConversationItemBuilder item = this.item;
        boolean archived = item.conversation.archived;
        Theme theme = Theme.LIGHT;
        MaterialDialog.Builder builder;
        if (archived) {
            Context context;
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            builder = new MaterialDialog.Builder(context = fragment.requireContext());
            builder.title(R.string.dialog_unarchive_conversation_title);
            CharSequence text = context.getText(R.string.dialog_unarchive_conversation_message);
            // content() throws IllegalStateException when a custom view is already set.
            builder.content(text);
            builder.theme(theme);
            builder.positiveText(R.string.dialog_unarchive_button);
            // Both buttons take the theme's colorAccent attribute, resolved against the fragment
            // context.
            builder.positiveColor(DialogUtils.resolveColor(context, androidx.appcompat.R.attr.colorAccent));
            // false is the target state: confirming unarchives a conversation that is currently
            // archived.
            builder.onPositive(fragment.new ArchiveDialogListener(item, false));
            // No callback is set for the negative button, so pressing it runs no action.
            builder.negativeText(R.string.dialog_archive_negative_button);
            builder.negativeColor(DialogUtils.resolveColor(context, androidx.appcompat.R.attr.colorAccent));
        } else {
            Context context;
            builder = new MaterialDialog.Builder(context = fragment.requireContext());
            builder.title(R.string.dialog_archive_conversation_title);
            CharSequence text = context.getText(R.string.dialog_archive_conversation_message);
            builder.content(text);
            builder.theme(theme);
            builder.positiveText(R.string.dialog_archive_button);
            builder.positiveColor(DialogUtils.resolveColor(context, androidx.appcompat.R.attr.colorAccent));
            // true asks the task to archive the conversation.
            builder.onPositive(fragment.new ArchiveDialogListener(item, true));
            builder.negativeText(R.string.dialog_archive_negative_button);
            builder.negativeColor(DialogUtils.resolveColor(context, androidx.appcompat.R.attr.colorAccent));
        }
        builder.show();
        // Returning true consumes the long press, so the card's click listener does not fire as
        // well.
        return true;
    }
}
