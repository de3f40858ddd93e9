/*
 * Dispatches unrelated callbacks through one class: each interface method casts target to the type
 * it expects, and the methods with several branches (onEvent, onRefresh) pick the branch from
 * kind, falling to the default branch for any other value. The event-store, picker, curve, failure
 * and topic methods ignore kind entirely, so a wrong target type only shows up as a
 * ClassCastException when the callback fires. View-model state changes go through compareAndSet
 * loops on their state flows, and any coroutine work is launched only after the swap has
 * succeeded.
 */
package app.functions;

import androidx.activity.result.ActivityResultCallback;

import android.database.Cursor;
import android.util.SparseArray;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.event.Encoding;
import app.ui2.BaseFragment;
import app.util.event.EventObserver;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.enums.ProfessionalDashboardPage;
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;
import co.torravel.mivemex.measurement.view.MeasurementsFragment;
import co.torravel.mivemex.shoppinglist.ui.ShoppingListsFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import coroutines.CoroutineLauncher;

import eventmetrics.DroppedEventLog;

import eventstore.EventStore;

import kotlinx.coroutines.flow.MutableStateFlow;

import privavex.adapter.GroupAdapter;

import kotlinbase.Unit2;

import kotlinfunctions.Function1;

import kotlin.jvm.internal.Intrinsics;

import mealplan.draft.observers.CheckForUpdatesCoroutine;
import mealplan.draft.observers.DraftCoroutineErrorHandler;
import mealplan.draft.observers.DraftMealPlanViewModel;
import mealplan.state.DraftMealPlanUiState;

import picker.PickerResultState;

import reactive.ResultEmitter;

import reactiveimpl.CreateSource;

import reactiveplugins.ErrorPlugins;

import app.search.ui.SearchPhysicalActivityUiState;

import shoppinglist.state.ShoppingListsState;
import shoppinglist.viewmodel.ShoppingListsViewModel;

import topics.TopicOperation;
import topics.TopicSubscriber;

public final class CallbackHandlers implements AccountMessageHandler, EventObserver.EventCallback, OnFailureListener, SwipeRefreshLayout.OnRefreshListener, GroupAdapter.GroupListener, ActivityResultCallback, EventStore.Function, SuccessContinuation {
    public final int kind;
    public final Object target;

