/*
 * Turns one class into several single-argument callbacks: lambdaId picks the branch, and target is
 * the object that branch acts on. Branches 0 to 2 pass a LongSparseArray to a DAO loader, branch 3
 * sets a chart's right axis range, and branch 4 hands paging data and the view lifecycle to a
 * fragment's adapter. Branch 5 updates the measurement date and its validity, branch 6 copies
 * singleTop into a builder, and branch 7 stores and launches a search. Any other id updates the
 * sign-up restrictions state with the selected expertises. Every branch returns Unit.
 */
package app.database.dao;

import androidx.lifecycle.Lifecycle;

import app.databinding.ChartScreenBinding;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.measurement.view.ChartAxes;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.mivemex.measurement.view.MeasurementsFragment;
import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity;
import app.events3.ExpertisesEvent;
import app.measurement2.MeasurementViewModel;
import app.navigation.NavAction;
import physicalactivity.viewmodel.SearchPhysicalActivityViewModel;
import physicalactivity.SearchQueryTask;
import auth.ui.state.SignUpPatientUiState;
import app.lambdas.LocalDateUtils;

import java.time.LocalDate;

import java.util.Map;

public final class UiEventHandler implements kotlin.jvm.functions.Function1 {

    /**
     * Each id expects its own target type and argument type; a pairing that does not match throws
     * ClassCastException at the cast.
     */
    public final int lambdaId;
    public final Object target;

    public UiEventHandler(Object target, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Delegates to g, so a call through the interface runs the same switch.
        return g(obj);
    }

    public final Object g(Object obj) {
        // Stays true and is used only in branch 5, as the validity value when the date is set and
        // not in the future.
        boolean z = true;
        // Stays null unless the current state in the default branch is RestrictionsSuccess.
        SignUpPatientUiState.RestrictionsAndDiseasesUiState.RestrictionsSuccess restrictionsSuccess = null;
        Object target = this.target;
        // Any id not listed, including values above 7, falls to default. There target must be
        // androidx.compose.runtime.MutableState and obj an ExpertisesEvent.
        switch (this.lambdaId) {
            case 0:
                ((RecipeDaoImpl) target).loadRecipeComponentChoices((androidx.collection.LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((SyvaZaDao_Impl) target).loadReviewCategories((androidx.collection.LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((LocalizedActivityDao_Impl) target).loadPhysicalActivities((androidx.collection.LongSparseArray) obj);
                return kotlin.Unit.INSTANCE;
            case 3: {
                MeasurementTypeDetailsFragment measurementTypeDetailsFragment = (MeasurementTypeDetailsFragment) target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
                Map<Integer, TemporalScope> map = MeasurementTypeDetailsFragment.indexToScope;
                ChartScreenBinding chartScreenBinding = measurementTypeDetailsFragment.binding;
                // The pair's first and second values are read as Number and turned into floats, so
                // Integer, Float or Double values all work.
                ChartAxes.setRightAxisRange(chartScreenBinding.chart, ((Number) pair.first).floatValue(), ((Number) pair.second).floatValue(), true);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                MeasurementsFragment measurementsFragment = (MeasurementsFragment) target;
                n2.y0_2 pagingData = (n2.y0_2) obj;
                int unsetId = MeasurementsFragment.UNSET_ID;
                // A null value is ignored; otherwise it is passed with the view's lifecycle to
                // adapter.E.
                if (pagingData != null) {
                    Lifecycle lifecycle = measurementsFragment.getViewLifecycleOwner().getLifecycle();
                    measurementsFragment.adapter.E(lifecycle, pagingData);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                NewMeasurementFragment newMeasurementFragment = (NewMeasurementFragment) target;
                Long l10 = (Long) obj;
                int emptyFlag = NewMeasurementFragment.EMPTY_FLAG;
                // The Long argument is turned into a LocalDate by LocalDateUtils.toLocalDate.
                LocalDate date = LocalDateUtils.toLocalDate(l10);
                MeasurementViewModel.Input input = newMeasurementFragment.getMeasurementViewModel().input;
                // The date is assigned, and property 5 notified, only when it differs, so picking
                // the same date again sends no change notification.
                if (!date.equals(input.date)) {
                    input.date = date;
                    input.notifyPropertyChanged(5);
                }
                androidx.lifecycle.MutableLiveData<Boolean> dateValid = input.this$0.dateValid;
                LocalDate inputDate = input.date;
                // A date is valid only when it is set and not in the future.
                dateValid.k(inputDate == null || inputDate.isAfter(LocalDate.now()) ? false : z);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                NavAction navAction = (NavAction) target;
                lifecycle.D_2 popUpToBuilder = (lifecycle.D_2) obj;
                // Copies the action's singleTop value into field a of the given builder.
                popUpToBuilder.a = navAction.singleTop;
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                SearchPhysicalActivityActivity searchPhysicalActivityActivity = (SearchPhysicalActivityActivity) target;
                String str = (String) obj;
                int noValue = SearchPhysicalActivityActivity.NO_VALUE;
                SearchPhysicalActivityViewModel viewModel = searchPhysicalActivityActivity.getViewModel();
                // The query is stored in searchQuery before the search starts, so any observers
                // see the new text right away.
                viewModel.searchQuery.setValue(str);
                // The task is launched in the view model's scope, so it is cancelled when the view
                // model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchQueryTask(viewModel, str, null));
                viewModel.lastQuery = str;
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) target;
                ExpertisesEvent expertisesEvent = (ExpertisesEvent) obj;
                // Any event other than ExpertisesSelected leaves the state untouched.
                if (expertisesEvent instanceof ExpertisesEvent.ExpertisesSelected) {
                    SignUpPatientUiState.RestrictionsAndDiseasesUiState restrictionsAndDiseasesUiState = (SignUpPatientUiState.RestrictionsAndDiseasesUiState) mutableState.getValue();
                    if (restrictionsAndDiseasesUiState instanceof SignUpPatientUiState.RestrictionsAndDiseasesUiState.RestrictionsSuccess) {
                        restrictionsSuccess = (SignUpPatientUiState.RestrictionsAndDiseasesUiState.RestrictionsSuccess) restrictionsAndDiseasesUiState;
                    }
                    // With no RestrictionsSuccess, the state is set back to its current value;
                    // otherwise it is replaced with a copy that carries the selected expertises.
                    mutableState.setValue(restrictionsSuccess != null
                            ? SignUpPatientUiState.RestrictionsAndDiseasesUiState.RestrictionsSuccess.copy(restrictionsSuccess, ((ExpertisesEvent.ExpertisesSelected) expertisesEvent).selectedExpertises)
                            : (SignUpPatientUiState.RestrictionsAndDiseasesUiState) mutableState.getValue());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
