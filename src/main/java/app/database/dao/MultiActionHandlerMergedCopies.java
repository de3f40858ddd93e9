package app.database.dao;

import app.consent.model.GalbeTorUiState;
import app.consent.ui2.MeasurementUnitOption;
import app.databinding.ChartScreenBinding;
import app.measurement.view.ChartHighlightRunnable;

import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Map;

// One function object shared by several callers; caseId picks the behaviour and target is the captured receiver.
/**
 * The branches that R8 had merged into MultiActionHandler besides case 5 (the appointments page's paging map), moved here unchanged: no class in the build creates them (the Room relation loaders of cases 0 to 2 call their DAOs' own methods; the screens of the others are out of the build); each goes back into MultiActionHandler when its builder joins it. Not in the build.
 */
final class MultiActionHandlerMergedCopies implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final Object target;

    MultiActionHandlerMergedCopies(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Each case casts target and obj to fixed types, so a caseId paired with the wrong target or
     * argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        return g(obj);
    }

    public final Object g(Object obj) {
        switch (this.caseId) {
            case 0:
                ((RelationLoadingDao) this.target).loadRelations((androidx.collection.ArrayMap) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((MealPlanDaoImpl) this.target).loadVersionWeekdays((androidx.collection.LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((SydaFenQueryKeyDao) this.target).loadResults((androidx.collection.LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
            case 3: {
                MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) this.target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
                Map<Integer, TemporalScope> temporalScopes = MeasurementTypeDetailsFragment.TEMPORAL_SCOPES;
                // A null pair is ignored. Otherwise the highlight is posted to the chart and runs
                // later rather than inside this call.
                if (pair != null) {
                    ChartScreenBinding binding = fragment.binding;
                    // pair.second is unboxed through Number and must not be null, while pair.first is
                    // passed on as a possibly null Float.
                    Float first = (Float) pair.first;
                    float second = ((Number) pair.second).floatValue();
                    LineChart chart = binding.chart;
                    chart.post(new ChartHighlightRunnable(second, chart, first));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                GalbeTorUiState uiState = (GalbeTorUiState) this.target;
                // obj must be an EnergyUnit option, and any other option type throws
                // ClassCastException.
                MeasurementUnitOption option = (MeasurementUnitOption.EnergyUnit) obj;
                GalbeTorUiState.Preference.EnergyUnit energyUnit = uiState.energyUnit;
                // Without a stored energy unit the selected unit is null, so only an option whose
                // unit is also null returns true.
                UnitOfMeasurement selectedUnit = energyUnit != null ? energyUnit.unit : null;
                // This case returns a Boolean, unlike the other cases.
                return option.unit == selectedUnit;
            }
            // Every caseId outside 0 to 5 lands here, and a null target is tolerated.
            default: {
                C0.R1_2 keyboardController = (C0.R1_2) this.target;
                if (keyboardController != null) {
                    keyboardController.b();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