    public CallbackHandlers(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Each cursor row gives a count from column 0 and a name from column 1, recorded as
        // dropped with reason MAX_RETRIES_REACHED; an empty cursor records nothing, and the method
        // always returns null.
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        eventStore.getClass();
        while (cursor.moveToNext()) {
            eventStore.recordDroppedEvents(cursor.getInt(0), DroppedEventLog.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void onEvent(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ProfessionalDashboardActivity professionalDashboardActivity = (ProfessionalDashboardActivity) target;
                // A true event moves the pager to its first page; false does nothing, and a null
                // Boolean throws when unboxed.
                Boolean bool = (Boolean) obj;
                int stability = ProfessionalDashboardActivity.STABILITY;
                professionalDashboardActivity.getClass();
                if (bool.booleanValue()) {
                    ViewPager2 viewPager2 = professionalDashboardActivity.viewPager;
                    SparseArray<ProfessionalDashboardPage> pages = ProfessionalDashboardPage.PAGES;
                    viewPager2.setCurrentItem(0);
                    return;
                }
                return;
            default:
                // Any kind other than 1 lands here and forwards the throwable to the fragment's
                // emitError; a null fragment fails the Kotlin parameter check first.
                BaseFragment measurementsFragment = (MeasurementsFragment) target;
                Throwable th = (Throwable) obj;
                int unsetId = MeasurementsFragment.UNSET_ID;
                Intrinsics.checkNotNullParameter(measurementsFragment, "this$0");
                measurementsFragment.emitError(th);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Forwards the picker result unchanged to the stored function; either argument being null
        // throws from the Kotlin null checks before invoke runs.
        Function1 onPickerResult = (Function1) this.target;
        PickerResultState resultState = (PickerResultState) obj;
        Intrinsics.checkNotNullParameter(onPickerResult, "$onPickerResult");
        Intrinsics.checkNotNullParameter(resultState, "resultState");
        onPickerResult.invoke(resultState);
    }

    @Override
    public final void onRefresh() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                DraftMealPlanFragment draftMealPlanFragment = (DraftMealPlanFragment) target;
                int defaultPosition = DraftMealPlanFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(draftMealPlanFragment, "this$0");
                final DraftMealPlanViewModel mealPlanViewModel = draftMealPlanFragment.getMealPlanViewModel();
                // The read-modify-write is retried until compareAndSet wins, so a concurrent
                // change to uiState is never overwritten; the update coroutine is launched exactly
                // once, after the successful swap.
                do {
                    MutableStateFlow mutableStateFlow = mealPlanViewModel.uiState;
                    Object value = mutableStateFlow.getValue();
                    DraftMealPlanUiState draftMealPlanUiState = (DraftMealPlanUiState) value;
                    if (mutableStateFlow.compareAndSet(value, DraftMealPlanUiState.copy$default(draftMealPlanUiState, true, false, null, null, null, false, false, null, null, null, null, null, false, null, null, false, null, false, 262142))) {
                        DraftCoroutineErrorHandler errorHandler = new DraftCoroutineErrorHandler(mealPlanViewModel);
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mealPlanViewModel), errorHandler, null, new CheckForUpdatesCoroutine(mealPlanViewModel, null), 2);
                        return;
                    }
                } while (true);
            case 7:
                // Kind 7 only calls the screen state's onRefresh function; no state is touched
                // here.
                SearchPhysicalActivityUiState searchPhysicalActivityUiState = (SearchPhysicalActivityUiState) target;
                Intrinsics.checkNotNullParameter(searchPhysicalActivityUiState, "$uiState");
                searchPhysicalActivityUiState.onRefresh.invoke();
                return;
            default:
                ShoppingListsFragment shoppingListsFragment = (ShoppingListsFragment) target;
                int zero = ShoppingListsFragment.zero;
                Intrinsics.checkNotNullParameter(shoppingListsFragment, "this$0");
                ShoppingListsViewModel viewModel = shoppingListsFragment.getViewModel();
                // Same retry-until-swap pattern as kind 3, but nothing is launched afterwards: the
                // refresh only replaces the state through copy$default and returns.
                do {
                    MutableStateFlow mutableStateFlow2 = viewModel.state;
                    Object value2 = mutableStateFlow2.getValue();
                    ShoppingListsState shoppingListsState = (ShoppingListsState) value2;
                    if (mutableStateFlow2.compareAndSet(value2, ShoppingListsState.copy$default(shoppingListsState, null, null, null, null, false, false, Unit2.INSTANCE, false, 191))) {
                        return;
                    }
                } while (true);
        }
    }

    @Override
    public final double transform(double x) {
        // Inputs at or above threshold * linearScale take the power branch, lower ones are divided
        // by linearScale. With gamma 2, offset 0, scale 1, threshold 0.5 and linearScale 0.2 the
        // break point is 0.1: x = 0.25 gives sqrt(0.25) = 0.5, x = 0.05 gives 0.05 / 0.2 = 0.25,
        // and any negative x takes the linear branch.
        TransferCurveParams params = (TransferCurveParams) this.target;
        double scale = params.scale;
        double threshold = params.threshold;
        double linearScale = params.linearScale;
        double breakPoint = threshold * linearScale;
        double offset = params.offset;
        double gamma = params.gamma;
        return x >= breakPoint ? (Math.pow(x, 1.0d / gamma) - offset) / scale : x / linearScale;
    }

    @Override
    public final void onFailure(Exception exc) {
        ResultEmitter emitter = (ResultEmitter) this.target;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(exc, "it");
        // When tryOnError returns false, the exception is handed to ErrorPlugins.onError rather
        // than dropped.
        if (((CreateSource.SourceEmitter) emitter).tryOnError(exc)) {
            return;
        }
        ErrorPlugins.onError(exc);
    }

    @Override
    public final Task then(Object obj) {
        String str = (String) this.target;
        // The topic operation is queued first, then startSync runs, and the queued task is
        // returned so the continuation chain finishes when that operation does.
        TopicSubscriber subscriber = (TopicSubscriber) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        subscriber.getClass();
        Task<Void> task = subscriber.enqueue(new TopicOperation("U", str));
        subscriber.startSync();
        return task;
    }
}
