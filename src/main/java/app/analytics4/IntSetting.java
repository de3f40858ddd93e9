package app.analytics4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The photo picker's "too many gallery photos" callback of the professional conversation (kind 5).
 * The picker calls it only when a maximum number of photos is given, and that screen gives none.
 */
public final class IntSetting implements Function0<Unit> {

    public final int kind;

    public IntSetting(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
