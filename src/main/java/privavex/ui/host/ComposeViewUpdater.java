/*
 * Runs one of two actions on a captured ComposeView when invoked and returns Unit from every
 * branch; the kind chooses which call is made on the object B_2.a returns for that view.
 */
package privavex.ui.host;

import androidx.compose.ui.platform.ComposeView;

import lifecycle.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeViewUpdater implements Function0 {
    public final int kind;
    public final ComposeView composeView;

    public ComposeViewUpdater(ComposeView composeView, int i) {
        this.kind = i;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 and 1 make the same call; any kind other than 0 and 1 takes the default
            // branch.
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.composeView, "$this_apply");
                B_2.a(this.composeView).s();
                return unit;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.composeView, "$this_apply");
                B_2.a(this.composeView).s();
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.composeView, "$this_apply");
                B_2.a(this.composeView).u(2131363121, false);
                return unit;
        }
    }
}
