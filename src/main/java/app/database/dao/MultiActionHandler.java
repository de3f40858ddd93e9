package app.database.dao;

import appointments.ui.AppointmentsViewModel;
import appointments.ui.ItemChangeMapper;
import app.consent.model.GalbeTorUiState;
import app.consent.ui2.MeasurementUnitOption;
import app.databinding.ChartScreenBinding;
import app.dialog.ScreenLambda;
import app.measurement.view.ChartHighlightRunnable;

import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Map;

// One function object shared by several callers; caseId picks the behaviour and target is the captured receiver.
public final class MultiActionHandler implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    public final Object target;

    public MultiActionHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Each case casts target and obj to fixed types, so a caseId paired with the wrong target or
     * argument throws ClassCastException.
     */
    @Override
    public final Object g(Object obj) {
        switch (this.caseId) {
            case 0:
                ((RelationLoadingDao) this.target).loadRelations((androidx.collection.ArrayMap) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((MealPlanDao2) this.target).loadVersionWeekdays((androidx.collection.LongSparseArray) obj);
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
            case 5: {
                AppointmentsViewModel viewModel = (AppointmentsViewModel) this.target;
                n2.y0_2 pagingData = (n2.y0_2) obj;
                ScreenLambda itemMapper = new ScreenLambda(12);
                n2.y0_2 mappedData = Ii.b_2.p(pagingData, new o2.b_2(itemMapper, null));
                ItemChangeMapper separatorMapper = new ItemChangeMapper(viewModel);
                o2.a_2 separatorGenerator = new o2.a_2(separatorMapper, null);
                return Ii.b_2.n(mappedData, n2.h1_2.FULLY_COMPLETE, separatorGenerator);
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
