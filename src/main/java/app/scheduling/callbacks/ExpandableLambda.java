/*
 * Re-issues one of two composable calls from captured arguments when Compose invokes it with a
 * Composer and an Integer. The five-argument constructor that takes a Function0 first sets classId
 * 0, and invoke then calls ExpandableHeader with onClick and modifier. The constructor that takes
 * an int first sets classId 1, and invoke then calls AdministrativeDivisionField with a String and
 * a Function1. The constructor used therefore decides which casts in invoke succeed.
 */
package app.scheduling.callbacks;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.form.SignUpPatientCountryScreenKt;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandableLambda implements Function2 {
    public final int classId;
    public final boolean primaryFlag;
    /**
     * Untyped slot: the Function0 onClick for classId 0, or the String for classId 1; other
     * likewise holds the Modifier or onStatesExpanded.
     */
    public final Object item;
    public final boolean secondaryFlag;
    public final Object other;
    /**
     * invoke ORs in bit 1 before updateChangedFlags, so a captured 6 becomes 7 and a captured 7
     * stays 7.
     */
    public final int changed;

    public ExpandableLambda(Function0 onClick, Modifier modifier, boolean primaryFlag, boolean secondaryFlag, int changed) {
        this.classId = 0;
        this.item = onClick;
        this.other = modifier;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (this.classId) {
            case 0: {
                Function0 onClick = (Function0) this.item;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Modifier modifier = (Modifier) this.other;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                CancelAppointmentReasonsScreenKt.ExpandableHeader(onClick, modifier, this.primaryFlag, this.secondaryFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function1 onStatesExpanded = (Function1) this.other;
                Intrinsics.checkNotNullParameter(onStatesExpanded, "$onStatesExpanded");
                // AdministrativeDivisionField takes the flags and composer first, unlike
                // ExpandableHeader in case 0.
                SignUpPatientCountryScreenKt.AdministrativeDivisionField(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (String) this.item, onStatesExpanded, this.primaryFlag, this.secondaryFlag);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets classId 1, so item must be the String and other the Function1.
     */
    public ExpandableLambda(int changed, String item, Function1 onStatesExpanded, boolean primaryFlag, boolean secondaryFlag) {
        this.classId = 1;
        this.primaryFlag = primaryFlag;
        this.item = item;
        this.secondaryFlag = secondaryFlag;
        this.other = onStatesExpanded;
        this.changed = changed;
    }
}
