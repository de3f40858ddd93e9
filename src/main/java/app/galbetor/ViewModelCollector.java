/*
 * Adapts a two-argument callback (consent type id, checked flag) to the patient consents view
 * model. Each call launches an UpdateConsentCoroutine in that view model's scope and returns Unit
 * without waiting for it.
 */
package app.galbetor;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import consents.PatientConsentsViewModel;

import consents.UpdateConsentCoroutine;

public final class ViewModelCollector implements Function2 {
    public final PatientConsentsViewModel viewModel;

    public ViewModelCollector(PatientConsentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object consentTypeId, Object isChecked) {
        // Both arguments are unboxed first, so a null or a non-Integer or non-Boolean value throws
        // before anything is launched.
        int typeId = ((Integer) consentTypeId).intValue();
        boolean checked = ((Boolean) isChecked).booleanValue();
        Intrinsics.checkNotNullParameter(this.viewModel, "$viewModel");
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateConsentCoroutine(this.viewModel, typeId, checked, null));
        return Unit.INSTANCE;
    }
}
