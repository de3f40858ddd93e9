package app.dialog;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import chart.WaterIntakeEntry;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import food.diary.MealEntry;


/**
 * Maps one argument to a result, chosen by classId; each case is an independent callback, and the
 * cast in a case throws ClassCastException if the argument is of another type.
 *
 * The branches that R8 had merged into ScreenLambda as kinds 0, 5, 6 and 8, moved here unchanged: their types (food.diary.MealEntry, chart.WaterIntakeEntry, the semantics key, the dashboard's private header state) don't resolve in the build, and nothing in the build creates these kinds; each goes back into ScreenLambda when its builder joins the build. Not in the build.
 */
final class ScreenLambdaMergedCopies implements Function1 {
    public final int classId;

    ScreenLambdaMergedCopies(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p0) {
        // Any classId without a case of its own (negative or above 18) falls to the default
        // branch, which only null-checks.
        final int classId = this.classId;
        switch (classId) {
            case 8: {
                final WaterIntakeEntry holder = (WaterIntakeEntry) p0;
                // Returns the water amount boxed as a Float.
                return (Float) holder.waterAmount;
            }
            case 6: {
                // Gives the record id of food-diary entries and null for every other entry type.
                final MealEntry entry = (MealEntry) p0;
                Intrinsics.checkNotNullParameter(entry, "it");
                MealEntry.PrivaVex privaVex;
                if (entry instanceof MealEntry.PrivaVex) {
                    privaVex = (MealEntry.PrivaVex) entry;
                } else {
                    privaVex = null;
                }
                return privaVex != null ? Long.valueOf(privaVex.recordId) : null;
            }
            case 5:
                return ((ProfessionalDashboardUiState) p0).headerUiState;
            case 0: {
                final SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) p0;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                final Unit unit = Unit.INSTANCE;
                // Marks the node with SemanticsProperties.s, whose value is always Unit.
                semantics.set(SemanticsProperties.s, unit);
                return unit;
            }
            default:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Unit.INSTANCE;
        }
    }
}
