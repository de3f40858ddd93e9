package app.mivemex.injection;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

import java.io.File;

/**
 * The branch that R8 had merged into DailyChartConsumer beside the measurement chart's (kinds 1
 * and 2) and the water intake chart's (every other kind), moved here unchanged: the conversation
 * photo upload (kind 0), whose screen is not built yet. Not in the build (README).
 */
final class DailyChartConsumerMergedCopies {
    public final int kind;
    public final Object target;

    DailyChartConsumerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ProfessionalConversationActivity.PhotoCallback.sendPhoto((ProfessionalConversationActivity) target, (File) arg);
                break;
        }
    }
}
