package app.ui.callbacks;

import app.navigation.NavHandlerLocalsKt;
import app.navigation.NoOpNavActionHandler;
import app.snackbar.SnackbarComposables;

import R.S_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Each kind returns a fixed value. Kind 2 gives 0.0f, kind 5 gives NoOpNavActionHandler.INSTANCE,
 * and every other kind, including any value outside 0–7, gives Unit.
 */
public final class ConstantProvider implements Function0 {
    public final int kind;

    public ConstantProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Float.valueOf(0.0f);
            case 3:
                return Unit.INSTANCE;
            case 4:
                S_2 it = SnackbarComposables.snackbarLocal;
                return Unit.INSTANCE;
            case 5:
                ProvidableCompositionLocal it2 = NavHandlerLocalsKt.getLocalNavActionHandler();
                return NoOpNavActionHandler.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
