/*
 * Groups callbacks for event storage, session encoding, curve clamping, measurement saving,
 * activity results, menu clicks, messaging and config activation in one class. Each method casts
 * target to the one type it needs; only apply and onActivityResult read kind, where 6 and 2 pick
 * named branches and any other value takes the default. View-model state changes use compareAndSet
 * retry loops and coroutines launched in the view model's scope, while the Task methods chain Play
 * Services tasks so success and failure flow on to the next stage.
 */
package app.functions;

import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.ViewModelKt;

import app.event.Encoding;
import app.event.Transformer;
import app.measurements.SharedMeasurementsUiState;
import app.shared.BaseRecord;
import app.util.event.EventObserver;

import bundles.BundleBuilder;

import co.torravel.mivemex.R;
import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;
import co.torravel.mivemex.recommendation.ui.RecommendationsFragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.internal.b_2;

import configfetch.ActivationContinuation;
import configfetch.ConfigActivator;

import coroutines.CoroutineLauncher;

import eventstore.EventStore;
import eventstore.EventStoreTask;

import fitness.viewmodel.DisconnectExceptionHandler;
import fitness.viewmodel.FitnessDataViewModel;
import fitness.viewmodel.NotifyGoogleSignInCoroutine;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.concurrent.ExecutorService;

import kotlinbase.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlinranges.RangeUtils;

import kotlintext.StringsKt;
import kotlintext.TextEncodings;

import measurement.Measurement;

import app.measurement2.SharedMeasurementsViewModel;

import navutil.ComposeNodeUtils;

import physicalactivity.viewmodel.ActivityLogViewModel;
import physicalactivity.viewmodel.LoadFromPhysicalActivityCoroutine;

import recommendation.viewmodel.OpenConversationsUpdate;
import co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel;

import reportfiles.TaskExecutors;

import sessions.SessionEvent;
import sessions.SessionEventSender;
import sessions.SessionEvents;

import syncguard.SyncGuard;

import topics.TopicSubscriber;

public final class TaskCallbacks implements AccountMessageHandler, EventObserver.EventCallback, ActivityResultCallback, Toolbar.OnMenuItemClickListener, SyncGuard.ConsentCallback, EventStore.Function, Continuation, OnSuccessListener, SuccessContinuation, Transformer {
    public final int kind;
    public final Object target;

