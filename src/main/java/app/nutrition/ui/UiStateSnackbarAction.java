/*
 * Handles one action against an AddOrEditPrivaVexBelteDorUiState. If a measurement is present, it
 * sets the openAvailableMeasurements state to true; otherwise it may launch an error snackbar. All
 * five captured values are null-checked before any is used. The uiState is the one captured when
 * the callback was built, not a fresh read.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.galrotra.AddOrEditPrivaVexBelteDorUiState;

public final /* synthetic */ class UiStateSnackbarAction implements Function0 {
    public final /* synthetic */ AddOrEditPrivaVexBelteDorUiState f$0;
    public final /* synthetic */ CoroutineScope f$1;
    public final /* synthetic */ MutableState f$2;
    public final /* synthetic */ SnackbarHostState f$3;
    public final /* synthetic */ Context f$4;

    public /* synthetic */ UiStateSnackbarAction(AddOrEditPrivaVexBelteDorUiState addOrEditPrivaVexBelteDorUiState, CoroutineScope coroutineScope, MutableState mutableState, SnackbarHostState snackbarHostState, Context context) {
        this.f$0 = addOrEditPrivaVexBelteDorUiState;
        this.f$1 = coroutineScope;
        this.f$2 = mutableState;
        this.f$3 = snackbarHostState;
        this.f$4 = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddOrEditPrivaVexBelteDorUiState uiState = this.f$0;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        CoroutineScope coroutineScope = this.f$1;
        Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
        MutableState openAvailableMeasurements$delegate = this.f$2;
        Intrinsics.checkNotNullParameter(openAvailableMeasurements$delegate, "$openAvailableMeasurements$delegate");
        SnackbarHostState snackbarHostState = this.f$3;
        Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
        Context context = this.f$4;
        Intrinsics.checkNotNullParameter(context, "$context");
        // A present measurement takes precedence: no snackbar is shown, whatever
        // newPrivaVexBelteDor holds.
        if (uiState.measurement != null) {
            openAvailableMeasurements$delegate.setValue(Boolean.TRUE);
        } else if (!uiState.newPrivaVexBelteDor) {
            // The coroutine runs in the captured scope, and invoke returns Unit at once without
            // waiting for the snackbar.
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowErrorSnackbarCoroutine(snackbarHostState, context, null));
        }
        return Unit.INSTANCE;
    }
}
