/*
 * Serves as the LazyListScope content of a sign-up scaffold. Each run adds one list item whose
 * body is a ProfileScreensKt.ItemContent built from the captured name UiState, form-intent
 * callback, dialog-visibility state and partner name. All four captured values, and the scope
 * itself, are checked for null on every invoke before the item is added.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

import auth.ui.state.SignUpPatientUiState;

import Z.b_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerDiscoveryScaffoldContent implements Function1 {
    public final SignUpPatientUiState.NameUiState uiState;
    public final Function1 onFormIntent;
    public final MutableState showSelectBrandDiscoverySourceDialog;
    public final String partnerName;

    public PartnerDiscoveryScaffoldContent(SignUpPatientUiState.NameUiState nameUiState, Function1 function1, MutableState mutableState, String str) {
        this.uiState = nameUiState;
        this.onFormIntent = function1;
        this.showSelectBrandDiscoverySourceDialog = mutableState;
        this.partnerName = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        SignUpPatientUiState.NameUiState nameUiState = this.uiState;
        Intrinsics.checkNotNullParameter(nameUiState, "$uiState");
        Function1 function1 = this.onFormIntent;
        Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
        MutableState mutableState = this.showSelectBrandDiscoverySourceDialog;
        Intrinsics.checkNotNullParameter(mutableState, "$showSelectBrandDiscoverySourceDialog$delegate");
        String str = this.partnerName;
        Intrinsics.checkNotNullParameter(str, "$partnerName");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$SignUpPatientScaffold");
        // A new ItemContent is made on each invoke, so it holds the values captured in this
        // object.
        ProfileScreensKt.ItemContent itemContent = new ProfileScreensKt.ItemContent(nameUiState, function1, mutableState, str);
        Object composableLambdas = b_2.a;
        // Key and content type are both null, and the ComposableLambdaImpl uses a fixed key with
        // tracking on, so Compose can match this item's group across recompositions.
        lazyListScope.item(null, null, new ComposableLambdaImpl(1245147898, true, itemContent));
        return Unit.INSTANCE;
    }
}
