package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.challenge.EventCommunityChallengeUiState;
import app.challenge.TicketChallengeModalState;
import app.consent.ui3.WidgetAdapter;
import app.fragment.FragmentResults;
import ui.state.NewsUiState;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.b2b.challenge.ui.TicketChallengeModalDialog;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import conversation.ConversationItemBuilder;
import kotlin.jvm.internal.Intrinsics;
import patient.profile.ConversationsFragment;

/**
 * The kinds that R8 had merged into ActionClickListener2 beside the challenges screen's event card's details (kind 0), moved here unchanged: nothing in the build creates ActionClickListener2 for them. Not in the build.
 *
 * One click listener shared by several screens. kind picks the branch and fixes the runtime types
 * of target and extra. Any kind other than 0, 1 or 2 takes the widget branch, so target must then
 * be a WidgetAdapter and extra a NewsItem, or the casts throw.
 */
final class ActionClickListener2MergedCopies implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    ActionClickListener2MergedCopies(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 1: {
                TicketChallengeModalDialog ticketChallengeModalDialog = (TicketChallengeModalDialog) target;
                // The button's action name is handed back under this result key before the dialog
                // is dismissed.
                FragmentResults.setResult(ticketChallengeModalDialog, "dialog_ticket_challenge_modal_result",
                        ((TicketChallengeModalState.TicketChallengeModalUiState) extra).buttonUiState.actionName);
                ticketChallengeModalDialog.dismiss();
                return;
            }
            case 2: {
                ConversationsFragment.ConversationsAdapter.ConversationViewHolder conversationViewHolder =
                        (ConversationsFragment.ConversationsAdapter.ConversationViewHolder) target;
                ConversationItemBuilder conversationItemBuilder = (ConversationItemBuilder) extra;
                // The fragment is reached through the view holder's adapter, not held directly.
                ConversationsFragment.ConversationsAdapter adapter = conversationViewHolder.this$1;
                ConversationsFragment fragment = adapter.this$0;
                // Only one conversation screen is opened until the flag is set again
                if (fragment.canOpenConversation) {
                    // The flag is cleared before startActivity, so a quick second tap already
                    // finds it false.
                    fragment.canOpenConversation = false;
                    ConversationsFragment conversationsFragment;
                    Intent intent = new Intent((conversationsFragment = adapter.this$0).getContext(),
                            ProfessionalConversationActivity.class);
                    // The conversation id and a parent-page marker travel to the conversation
                    // activity as extras under these keys.
                    intent.putExtra("parcelable.conversation.id", conversationItemBuilder.conversation.conversationId);
                    intent.putExtra("conversation_activity.parent_page", "PatientActivity");
                    conversationsFragment.startActivity(intent);
                }
                return;
            }
            default: {
                WidgetAdapter widgetAdapter = (WidgetAdapter) target;
                NewsUiState.Widget.NewsItem item = (NewsUiState.Widget.NewsItem) extra;
                int viewType = WidgetAdapter.WidgetViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(widgetAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$uiState");
                // A news click is forwarded unchanged to the adapter's listener.
                widgetAdapter.listener.onItemClick(item);
                return;
            }
        }
    }
}
