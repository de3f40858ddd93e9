/*
 * Replays one of three composables that each take a String, a Function1 callback and a boolean,
 * chosen by variant: 0 calls PartnersScreenKt.PartnerCheckRow, 1 calls
 * DepartmentScreenKt.InputField and anything else calls ProfileScreensKt.SettingsItem. All three
 * receive the same arguments in the same order: the changed mask with bit 0 set, then the
 * composer, name, callback and selected. The first constructor takes variant from its last
 * argument; the second fixes it at 1.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class NameContentLambda implements Function2 {
    /**
     * Any value other than 0 or 1 selects SettingsItem.
     */
    public final int variant;
    public final boolean selected;
    public final String name;
    public final Function1 callback;
    public final int changed;

    public NameContentLambda(String str, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.name = str;
        this.selected = z;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        String str = this.name;
        boolean z = this.selected;
        Function1 function1 = this.callback;
        int i2 = this.changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Only this branch rejects a null name; the other two pass it along unchecked.
                Intrinsics.checkNotNullParameter(str, "$name");
                Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
                PartnersScreenKt.PartnerCheckRow(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, str, function1, z);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onDepartmentExpanded");
                DepartmentScreenKt.InputField(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, str, function1, z);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(function1, "$onBrandDiscoverySourcesExpanded");
                ProfileScreensKt.SettingsItem(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), composer, str, function1, z);
                return Unit.INSTANCE;
        }
    }

    public NameContentLambda(boolean z, String str, Function1 function1, int i) {
        this.variant = 1;
        this.selected = z;
        this.name = str;
        this.callback = function1;
        this.changed = i;
    }
}
