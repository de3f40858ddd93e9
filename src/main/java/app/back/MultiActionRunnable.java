package app.back;

import android.view.inputmethod.InputMethodManager;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

/**
 * One Runnable class serving many call sites; kind picks the branch and fixes the target type.
 * Here it is the professional conversation's reply-input focus (kind 8); the other branches stand
 * in MultiActionRunnableMergedCopies until their builders join the build.
 */
public final class MultiActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 8:
                ProfessionalConversationActivity professionalConversationActivity = (ProfessionalConversationActivity) target;
                professionalConversationActivity.replyInput.setEnabled(true);
                professionalConversationActivity.replyInput.requestFocusFromTouch();
                ((InputMethodManager) professionalConversationActivity.getSystemService("input_method")).showSoftInput(professionalConversationActivity.replyInput, 1);
                return;
        }
    }
}
