/*
 * Packs sixteen different callbacks into one Function1. The constructor stores a receiver and a
 * kind, and invoke switches on kind to decide how to cast the receiver and the argument and what
 * to do with them. Cases 0, 2, 3 and 4 hand an ActivityEvent to a repository or DAO. The other
 * cases set graph progress, map state, update a meal photo, draw a chart goal line, open patient
 * details, handle back navigation, report errors, match length units, refresh sign-up state or run
 * a keyboard action. The default case starts three reactive loads for a water-intake date and
 * returns a paging flow for that date; since both fields are final, every call on one instance
 * takes the same branch.
 */
package analytics.dao;

import co.torravel.mivemex.R;
import kotlin.Unit;
import dao.callables.QueryCallable;
import chart.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import chartutils.Utils;
import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionsKt2;
import common.BuildersKt;
import common.ErrorHandlers;
import app.consent.model.GalbeTorUiState;
import app.consent.ui2.MeasurementUnitOption;
import app.databinding.ChartScreenBinding;
import app.database.dao.ChallengeDao;
import app.database.dao.WelraNorDaoImpl;
import app.database.dao.SydaFenQueryKeyDao;
import datepicker.ui.ActionBlock;
import events.ActivityEvent;
import extensions.CollectFlowExtensions;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.PagingFlows;
import fonts.FontResources;
import privavex.viewmodel.OnProfilePictureFallbackCoroutine;
import privavex.viewmodel.OnProfilePictureSelectedCoroutine;
import privavex.viewmodel.OnProfilePictureUriSelectedCoroutine;
import privavex.viewmodel.UpdatePrivaVexMealViewModel;
import app.form.UnitOption;
import kotlin.jvm.functions.Function1;
import app.intent.Canceled;
import intent.IntentResult;
import app.intent.SuccessBitmap;
import app.intent.SuccessFileName;
import app.intent.SuccessUri;
import keyboard.KeyboardActionScope;
import app.lambdas.UiStateHolder;
import app.measurement2.LiveDataSetter;
import rx.operators.CallbackSingleObserver;
import operators.MappedSource;
import operators.ObservableWrapper;
import paging.Creatable;
import paging.PageLoader;
import paging.PagerFactories;
import paging.PagingConfig;
import app.fragment.hilt.OpenPatientDetails;
import app.fragment.hilt.PatientsFragment;
import app.fragment.hilt.PatientsViewModel;
import platform.KeyboardActionHandler;
import privavex.PrivaVexRepository;
import rx.AsyncResult;
import io.reactivex.rxjava3.schedulers.Schedulers;
import shoppinglist.ShoppingListEventHandler;
import signup2.SignUpPatientViewModel;
import auth.ui.state.SignUpPatientUiState;
import back.OnBackPressedBuilder;
import ui.waterintake.MultiFunctionMapper;
import ui.waterintake.WaterIntakeSumConsumer;
import ui.waterintake.WaterIntakeViewModel;
import waterintake.WaterIntakeLogSyncer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.lifecycle.ViewModelKt;

import co.torravel.mivemex.b2b.ui.widget.ActivityGraph2DView;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.PatientScreen;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.privavex.ui.UpdatePrivaVexMealFragment;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;
import co.torravel.mivemex.preference.ui.GalbeTorFragment;

import com.github.mikephil.charting.charts.LineChart;

import java.time.LocalDate;
import java.util.Objects;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * One Function1 serving many call sites. The kind picks which branch runs and what type the
 * receiver and argument must be, so a mismatched pair fails with a ClassCastException. Most
 * branches return Unit.INSTANCE, kinds 11 and 13 return a Boolean, and the default branch returns
 * a flow.
 */
public final class DispatchFunction implements Function1 {
    /**
     * Chooses the branch in invoke: values 0 to 14 each have their own case, and every other
     * value, negative ones included, runs the default water-intake branch.
     */
    public final int kind;

    /**
     * Fixed at construction; kind 14 is the only branch that accepts a null receiver, since the
     * others either pass it to checkNotNullParameter or dereference it directly.
     */
    public final Object receiver;

