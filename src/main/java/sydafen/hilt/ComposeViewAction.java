/*
 * Wraps a ComposeView in a Kotlin Function0 whose invoke passes the view to lifecycle.B_2.a, calls
 * s() on the result and returns Unit.INSTANCE. The caseId field selects a switch branch, but both
 * branches run the same steps, so every value gives the same behaviour.
 */
package sydafen.hilt;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeViewAction implements Function0 {
    public final int caseId;
    public final ComposeView composeView;

    public ComposeViewAction(ComposeView composeView, int caseId) {
        this.caseId = caseId;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        int id = this.caseId;
        ComposeView composeView = this.composeView;
        switch (id) {
            case 0:
                Intrinsics.checkNotNullParameter(composeView, "$this_apply");
                lifecycle.B_2.a(composeView).s();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(composeView, "$this_apply");
                lifecycle.B_2.a(composeView).s();
                return Unit.INSTANCE;
        }
    }
}
