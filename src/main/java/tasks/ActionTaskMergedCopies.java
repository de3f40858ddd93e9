/*
 * Runs one of several unrelated actions, chosen by an int kind, with a target object and an
 * argument stored at construction. run casts both to the types its branch expects, so a kind
 * paired with other objects fails with a ClassCastException. The branches store a conversation,
 * update a weekly workout widget, run a runnable under a thread priority and StrictMode policy,
 * settle a future or a Play services task from a computed result, or pass on a built trace record.
 */
package tasks;

import android.os.StrictMode;

import co.torravel.mivemex.elrador.ui.widget.PhysicalActivityWeekWorkoutWidgetView;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import conversation.ConversationEntity;

import executors.DelegatingScheduledFuture;
import executors.ThreadConfig;

import app.search.ui.FitnessUiState;

import java.util.concurrent.Callable;

import perfmetrics.ProcessState;
import perfmetrics.TraceRecord;

import app.conversation2.ConversationRepository;

import rpc.ResultSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind selects the action; target and arg are cast to the types that kind expects.
 *
 * The branches that R8 had merged into ActionTask besides kind 3 (the appointments page's deferred page submission), moved here unchanged: no class in the build creates them (kind 5's only builder, app/image3/BitmapLoadTask, and the users of the others are out of the build); each goes back into ActionTask when its builder joins it. Not in the build.
 */
final class ActionTaskMergedCopies implements Runnable {
    /**
     * Kinds 0, 1, 2, 4, 5 and 6 have their own case; any other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    ActionTaskMergedCopies(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Read only by case 2, where it turns true just when the maximum is positive.
        boolean hasProgressMax = false;
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase database = (QueryInterceptorDatabase) this.target;
                String query = (String) this.arg;
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            case 1:
                ((ConversationRepository) this.target).database.conversationDao.insert(new ConversationEntity[]{(ConversationEntity) this.arg});
                return;
            case 2:
                PhysicalActivityWeekWorkoutWidgetView physicalActivityWeekWorkoutWidgetView = (PhysicalActivityWeekWorkoutWidgetView) this.target;
                FitnessUiState fitnessUiState = (FitnessUiState) this.arg;
                int requestCode = PhysicalActivitiesActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(physicalActivityWeekWorkoutWidgetView, "$this_with");
                Intrinsics.checkNotNullParameter(fitnessUiState, "$fitnessUiState");
                physicalActivityWeekWorkoutWidgetView.setProgressCurrent(fitnessUiState.progressCurrent);
                int progressMax = fitnessUiState.progressMax;
                // A maximum of 0 gives setMaxLabel(0, false); a maximum of 7 gives setMaxLabel(7,
                // true).
                if (progressMax > 0) {
                    hasProgressMax = true;
                }
                physicalActivityWeekWorkoutWidgetView.setMaxLabel(progressMax, hasProgressMax);
                return;
            case 4:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.arg;
                // The priority and policy are set on the current thread before the runnable runs,
                // and they stay on that thread afterwards; a null policy leaves the existing one
                // in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 5:
                Callable callable = (Callable) this.target;
                DelegatingScheduledFuture.Completer completer = (DelegatingScheduledFuture.Completer) this.arg;
                try {
                    // Any Exception thrown by call settles the outer future exceptionally instead
                    // of reaching run's caller; an Error still propagates.
                    Object result = callable.call();
                    ((DelegatingScheduledFuture.FutureCompleter) completer).outer.set(result);
                    return;
                } catch (Exception e) {
                    ((DelegatingScheduledFuture.FutureCompleter) completer).outer.setException(e);
                    return;
                }
            case 6:
                ResultSource resultSource = (ResultSource) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg;
                // Throws a NullPointerException here when the source is null, before fetch is
                // tried.
                resultSource.getClass();
                try {
                    // Either fetch's result or its exception settles the task, so anything waiting
                    // on it is released in both cases.
                    taskCompletionSource.setResult(resultSource.fetch());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            default:
                // Builds the trace record from the builder and hands it on with the
                // foreground-background process state.
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                com.google.protobuf.q_2.a_2 builder = (TraceRecord.Builder) this.arg;
                Timer timer = AppStartTrace.I;
                appStartTrace.getClass();
                appStartTrace.n.c((TraceRecord) builder.n(), ProcessState.FOREGROUND_BACKGROUND);
                return;
        }
    }
}
