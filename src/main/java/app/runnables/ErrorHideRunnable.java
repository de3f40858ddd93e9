package app.runnables;

import android.view.View;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

/**
 * Posted with a delay by the professional conversation (kind 4): hides its error banner.
 */
public final class ErrorHideRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ErrorHideRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((ProfessionalConversationActivity) target).errorText.setVisibility(View.GONE);
                return;
        }
    }
}
