package app.mivemex.injection;

import app.message.service.ConversationSyncTask;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.enums.UserType;

import conversation.ConversationEntity;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs once the professional conversation (kind 0) has stored a new conversation with its first
 * message: the screen shows the stored conversation and the upload starts; "task.message.sync"
 * reports back.
 */
public final class ConversationCreatedAction implements Action {

    public final Object target;
    public final ConversationEntity conversation;
    public final int kind;

    public ConversationCreatedAction(Object target, ConversationEntity conversation, int kind) {
        this.target = target;
        this.conversation = conversation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ProfessionalConversationActivity activity = (ProfessionalConversationActivity) target;
                activity.conversation = conversation.createBuilder(activity);
                activity.refreshMessages();
                new ConversationSyncTask(activity, conversation, UserType.PROFESSIONAL).execute();
                return;
        }
    }
}
