package app.galbetor;

import kotlin.Unit;

import androidx.lifecycle.p0_2;

import ji.p_2;

import ki.l_2;

import consents.PatientConsentsViewModel;

import consents.UpdateConsentCoroutine;

/**
 * Callback receiving a consent type id and its checked state from a consent toggle.
 */
public final class ViewModelCollector implements p_2 {
    public final PatientConsentsViewModel viewModel;

    public ViewModelCollector(PatientConsentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object consentTypeId, Object isChecked) {
        int typeId = ((Integer) consentTypeId).intValue();
        boolean checked = ((Boolean) isChecked).booleanValue();
        l_2.h(this.viewModel, "$viewModel");
        Ah.b_2.q(p0_2.a(this.viewModel), null, null, new UpdateConsentCoroutine(this.viewModel, typeId, checked, null), 3);
        return Unit.INSTANCE;
    }
}
