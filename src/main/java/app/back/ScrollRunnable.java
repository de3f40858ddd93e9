package app.back;

import android.view.inputmethod.InputMethodManager;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

/**
 * Posted by the professional conversation (kind 6) when its subject is to be edited: the hint, the
 * pencil action and a new conversation's setup all bring the subject input into focus with the
 * keyboard, as MultiActionRunnable's kind 8 does for the reply input.
 */
public final class ScrollRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ScrollRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                ProfessionalConversationActivity activity = (ProfessionalConversationActivity) target;
                activity.messageInput.requestFocusFromTouch();
                ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.messageInput, 1);
                return;
        }
    }
}
