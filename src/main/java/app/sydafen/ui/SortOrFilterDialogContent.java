/*
 * Restarts one of two unrelated composables, chosen by the kind that each constructor fixes. Kind
 * 0 re-calls SydaFenScreen.SortOrderDialog with a dismiss callback, a confirm callback, options, a
 * sort option and an enabled flag. Kind 1 re-calls CompanyFormFields.CountryField with a text
 * field value, a change callback, a text, an enabled flag and an expand callback. The Object
 * fields are shared slots cast back per kind, so they only make sense alongside the kind that
 * their constructor set.
 */
package app.sydafen.ui;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption;

import java.util.List;

import forms.CompanyFormFields;

public final class SortOrFilterDialogContent implements kotlin.jvm.functions.Function2 {
    // 0: sort dialog, 1: company country field
    public final int kind;
    /**
     * First slot: the dismiss callback for kind 0, the TextFieldValue for kind 1.
     */
    public final Object dismissOrCountryText;
    /**
     * Shared by both kinds: the confirm callback for kind 0, the country text change callback for
     * kind 1.
     */
    public final kotlin.jvm.functions.Function1 onChange;
    /**
     * Second slot: the options list for kind 0, the String text for kind 1.
     */
    public final Object optionsOrText;
    public final boolean isEnabled;
    /**
     * Third slot: the SydaFenSortOption for kind 0, the expand callback for kind 1.
     */
    public final Object sortOptionOrExpandHandler;
    public final int changed;

    /**
     * For kind 0, sortOption is the one object capture that invoke does not null-check, so it can
     * be null.
     */
    public SortOrFilterDialogContent(kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function1 onConfirmFilter, List options, SydaFenSortOption sortOption, boolean isEnabled, int changed) {
        this.kind = 0;
        this.dismissOrCountryText = onDismissRequest;
        this.onChange = onConfirmFilter;
        this.optionsOrText = options;
        this.sortOptionOrExpandHandler = sortOption;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    /**
     * For kind 1, the String text is the object capture left unchecked.
     */
    public SortOrFilterDialogContent(TextFieldValue countryTextState, kotlin.jvm.functions.Function1 onCountryTextChange, String text, boolean isEnabled, kotlin.jvm.functions.Function1 onCompanyDepartmentExpanded, int changed) {
        this.kind = 1;
        this.dismissOrCountryText = countryTextState;
        this.onChange = onCountryTextChange;
        this.optionsOrText = text;
        this.isEnabled = isEnabled;
        this.sortOptionOrExpandHandler = onCompanyDepartmentExpanded;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed = this.changed;
        kotlin.jvm.functions.Function1 onChange = this.onChange;
        Object third = this.sortOptionOrExpandHandler;
        Object second = this.optionsOrText;
        Object first = this.dismissOrCountryText;
        // Any kind other than 0 takes the country-field branch, and only 0 or 1 are ever set.
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer dialogComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.jvm.functions.Function0) first, "$onDismissRequest");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChange, "$onConfirmFilter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((List) second, "$options");
                // In both branches the changed mask gets bit 0 set before updateChangedFlags, and
                // the Integer argument is only unboxed.
                SydaFenScreen.SortOrderDialog((kotlin.jvm.functions.Function0) first, onChange, (List) second, (SydaFenSortOption) third, this.isEnabled, dialogComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer fieldComposer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((TextFieldValue) first, "$countryTextState");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onChange, "$onCountryTextChange");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.jvm.functions.Function1) third, "$onCompanyDepartmentExpanded");
                CompanyFormFields.CountryField((TextFieldValue) first, onChange, (String) second, this.isEnabled, (kotlin.jvm.functions.Function1) third, fieldComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
