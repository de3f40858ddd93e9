/*
 * Redraws either a cancel-reason row or a language field from captured arguments, with the case
 * fixed by which constructor built it. The ResourceReason constructor sets classId 0, and invoke
 * then calls ReasonItem. The int-first constructor sets classId 1, and invoke then calls
 * LanguageField with a String. In both cases the captured changed gets bit 1 set before
 * updateChangedFlags.
 */
package app.scheduling.callbacks;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.form.SignUpPatientCountryScreenKt;

import app.cancelappointment.CancelAppointmentReasonsUiState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionComposableLambda implements Function2 {
    public final int classId;
    public final boolean primaryFlag;
    /**
     * Holds a ResourceReason when classId is 0 and a String otherwise; the cast in invoke depends
     * on this.
     */
    public final Object option;
    public final boolean secondaryFlag;
    /**
     * Holds onItemSelected for classId 0 but onLanguagesExpanded for classId 1, as the null-check
     * names show.
     */
    public final Function1 onItemSelected;
    public final int changed;

    public OptionComposableLambda(CancelAppointmentReasonsUiState.CancelReason.ResourceReason resourceReason, boolean primaryFlag, Function1 onItemSelected, boolean secondaryFlag, int changed) {
        this.classId = 0;
        this.option = resourceReason;
        this.primaryFlag = primaryFlag;
        this.onItemSelected = onItemSelected;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (this.classId) {
            case 0: {
                CancelAppointmentReasonsUiState.CancelReason.ResourceReason resourceReason = (CancelAppointmentReasonsUiState.CancelReason.ResourceReason) this.option;
                Intrinsics.checkNotNullParameter(resourceReason, "$option");
                Function1 onItemSelected = this.onItemSelected;
                Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
                // The primary and secondary flags go in around the callback, in the same order the
                // first constructor takes them.
                CancelAppointmentReasonsScreenKt.ReasonItem(resourceReason, this.primaryFlag, onItemSelected, this.secondaryFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function1 onLanguagesExpanded = this.onItemSelected;
                Intrinsics.checkNotNullParameter(onLanguagesExpanded, "$onLanguagesExpanded");
                // LanguageField takes the flags and composer ahead of the String, the callback and
                // both booleans.
                SignUpPatientCountryScreenKt.LanguageField(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (String) this.option, onLanguagesExpanded, this.primaryFlag, this.secondaryFlag);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets classId 1, so option must be a String and onItemSelected the language callback.
     */
    public OptionComposableLambda(int changed, String option, Function1 onLanguagesExpanded, boolean primaryFlag, boolean secondaryFlag) {
        this.classId = 1;
        this.primaryFlag = primaryFlag;
        this.option = option;
        this.secondaryFlag = secondaryFlag;
        this.onItemSelected = onLanguagesExpanded;
        this.changed = changed;
    }
}
