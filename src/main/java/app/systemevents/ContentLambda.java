/*
 * Re-runs one of three composables with captured arguments when invoked with a Composer and an
 * Integer, the shape of a Compose recompose-scope restart block. kind picks the target and fixes
 * the runtime types of first and second: 0 takes an action String and a Function1, 1 takes a
 * ProgressRowUiState and a Modifier, and any other value takes two Strings. The Integer is cast
 * but never read. The masks passed on come from the stored changed and flags fields.
 */
package app.systemevents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.lambdas.StrokeJoinKt;
import app.profile2.InfoRow;
import app.review.ReviewUiState;
import app.ui.content.ProgressComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int flags;

    /**
     * General constructor; its parameter order (changed, flags, kind, first, second) differs from
     * the kind-0 constructor below.
     */
    public ContentLambda(int changed, int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        int changed = this.changed;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                String systemAction = (String) first;
                Function1 onSystemEvent = (Function1) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The Integer cast above throws if arg2 is of another type; its value is not used.
                Intrinsics.checkNotNullParameter(systemAction, "$systemAction");
                Intrinsics.checkNotNullParameter(onSystemEvent, "$onSystemEvent");
                // In this branch changed goes through as stored, and flags | 1 is run through
                // updateChangedFlags (flags 4 becomes 5 before that call). Kind 1 does the
                // opposite: it ORs 1 into changed and passes flags unchanged.
                StrokeJoinKt.systemEventEffect(changed, RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer,
                        systemAction, onSystemEvent);
                return Unit.INSTANCE;
            }
            case 1: {
                ReviewUiState.Loaded.Category.ProgressRowUiState reviewCategory =
                        (ReviewUiState.Loaded.Category.ProgressRowUiState) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Intrinsics.checkNotNullParameter(reviewCategory, "$reviewCategory");
                ProgressComponents.ProgressRow(reviewCategory, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here, so first and second must both be Strings
            // or the casts throw.
            default: {
                String title = (String) first;
                String value = (String) second;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(value, "$value");
                InfoRow.showButton(title, value, changed, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind to 0, so first must be the action String and second the Function1 callback.
     */
    public ContentLambda(String first, int changed, Function1 second, int flags) {
        kind = 0;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.flags = flags;
    }
}
