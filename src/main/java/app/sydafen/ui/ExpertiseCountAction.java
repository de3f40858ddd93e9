/*
 * Returns a value on demand, with the use set by kind. Kind 0 returns the list's size as an
 * Integer. Any other kind returns N_2.y applied to a TextFieldValue seeded from the first
 * ExpertiseOption.Custom in the list, with a structural equality policy.
 */
package app.sydafen.ui;

import A.N_2;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import expertise.ExpertiseOption;

import java.util.ArrayList;
import java.util.List;

public final class ExpertiseCountAction implements kotlin.jvm.functions.Function0 {
    // 0: illustrations count, 1: state holding the custom expertise text
    public final int kind;
    public final List list;

    public ExpertiseCountAction(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        String value;
        switch (this.kind) {
            case 0:
                List illustrations = this.list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(illustrations, "$illustrations");
                // The size is read at each invoke, so it reflects the list as it is then.
                return Integer.valueOf(illustrations.size());
            default:
                List expertises = this.list;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expertises, "$expertises");
                Iterable iterable = (Iterable) expertises;
                ArrayList customExpertises = new ArrayList();
                // Only Custom options are kept, in list order, so firstOrNull picks the earliest
                // one. For example, [other, Custom "abc", Custom "x"] gives "abc".
                for (Object element : iterable) {
                    if (element instanceof ExpertiseOption.Custom) {
                        customExpertises.add(element);
                    }
                }
                ExpertiseOption.Custom custom = (ExpertiseOption.Custom) kotlin.collections.CollectionsKt.firstOrNull(customExpertises);
                // With no Custom option, or with one whose value is null, the text falls back to
                // the empty string.
                if (custom == null || (value = custom.value) == null) {
                    value = "";
                }
                // A new TextFieldValue and a new N_2.y result are made on every call.
                return N_2.y(new TextFieldValue(value, 0L, 6), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