    /**
     * Arguments come in the order receiver, then kind; nothing is validated here, so a mismatched
     * pair only fails later inside invoke.
     */
    public DispatchFunction(Object obj, int kind) {
        this.kind = kind;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object it) {
        Object obj = it;
        // Java casts let null through, so a null receiver or argument survives the casts and is
        // caught by the following checkNotNullParameter calls where a case has them, or by the
        // first dereference where it does not.
        switch (this.kind) {
            case 0:
                // Cases 0, 2, 3 and 4 share one shape: the argument must be an ActivityEvent, and
                // only the receiver type and the method it reaches differ.
                AppointmentRepository repository = (AppointmentRepository) this.receiver;
                ActivityEvent event = (ActivityEvent) obj;
                repository.onEvent(event);
                return Unit.INSTANCE;
            case 1:
                ActivityGraph2DView graphView = (ActivityGraph2DView) this.receiver;
                // Unboxing a null Float throws NullPointerException here, before the receiver null
                // check below runs.
                float floatValue = ((Float) obj).floatValue();
                int defaultStyle = ActivityGraph2DView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(graphView, "this$0");
                graphView.outerRingStyle.setProgress(floatValue);
                // The new progress only shows after invalidate schedules a redraw of the view.
                graphView.invalidate();
                return Unit.INSTANCE;
            case 2:
                ChallengeDao challengeDao = (ChallengeDao) this.receiver;
                ActivityEvent activityEvent = (ActivityEvent) obj;
                challengeDao.loadGoals(activityEvent);
                return Unit.INSTANCE;
            case 3:
                WelraNorDaoImpl requestDao = (WelraNorDaoImpl) this.receiver;
                ActivityEvent professionalsEvent = (ActivityEvent) obj;
                requestDao.loadProfessionals(professionalsEvent);
                return Unit.INSTANCE;
            case 4:
                SydaFenQueryKeyDao queryKeyDao = (SydaFenQueryKeyDao) this.receiver;
                ActivityEvent activityEvent2 = (ActivityEvent) obj;
                queryKeyDao.loadTags(activityEvent2);
                return Unit.INSTANCE;
            case 5:
                UiStateHolder stateData = (UiStateHolder) this.receiver;
                long longValue = ((Long) obj).longValue();
                Intrinsics.checkNotNullParameter(stateData, "$stateData");
                // The long is turned into a state value by the holder's own mapper and written to
                // its state, so observers of that state receive the mapped value rather than the
                // raw long.
                stateData.state.setValue(stateData.mapper.map(longValue));
                return Unit.INSTANCE;
            case 6:
                UpdatePrivaVexMealFragment mealFragment = (UpdatePrivaVexMealFragment) this.receiver;
                IntentResult intentResult = (IntentResult) obj;
                int mealFragmentConstant = UpdatePrivaVexMealFragment.CONSTANT;
                Intrinsics.checkNotNullParameter(mealFragment, "this$0");
                Intrinsics.checkNotNullParameter(intentResult, "it");
                UpdatePrivaVexMealViewModel viewModel = mealFragment.getViewModel();
                // Picks the photo update by result subtype: file-name and bitmap results pass the
                // whole result to their coroutine, a Uri result passes only its first Uri,
                // Canceled changes nothing, and any other subtype throws
                // NoWhenBranchMatchedException.
                if (intentResult instanceof SuccessFileName) {
                    viewModel.updateMealPhoto(new OnProfilePictureSelectedCoroutine(viewModel, intentResult, null));
                } else if (intentResult instanceof SuccessUri) {
                    Uri firstImageUri = CollectionsKt2.firstOrNull(((SuccessUri) intentResult).uris);
                    // With an empty Uri list firstOrNull gives null and no photo update is
                    // started; with two Uris only the first one is used.
                    if (firstImageUri != null) {
                        viewModel.updateMealPhoto(new OnProfilePictureUriSelectedCoroutine(viewModel, firstImageUri, null));
                    }
                } else if (intentResult instanceof SuccessBitmap) {
                    viewModel.updateMealPhoto(new OnProfilePictureFallbackCoroutine(viewModel, intentResult, null));
                } else if (!(intentResult instanceof Canceled)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 7:
                MeasurementTypeDetailsFragment detailsFragment = (MeasurementTypeDetailsFragment) this.receiver;
                ValueFlag valueFlag = (ValueFlag) obj;
                Map<Integer, TemporalScope> map = MeasurementTypeDetailsFragment.indexToScope;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                ChartScreenBinding chartScreenBinding = detailsFragment.binding;
                // A null binding makes checkNotNull throw, so this branch must only run while the
                // binding is set.
                Intrinsics.checkNotNull(chartScreenBinding);
                Float value;
                // The value is read only when the flag is true; a false flag leaves value null,
                // which removes any goal line without drawing a new one.
                if (((Boolean) valueFlag.flag).booleanValue()) {
                    value = (Float) valueFlag.value;
                } else {
                    value = null;
                }
                LineChart lineChart = chartScreenBinding.chart;
                // Clearing first means the right axis holds at most one limit line after this
                // branch, the one added below or none.
                if (!lineChart.getAxisRight().mLimitLines.isEmpty()) {
                    lineChart.getAxisRight().mLimitLines.clear();
                }
                if (value != null) {
                    YAxis axis = lineChart.getAxisRight();
                    float floatValue2 = value.floatValue();
                    LimitLine.LimitLabelPosition position = LimitLine.LimitLabelPosition.RIGHT_TOP;
                    Typeface typeface = FontResources.getFont(co.torravel.mivemex.common.ui.R.font.geomanist_book, lineChart.getContext());
                    LimitLine limitLine = new LimitLine();
                    // Later assignments in this block replace these starting values: mLimit
                    // becomes the goal value and the colours come from the theme, so a goal of 70
                    // puts the line at 70 on the right axis.
                    limitLine.mLimit = 0.0f;
                    limitLine.mLineWidth = 2.0f;
                    limitLine.mLineColor = Color.rgb(237, 91, 91);
                    limitLine.mTextStyle = Paint.Style.FILL_AND_STROKE;
                    limitLine.mLabel = "";
                    limitLine.mDashPathEffect = null;
                    limitLine.mLabelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP;
                    limitLine.mLimit = floatValue2;
                    limitLine.mLabelPosition = position;
                    // Dash and gap both use the same dimension, so dashes and gaps are equal in
                    // length, and the phase of 0 starts the pattern with a dash.
                    float dimensionPixelSize = lineChart.getResources().getDimensionPixelSize(R.dimen.measurement_chart_goal_dash);
                    float dimensionPixelSize2 = lineChart.getResources().getDimensionPixelSize(R.dimen.measurement_chart_goal_dash);
                    limitLine.mDashPathEffect = new DashPathEffect(new float[]{dimensionPixelSize, dimensionPixelSize2}, 0.0f);
                    limitLine.mLineWidth = Utils.c(2.0f);
                    limitLine.a();
                    // Line and label colours come from theme attributes on the chart's context,
                    // replacing the fixed colour set earlier.
                    limitLine.mLineColor = CollectFlowExtensions.resolveColorAttribute(lineChart, co.torravel.mivemex.common.ui.R.attr.coral_300);
                    limitLine.mTextColor = CollectFlowExtensions.resolveColorAttribute(lineChart, co.torravel.mivemex.common.ui.R.attr.coral_500);
                    limitLine.b = Utils.c(0.0f);
                    limitLine.mTypeface = typeface;
                    axis.mLimitLines.add(limitLine);
                    axis.mLimitLines.size();
                }
                lineChart.g();
                // Invalidate redraws the chart so the removed or added goal line shows right away.
                lineChart.invalidate();
                return Unit.INSTANCE;
            case 8:
                PatientsFragment patientsFragment = (PatientsFragment) this.receiver;
                long longValue2 = ((Long) obj).longValue();
                int patientsConstant = PatientsFragment.ZERO;
                Intrinsics.checkNotNullParameter(patientsFragment, "this$0");
                // The flag is raised before the coroutine is launched and is not cleared in this
                // branch.
                patientsFragment.openPatientDetailsInProgress = true;
                PatientsViewModel viewModel2 = patientsFragment.getViewModel();
                BuildersKt.q(ViewModelKt.getViewModelScope(viewModel2), null, null, new OpenPatientDetails(viewModel2, longValue2, null), 3);
                return Unit.INSTANCE;
            case 9:
                PhysicalActivitiesActivity activitiesActivity = (PhysicalActivitiesActivity) this.receiver;
                OnBackPressedBuilder addCallback = (OnBackPressedBuilder) obj;
                int requestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activitiesActivity, "this$0");
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                // As the task root this activity has nothing beneath it in its task, so it first
                // opens the dashboard with page extra 1 and then finishes; otherwise finishing
                // alone returns to the activity below it.
                if (activitiesActivity.isTaskRoot()) {
                    Intent dashboardIntent = new Intent(activitiesActivity, PatientDashboardActivity.class);
                    PatientScreen.Companion companion = PatientScreen.Companion;
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activitiesActivity.startActivity(dashboardIntent.putExtra("patient_dashboard_activity.extra.page", 1)
                            .setFlags(67108864));
                    activitiesActivity.finish();
                } else {
                    activitiesActivity.finish();
                }
                return Unit.INSTANCE;
            case 10:
                GalbeTorFragment preferencesFragment = (GalbeTorFragment) this.receiver;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // The error itself is not inspected here; handling it is left to the fragment's
                // handleError.
                preferencesFragment.handleError(error);
                return Unit.INSTANCE;
            case 11:
                GalbeTorUiState galbeTorUiState = (GalbeTorUiState) this.receiver;
                MeasurementUnitOption.LengthUnit lengthOption = (MeasurementUnitOption.LengthUnit) obj;
                Intrinsics.checkNotNullParameter(galbeTorUiState, "$galbeTorUiState");
                Intrinsics.checkNotNullParameter(lengthOption, "it");
                GalbeTorUiState.PreferenceState.LengthUnitOfMeasurement lengthUnitOfMeasurement = galbeTorUiState.lengthUnitOfMeasurement;
                // True only when the option's unit is the one held in the state; if the state has
                // no length unit the comparison is against null, so only an option whose unit is
                // null matches, and a state holding unit U matches only the option holding U.
                return Boolean.valueOf(lengthOption.unit == (lengthUnitOfMeasurement != null ? lengthUnitOfMeasurement.unitOfMeasurement : null));
            case 12:
                SignUpPatientViewModel signUpPatientViewModel = (SignUpPatientViewModel) this.receiver;
                Intent resultIntent = (Intent) obj;
                Intrinsics.checkNotNullParameter(signUpPatientViewModel, "$signUpPatientViewModel");
                // The new state is derived from the value just read, with a patient sub-state copy
                // carrying freshly fetched gender items; if another writer changes the flow in
                // between, compareAndSet fails and the loop reads again and rebuilds the copy.
                MutableStateFlow mutableStateFlow = signUpPatientViewModel.state;
                Object expectedState;
                SignUpPatientUiState signUpPatientUiState;
                // Retry until the state update is applied atomically.
                do {
                    Object currentState;
                    expectedState = currentState = mutableStateFlow.getValue();
                    signUpPatientUiState = (SignUpPatientUiState) currentState;
                } while (!mutableStateFlow.compareAndSet(expectedState,
                        SignUpPatientUiState.copy$default(signUpPatientUiState, null, null, null, false, null, null, null, null, null, null, null, null, null,
                        SignUpPatientUiState.PatientUiState.copy$default(signUpPatientUiState.patientUiState, null, null, signUpPatientViewModel.getGenderItems(), 3), null, null, null, 122879)));
                return Unit.INSTANCE;
            case 13:
                UnitOfMeasurement lengthUnitOfMeasurement2 = (UnitOfMeasurement) this.receiver;
                UnitOption.LengthUnit lengthUnitOption = (UnitOption.LengthUnit) obj;
                Intrinsics.checkNotNullParameter(lengthUnitOfMeasurement2, "$lengthUnitOfMeasurement");
                Intrinsics.checkNotNullParameter(lengthUnitOption, "it");
                // Identity comparison of the option's unit with the captured unit: the option
                // holding the same unit as the receiver yields true and every other option yields
                // false.
                return Boolean.valueOf(lengthUnitOption.unit == lengthUnitOfMeasurement2);
            case 14:
                KeyboardActionHandler keyboardActionHandler = (KeyboardActionHandler) this.receiver;
                // The scope argument is only null-checked; what happens depends on the receiver
                // alone, and a null handler turns the key action into a no-op.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                if (keyboardActionHandler != null) {
                    keyboardActionHandler.perform();
                }
                return Unit.INSTANCE;
            default:
                // Starts three subscriptions, each reporting failures to ERROR_CONSUMER and each
                // handed to the view model's disposables, then returns a paging flow for the same
                // date.
                WaterIntakeViewModel waterIntakeViewModel = (WaterIntakeViewModel) this.receiver;
                LocalDate date = (LocalDate) obj;
                // The sync result for the date is delivered to a WaterIntakeSumConsumer built from
                // the view model and that same date.
                AsyncResult logsResult = ((WaterIntakeLogSyncer) waterIntakeViewModel.repository).sync(date);
                WaterIntakeSumConsumer consumer = new WaterIntakeSumConsumer(waterIntakeViewModel, date);
                ErrorHandlers.ErrorConsumer errorConsumer = ErrorHandlers.ERROR_CONSUMER;
                CallbackSingleObserver callbackSingleObserver = new CallbackSingleObserver(consumer, errorConsumer);
                logsResult.subscribe(callbackSingleObserver);
                CompositeDisposable compositeDisposable = waterIntakeViewModel.disposables;
                compositeDisposable.c(callbackSingleObserver);
                PrivaVexRepository privaVexQuery = (PrivaVexRepository) waterIntakeViewModel.dataSource;
                // getClass dereferences the source, so a null dataSource fails here with
                // NullPointerException before any query is built.
                privaVexQuery.getClass();
                ObservableWrapper observableWrapper = new ObservableWrapper(new QueryCallable(2, privaVexQuery, date));
                MultiFunctionMapper multiFunctionMapper = new MultiFunctionMapper(1);
                // The query is wrapped, mapped by MultiFunctionMapper and asked to subscribe on
                // RxJava's IO scheduler, and its result goes to a ShoppingListEventHandler bound
                // to the view model.
                AsyncResult waterIntakeResult = new MappedSource(observableWrapper, multiFunctionMapper).subscribeOn(Schedulers.io()).observeOnMain();
                ShoppingListEventHandler shoppingListEventHandler = new ShoppingListEventHandler(waterIntakeViewModel, 3);
                CallbackSingleObserver callbackMaybeObserver = new CallbackSingleObserver(shoppingListEventHandler, errorConsumer);
                waterIntakeResult.subscribe(callbackMaybeObserver);
                compositeDisposable.c(callbackMaybeObserver);
                androidx.lifecycle.MutableLiveData<UnitOfMeasurement> liveData = waterIntakeViewModel.unitLiveData;
                // A null unitLiveData fails here at once, before any observer is built.
                Objects.requireNonNull(liveData);
                LiveDataSetter liveDataSetter = new LiveDataSetter(liveData, 1);
                AsyncResult logSubscription = waterIntakeViewModel.logSubscription;
                logSubscription.getClass();
                CallbackSingleObserver callbackSingleObserver2 = new CallbackSingleObserver(liveDataSetter, errorConsumer);
                // The view model's existing logSubscription is subscribed once more on every call
                // and feeds a LiveDataSetter that wraps unitLiveData.
                logSubscription.subscribe(callbackSingleObserver2);
                compositeDisposable.c(callbackSingleObserver2);
                PagingConfig pagingConfig = new PagingConfig(Integer.MAX_VALUE);
                ActionBlock actionBlock = new ActionBlock(9, waterIntakeViewModel, date);
                // When the action block is a Creatable, its create method is wrapped as a
                // Reference factory; otherwise it is wrapped as a Lambda factory. Either one, with
                // the config and the view model's dataSyncer, builds the PageLoader whose flow,
                // passed through PagingFlows.wrap, is what invoke returns.
                return PagingFlows.wrap(new PageLoader((Object) actionBlock instanceof Creatable ? new PagerFactories.Reference(1, actionBlock, Creatable.class, "create", "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) : new PagerFactories.Lambda(actionBlock, null), null, pagingConfig, waterIntakeViewModel.dataSyncer).flow);
        }
    }
}
