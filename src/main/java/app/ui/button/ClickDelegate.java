/*
 * Runs a stored Function0 callback when invoked and returns Unit; classId only decides whether a
 * Kotlin null check on the callback runs first.
 */
package app.ui.button;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDelegate implements Function0 {
    public final int classId;
    public final Function0 action;

    public ClickDelegate(int classId, Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            // Only this branch null-checks action, so a null action fails here with the "$onClick"
            // message; any other classId fails only when invoke is called on it.
            case 0:
                Function0 onClick = this.action;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
