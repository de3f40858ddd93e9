/*
 * Implements a zero-argument Kotlin function whose action is picked by an integer id and applied
 * to a single captured object. Some branches act only for their side effect and return Unit:
 * showing a permission dialog, sending a confirm intent, calling a click listener, and launching
 * retry or refresh coroutines. Others build and return a value, such as the appointment DAO,
 * ranking and search-result flows, or new measurement and profile action objects. Callers must
 * therefore know which kind of result each id yields.
 */
package app.appointment.manager;

import co.torravel.mivemex.R;
import kotlinx.coroutines.BuildersKt;

import Ai.v_2;

import B.LazyListState;

import kotlin.Unit;

import actions.ActionStyle;

import androidx.lifecycle.ViewModelKt;

import app.ui2.BaseFragment;

import callbacks.CallbackFunction;

import challenge.ChallengeDispatchFunction;
import challenge.ChallengeRankingFlow;
import app.challenge.viewmodel.ChallengeRankingViewModel;

import co.torravel.mivemex.privavex.ui.UpdatePrivaVexMealFragment;
import co.torravel.mivemex.patient.view.PatientProfileFragment;
import co.torravel.mivemex.preference.ui.GalbeTorFragment;

import app.consent.ui3.PatientDashboardWidgetsAdapter;

import privavex.viewmodel.UpdatePrivaVexMealViewModel;

import kotlin.jvm.functions.Function0;

import app.callbacks.ViewClickListener;

import mealintent.UpdatePrivaVexMealIntent;

import measurement.MeasurementSource;

import app.fragment.hilt.PatientsFragment;
import app.fragment.hilt.PatientsViewModel;
import app.fragment.hilt.RetrySearch;

import physicalactivity.viewmodel.RefreshAction;
import physicalactivity.viewmodel.SearchPhysicalActivityViewModel;

import sydafen.paging.SydaFenViewModel;
import sydafen.paging.SearchResultFilterFlow;
import sydafen.paging.SearchResultFlatMapLatest;
import sydafen.paging.SearchResultMapFlow;

import profile.ProfileActionItem;

import records.MeasurementRecord;


// Runs one of several captured actions, chosen by the id given at construction.
public final class DispatchFunction implements Function0 {
    /**
     * Ids 0 to 10 have their own case; any other value runs the default search-result branch.
     */
    public final int switching_field;
    public final Object captured;

    /**
     * Takes the captured object before the id, which is the reverse of ActionFunction's
     * constructor order.
     */
    public DispatchFunction(Object captured, int switchingField) {
        this.switching_field = switchingField;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                {
                    AppointmentManager manager = (AppointmentManager) this.captured;
                    // Returns the DAO directly from the manager's session field.
                    return manager.daoSession.appointmentDao;
                }
            case 1:
                {
                    ChallengeRankingViewModel viewModel = (ChallengeRankingViewModel) this.captured;
                    // Null ranking states are dropped before the view model's flow is wrapped, so
                    // ChallengeRankingFlow only receives non-null values.
                    kotlinx.coroutines.flow.Flow rankingFlow = kotlinx.coroutines.flow.FlowKt.filterNotNull(viewModel.rankingState);
                    return new ChallengeRankingFlow(rankingFlow, viewModel);
                }
            case 2:
                {
                    LazyListState lazyListState = (LazyListState) this.captured;
                    return lazyListState.h();
                }
            case 3:
                {
                    BaseFragment fragment = (UpdatePrivaVexMealFragment) this.captured;
                    int stability = UpdatePrivaVexMealFragment.stability;
                    // The dialog pairs the camera-permission message with an open button. That
                    // button's listener is built from the same fragment with id 1.
                    fragment.showConfirmationDialog(R.string.dialog_camera_permission_needed, R.string.view_word_open, new ViewClickListener(fragment, 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    UpdatePrivaVexMealViewModel viewModel = (UpdatePrivaVexMealViewModel) this.captured;
                    viewModel.handleIntent(UpdatePrivaVexMealIntent.ConfirmAction.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    MeasurementSource source = (MeasurementSource) this.captured;
                    return new MeasurementRecord(source);
                }
            case 6:
                {
                    PatientProfileFragment fragment = (PatientProfileFragment) this.captured;
                    int stability = PatientProfileFragment.stability;
                    // Builds the add-photo action in standard style; its two callbacks wrap the
                    // fragment with ids 10 and 4.
                    return new ProfileActionItem(fragment, R.string.add_profile_photo, ActionStyle.STANDARD, new CallbackFunction(fragment, 10), new ChallengeDispatchFunction(fragment, 4));
                }
            case 7:
                {
                    PatientDashboardWidgetsAdapter adapter = (PatientDashboardWidgetsAdapter) this.captured;
                    int stability = PatientDashboardWidgetsAdapter.PrivaVexViewHolder.stability;
                    adapter.listener.onPrivaVexClick();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    PatientsFragment fragment = (PatientsFragment) this.captured;
                    int stability = PatientsFragment.stability;
                    // The flag is set before the retry coroutine is launched, so it is already
                    // true when RetrySearch runs.
                    fragment.retryRequested = true;
                    PatientsViewModel viewModel = fragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetrySearch(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    SearchPhysicalActivityViewModel viewModel = (SearchPhysicalActivityViewModel) this.captured;
                    // The refresh runs in the view model's scope and is cancelled with it. This
                    // call returns before the refresh completes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshAction(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    GalbeTorFragment fragment = (GalbeTorFragment) this.captured;
                    v_2.q(fragment).s();
                    return Unit.INSTANCE;
                }
            default:
                {
                    SydaFenViewModel viewModel = (SydaFenViewModel) this.captured;
                    // The search query passes the filter step and then the mapping step.
                    // Consecutive equal mapped values are dropped, so a, a, b becomes a, b, before
                    // the flat-map step that uses the view model is applied.
                    SearchResultFilterFlow filterFlow = new SearchResultFilterFlow(viewModel.searchQuery);
                    return Cd.a_2.b0(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new SearchResultMapFlow(filterFlow)), new SearchResultFlatMapLatest(viewModel, null));
                }
        }
    }
}
