package patient.profile;

import android.content.Context;
import android.view.View;

import app.ui.theme.ThemeAttributes;
import com.afollestad.materialdialogs.MaterialDialog;
import conversation.ConversationItemBuilder;
import dialogs.DialogTheme;

/**
 * Long-press handler for a conversation card. It shows a confirm dialog that archives or
 * unarchives the conversation.
 */
public final class ConversationLongClickListener implements View.OnLongClickListener {
    public final ConversationItemBuilder item;
    public final ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder;

    public ConversationLongClickListener(ConversationsFragment.ConversationsAdapter.ConversationViewHolder holder, ConversationItemBuilder item) {
        this.holder = holder;
        this.item = item;
    }

    // Asks whether to unarchive an archived conversation, or to archive it otherwise.
    @Override public final boolean onLongClick(View v) {
        // The fragment is reached through the holder's adapter, which is an inner class of it.
        ConversationsFragment fragment = holder.getAdapter().getFragment();
        ConversationItemBuilder item = this.item;
        // The dialog sets the opposite state: an archived item gets a listener with false, and any
        // other item gets true.
        boolean archived = item.conversation.archived;
        DialogTheme theme = DialogTheme.LIGHT;
        MaterialDialog.Builder builder;
        if (archived) {
            Context context;
            builder = new MaterialDialog.Builder(context = fragment.requireContext());
            builder.f(2132017567);
            CharSequence text = context.getText(2132017566);
            // Throws IllegalStateException when o is already set, which is the rule stated in the
            // message.
            if (builder.o != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            builder.k = text;
            builder.w = theme;
            builder.d(2132017565);
            builder.q = ThemeAttributes.accentColor(context);
            builder.F = true;
            builder.u = fragment.new ArchiveDialogListener(item, false);
            builder.c(2132017541);
            builder.r = ThemeAttributes.accentColor(context);
            builder.G = true;
        } else {
            Context context;
            builder = new MaterialDialog.Builder(context = fragment.requireContext());
            builder.f(2132017540);
            CharSequence text = context.getText(2132017539);
            if (builder.o != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            builder.k = text;
            builder.w = theme;
            builder.d(2132017538);
            builder.q = ThemeAttributes.accentColor(context);
            builder.F = true;
            builder.u = fragment.new ArchiveDialogListener(item, true);
            builder.c(2132017541);
            builder.r = ThemeAttributes.accentColor(context);
            builder.G = true;
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        builder.e();
        return true;
    }
}
