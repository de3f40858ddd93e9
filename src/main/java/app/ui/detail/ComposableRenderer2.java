/*
 * Renders one of three composables from two captured objects whose types depend on flags. Value 0
 * casts value to Modifier and data to ErrorContent for the error screen. Value 1 casts them to
 * Modifier and Function0 for FilterButton. Any other value casts them to PagingLoadState and
 * Function1 for LoadStateContent. If flags does not match the stored types, invoke throws
 * ClassCastException.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import signup.SignUpMivemexCareErrorUiState;

import app.filter.sheet.FilterSheetKt;
import app.paging.PagingLoadState;
import app.sydafen.ui.SydaFenScreenKt;

public final class ComposableRenderer2 implements Function2 {
    // Selects which composable is invoked.
    public final int flags;
    public final Object value;
    public final Object data;
    public final int arg0;

    /**
     * The ints are stored crosswise: the second parameter n becomes the arg0 mask, and the third
     * parameter arg0 becomes the flags selector. For example, new ComposableRenderer2(m, 6, 1,
     * click) renders FilterButton and passes 6 | 0x1 = 7 to updateChangedFlags.
     */
    public ComposableRenderer2(final Object value, final int n, final int arg0, final Object data) {
        this.flags = arg0;
        this.value = value;
        this.data = data;
        this.arg0 = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only 0 and 1 are matched explicitly; every other selector value goes to the paging
        // branch.
        switch (this.flags) {
            case 0: {
                final Modifier modifier = (Modifier)this.value;
                final SignUpMivemexCareErrorUiState.ErrorContent errorContent = (SignUpMivemexCareErrorUiState.ErrorContent)this.data;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // The checks run after the casts, so a wrong type fails at the cast, while a null
                // passes the cast and fails here.
                Intrinsics.checkNotNullParameter((Object)modifier, "$modifier");
                Intrinsics.checkNotNullParameter((Object)errorContent, "$uiState");
                SignUpMivemexCareErrorScreenKt.SignUpMivemexCareErrorScreen(modifier, errorContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Modifier modifier2 = (Modifier)this.value;
                final Function0 function0 = (Function0)this.data;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                Intrinsics.checkNotNullParameter((Object)modifier2, "$modifier");
                Intrinsics.checkNotNullParameter((Object)function0, "$onClick");
                FilterSheetKt.FilterButton(modifier2, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1));
                return Unit.INSTANCE;
            }
            // value must hold a PagingLoadState here, not a Modifier as in the other two branches,
            // so callers must pick the selector with the object type in mind.
            default: {
                final PagingLoadState loadState = (PagingLoadState)this.value;
                final Function1 function1 = (Function1)this.data;
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                Intrinsics.checkNotNullParameter((Object)loadState, "$loadState");
                Intrinsics.checkNotNullParameter((Object)function1, "$onError");
                // LoadStateContent takes the state first and the callback second, and like the
                // other branches it receives the composer and the mask last.
                SydaFenScreenKt.LoadStateContent(loadState, function1, composer3, RecomposeScopeImplKt.updateChangedFlags(this.arg0 | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