    public TaskCallbacks(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        // Delegates straight to the stored task's perform and returns its result unchanged.
        return ((EventStoreTask) this.target).perform();
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                EventStore eventStore = (EventStore) target;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                eventStore.getClass();
                // Dropped-event rows are deleted before the upload time is stamped with the store
                // clock's current time; both statements run on the database passed in, each is
                // closed after execution, and the method returns null.
                SQLiteStatement compiled = sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped");
                compiled.execute();
                compiled.close();
                compiled = sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime());
                compiled.execute();
                compiled.close();
                return null;
            default:
                SessionEventSender sender = (SessionEventSender) target;
                SessionEvent event = (SessionEvent) obj;
                sender.getClass();
                SessionEvents.INSTANCE.getClass();
                // Any kind other than 6 encodes the session event to JSON and returns its bytes in
                // TextEncodings.DEFAULT_CHARSET; a null from either step fails the Kotlin
                // expression check.
                String json = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
                Intrinsics.checkNotNullExpressionValue(json, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                byte[] bytes = json.getBytes(TextEncodings.DEFAULT_CHARSET);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
        }
    }

    @Override
    public final double transform(double x) {
        UserPropertyDao userPropertyDao = (UserPropertyDao) this.target;
        // Runs the stored curve on x, then bounds the result through RangeUtils.coerceIn with the
        // DAO's minValue and maxValue, so the output range is set by those two fields.
        return RangeUtils.coerceIn(userPropertyDao.curve.transform(x), userPropertyDao.minValue, userPropertyDao.maxValue);
    }

    @Override
    public final void onEvent(final Object obj) {
        NewMeasurementFragment newMeasurementFragment = (NewMeasurementFragment) this.target;
        // The event is cast to Measurement, and its recordId is what the result bundle carries.
        BaseRecord record = (Measurement) obj;
        int emptyFlag = NewMeasurementFragment.EMPTY_FLAG;
        Intrinsics.checkNotNullParameter(newMeasurementFragment, "this$0");
        // Shows the saved message with duration 1 (Toast.LENGTH_LONG) before any navigation work.
        Toast.makeText(newMeasurementFragment.requireContext(), newMeasurementFragment.getResources().getString(R.string.activity_record_weight_saved), 1).show();
        androidx.navigation.e_2 navController = ComposeNodeUtils.findNavController(newMeasurementFragment);
        Bundle bundle = BundleBuilder.bundleOf(new Pair<>("extra_measurement_id", record.recordId));
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // The id bundle is stored under result_measurement_created only when n() returns an entry
        // and its b() is non-null; otherwise nothing is stored and the method carries on.
        androidx.navigation.d_2 previousEntry = navController.n();
        if (previousEntry != null) {
            Z_2 savedState = previousEntry.b();
            if (savedState != null) {
                savedState.e(bundle, "result_measurement_created");
            }
        }
        SharedMeasurementsViewModel sharedMeasurementsViewModel = (SharedMeasurementsViewModel) newMeasurementFragment.detailsViewModel.getValue();
        // Keeps subtitle and sets the second field to true, retrying until compareAndSet succeeds;
        // s() on the navigation controller runs only after that swap, once.
        do {
            MutableStateFlow mutableStateFlow = sharedMeasurementsViewModel.state;
            Object value = mutableStateFlow.getValue();
            String str = ((SharedMeasurementsUiState) value).subtitle;
            ((SharedMeasurementsUiState) value).getClass();
            if (mutableStateFlow.compareAndSet(value, new SharedMeasurementsUiState(str, true))) {
                ComposeNodeUtils.findNavController(newMeasurementFragment).s();
                return;
            }
        } while (true);
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                PatientDashboardWidgetsFragment patientDashboardWidgetsFragment = (PatientDashboardWidgetsFragment) target;
                ActivityResult activityResult = (ActivityResult) obj;
                int widgetsStability = PatientDashboardWidgetsFragment.STABILITY;
                Intrinsics.checkNotNullParameter(patientDashboardWidgetsFragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Only when m equals -1 does the fitness view model's prepare run, followed by the
                // coroutine launch with a DisconnectExceptionHandler; any other value leaves
                // everything unchanged.
                if (activityResult.m == -1) {
                    FitnessDataViewModel fitnessViewModel = patientDashboardWidgetsFragment.getFitnessViewModel();
                    DisconnectExceptionHandler handler = new DisconnectExceptionHandler(fitnessViewModel);
                    fitnessViewModel.prepare();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(fitnessViewModel), handler, null, new NotifyGoogleSignInCoroutine(fitnessViewModel, null), 2);
                    return;
                }
                return;
            default:
                final PhysicalActivityRecordActivity physicalActivityRecordActivity = (PhysicalActivityRecordActivity) target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int recordStability = PhysicalActivityRecordActivity.STABILITY;
                Intrinsics.checkNotNullParameter(physicalActivityRecordActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.m == -1) {
                    Intent intent = activityResult2.n;
                    // A null intent or missing extras stops here; duration defaults to 0 when
                    // absent and is narrowed to int for the coroutine.
                    Bundle bundle = intent != null ? intent.getExtras() : null;
                    if (bundle != null) {
                        final String string = bundle.getString("physical.activities.search.activity.id");
                        final long duration = bundle.getLong("physical_activity_record.extra.activity_duration", 0L);
                        // A null id, or one for which StringsKt.M returns true, ends the callback
                        // without loading anything.
                        if (string == null || StringsKt.M(string)) {
                            return;
                        }
                        ActivityLogViewModel activityLogViewModel = physicalActivityRecordActivity.getActivityLogViewModel();
                        // This launch passes no error handler, unlike the fitness branch, and the
                        // coroutine gets the view model, the id and the narrowed duration.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activityLogViewModel), null, null, new LoadFromPhysicalActivityCoroutine(activityLogViewModel, string, (int) duration, null), 3);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RecommendationsFragment recommendationsFragment = (RecommendationsFragment) this.target;
        int defaultIndex = RecommendationsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(recommendationsFragment, "this$0");
        // Any menu item other than the one id compared here returns false, leaving it unhandled;
        // the matching item launches the conversations coroutine and returns true.
        if (menuItem.getItemId() != 2131363095) {
            return false;
        }
        RecommendationsViewModel viewModel = recommendationsFragment.getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new OpenConversationsUpdate(viewModel, null), 3);
        return true;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSubscriber subscriber = (TopicSubscriber) obj;
        // Sync starts only when f.b() is true; otherwise the subscriber is left as it is.
        if (firebaseMessaging.f.b()) {
            subscriber.startSync();
        }
    }

    @Override
    public final Task then(Object obj) {
        ConfigActivator activator = (ConfigActivator) this.target;
        Void unused = (Void) obj;
        // Both config tasks are fetched before waiting; whenAllComplete finishes once both end,
        // successful or not, and the continuation then runs on the activator's executor with both
        // tasks so it can inspect each outcome.
        Task<b_2> activatedTask = activator.activatedConfigs.get();
        Task<b_2> defaultTask = activator.defaultConfigs.get();
        // The returned task is the chained one, so callers see the continuation's result, not the
        // raw configs.
        return Tasks.whenAllComplete(activatedTask, defaultTask).continueWithTask(activator.executor, new ActivationContinuation(activator, activatedTask, defaultTask));
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = TaskExecutors.EXECUTOR;
        // Copies the task's outcome into the completion source; the trySet calls return false
        // instead of throwing when the source is already complete. A failed task with no
        // exception, such as a cancelled one, leaves the source untouched.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        if (task.getException() == null) {
            return null;
        }
        taskCompletionSource.trySetException(task.getException());
        return null;
    }
}
