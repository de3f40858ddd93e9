/*
 * Fills a LazyColumn. Invoked with the LazyListScope, it null-checks each captured state and
 * callback, then adds two items in order. The first is a header built from the email string and
 * the company-dialog flag. The second is a block built from the sign-up UI state, the intent
 * callback and the email-focus flag. It returns Unit.
 */
package app.ui.detail;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import composable.ComposableBlock;
import composable.ComposableBlockKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import signup.SignUpMivemexCareUiState;

public final class CompanyDialogAction implements Function1 {
    public final String emailFocused;
    public final MutableState value;
    public final SignUpMivemexCareUiState o;
    public final Function1 data;
    public final MutableState flags;

    public CompanyDialogAction(final String emailFocused, final MutableState value, final SignUpMivemexCareUiState o, final Function1 data, final MutableState flags) {
        this.emailFocused = emailFocused;
        this.value = value;
        this.o = o;
        this.data = data;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o) {
        final LazyListScope lazyListScope = (LazyListScope)o;
        final MutableState value = this.value;
        Intrinsics.checkNotNullParameter((Object)value, "$showSelectCompanyDialog$delegate");
        final SignUpMivemexCareUiState uiState = this.o;
        Intrinsics.checkNotNullParameter((Object)uiState, "$uiState");
        final Function1 function1 = this.data;
        Intrinsics.checkNotNullParameter((Object)function1, "$onIntent");
        final MutableState flags = this.flags;
        Intrinsics.checkNotNullParameter((Object)flags, "$emailAlreadyFocused$delegate");
        // The receiver scope is checked after the captured values, so a null captured value is
        // reported first.
        Intrinsics.checkNotNullParameter((Object)lazyListScope, "$this$LazyColumn");
        // Items appear in the order they are added, so the header built here sits above the block
        // added next.
        final ActivityMessageHandler header = new ActivityMessageHandler(this.emailFocused, value);
        final Object key = ComposableBlockKeys.key;
        // Both items pass a null key and a null content type, so they are told apart only by their
        // position. Each item has its own integer passed to ComposableBlock; keep each integer
        // paired with its block when reordering.
        lazyListScope.item(null, null, new ComposableBlock(1069927397, header, true));
        lazyListScope.item(null, null, new ComposableBlock(-229012068, new FetchTicketChallengesUseCase(uiState, function1, flags), true));
        return Unit.INSTANCE;
    }
}
