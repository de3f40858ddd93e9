/*
 * Restarts one of four composables with two captured arguments: a tag list, a permission dialog,
 * an option label or an item section. classId picks the branch in invoke: 0, 1 and 2 have cases,
 * and every other value falls to the item section. p0 is the Composer and p1 is unused. Before
 * each call the captured changed mask gets its force bit and passes through updateChangedFlags.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import preferences.PatientPreferencesScreenKt;

import app.filter.sheet.FilterSheetKt;
import app.filter.sheet.ItemSectionsKt;

import sydafen.SydaFenResultUiState;

public final class CompositeContent implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The argument order is first, changed, classId, second, the same as in ActionContent. The two
     * ints are easy to swap, and a wrong classId shows up only as a ClassCastException in invoke.
     */
    public CompositeContent(Object first, int changed, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.classId) {
            case 0: {
                final Composer composer = (Composer) p0;
                final List tags = (List) this.first;
                final TextStyle textStyle = (TextStyle) this.second;
                // Both captured values are checked before TagList is entered, so a null list or
                // style throws here.
                Intrinsics.checkNotNullParameter(tags, "$tags");
                Intrinsics.checkNotNullParameter(textStyle, "$textStyle");
                TagSectionKt.TagList(tags, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) p0;
                final Modifier modifier = (Modifier) this.first;
                final String text = (String) this.second;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(text, "$text");
                // Example: changed 4 becomes 5 once the force bit is set.
                FilterSheetKt.OptionText(modifier, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p0;
                final Modifier modifier = (Modifier) this.first;
                final Function0 onManagePrivacyPolicyPreferenceClick = (Function0) this.second;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(onManagePrivacyPolicyPreferenceClick, "$onManagePrivacyPolicyPreferenceClick");
                PatientPreferencesScreenKt.PermissionDialog(modifier, onManagePrivacyPolicyPreferenceClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Covers classId 3 and every value without a case, negatives included. first must be a
            // Modifier and second a SydaFenResultUiState, or the casts throw.
            default: {
                final Composer composer = (Composer) p0;
                final Modifier modifier = (Modifier) this.first;
                final SydaFenResultUiState sydaFenResultUiState = (SydaFenResultUiState) this.second;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(sydaFenResultUiState, "$sydaFenResultUiState");
                ItemSectionsKt.ItemSection(modifier, sydaFenResultUiState, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
