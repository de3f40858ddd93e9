/*
 * Turns a zero-argument call into one fixed event sent to the stored Function1. The event is
 * picked by the integer case given at construction. Cases 0 to 5 send calendar-membership,
 * clear-filters, account-refresh, terms-click, expertise-next and expertise-list-next events. Any
 * other value sends the code-submit event. Each path returns Unit.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import schedule.action.CalendarAction;
import sydafen.event.SydaFenEvent;
import app.events3.CodeEvent;
import app.events3.ExpertiseEvent;
import app.events3.ExpertiseListEvent;
import app.events3.SignUpEvent;
import account.AccountEvent;

public final class ActionLambda implements Function0 {
    /**
     * Values 0 to 5 hit explicit cases; every other value, including negatives, takes the default
     * branch.
     */
    public final int caseIndex;

    public final Function1 onIntent;


    public ActionLambda(int i, Function1 command) {
        this.caseIndex = i;
        this.onIntent = command;
    }

    @Override
    public final Object invoke() {
        // Each branch passes a shared INSTANCE singleton, so repeated calls send the identical
        // object.
        switch (caseIndex) {
            // This case has no explicit null check; a null onIntent fails at invoke with
            // NullPointerException.
            case 0:
                onIntent.invoke(CalendarAction.OnBecomeMember.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // From here on each case first checks onIntent and fails with a message naming the
                // captured parameter when it is null, so no event is sent.
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(SydaFenEvent.ClearFilters.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(AccountEvent.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(onIntent, "$onFormIntent");
                onIntent.invoke(SignUpEvent.TermsAndConditionsClick.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(onIntent, "$onFormIntent");
                onIntent.invoke(ExpertiseEvent.ExpertiseNext.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(onIntent, "$onFormIntent");
                onIntent.invoke(ExpertiseListEvent.ExpertiseListNext.INSTANCE);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(CodeEvent.CodeSubmit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
