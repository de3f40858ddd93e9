/*
 * Each callback casts the shared target and acts on it. dispatch uses kind to choose between
 * showing a dashboard error and adding a quick amount to the water-intake input, with a debounced
 * submit. then(Object) uses kind to choose between subscribing to a messaging topic and returning
 * a remote config response. The other callbacks ignore kind and make one call on their target:
 * deliver picked photos, save event queue state, convert dp to pixels, evaluate a biased transfer
 * curve, report a remote config failure, process a queued job or count down a latch.
 */
package app.functions;

import activityresult.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import core.ExecutorHolder;
import dates.DateUtils;
import display.DisplayHolder;
import events.EventQueue;
import jobs.QueuedJob;
import app.util.event.EventObserver;
import photo.ActivityPhotoPicker;
import photo.BasePhotoPicker;
import runnables.DeferredRunnable;
import state.StateCallback;
import app.text.StringUtils;
import topics.TopicManager;
import topics.TopicSubscription;
import app.ui.tasks.UiRunnable;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.ruesga.timelinechart.TimelineChartView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/*
 * The callbacks that R8 had merged into ResultDispatcher beside the water-intake chart's item
 * click (TimelineChartView.OnClickItemListener, kind 5), moved here unchanged: nothing in the
 * build creates ResultDispatcher for them (their screens are out of the build); each goes back,
 * with its interface, when its builder joins. Not in the build.
 */
final class ResultDispatcherMergedCopies implements TransferFunction, UiRunnable, EventObserver.EventCallback, ActivityResultCallback, StateCallback, Continuation, SuccessContinuation, OnFailureListener {
    // Selects which of the captured behaviours the shared callbacks run.
    public final int kind;
    /**
     * This is the receiver of every callback. Its runtime type must match the method invoked and,
     * for dispatch and then(Object), the branch kind selects.
     */
    public final Object target;

    ResultDispatcherMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispatch(Object value) {
        // Kind 3 shows the error. Every other kind runs the amount handler.
        switch (kind) {
            case 3: {
                PatientDashboardWidgetsFragment fragment = (PatientDashboardWidgetsFragment) target;
                Throwable error = (Throwable) value;
                int stability = PatientDashboardWidgetsFragment.STABILITY;
                fragment.showError(error);
                return;
            }
            default: {
                RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
                Integer amount = (Integer) value;
                // Unboxing a null amount throws NullPointerException before any lock is taken.
                int intValue = amount;
                // Locking the activity makes the edit, the keyboard hide and the rescheduling of
                // the submit one step for other code that locks it too.
                synchronized (activity) {
                    Editable text = activity.binding.amountInput.getText();
                    // A null Editable skips everything, including the rescheduling of the submit.
                    if (text != null) {
                        String current = text.toString();
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = ContextCompat.getSystemService(activity, InputMethodManager.class);
                            // The keyboard is hidden only when a view has focus and the input
                            // method is active.
                            if (inputMethodManager != null && inputMethodManager.isActive()) {
                                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                        // An empty input takes the amount alone. Otherwise the amount is appended
                        // after a plus sign, so "250" and 100 give "250+100".
                        if (StringUtils.isEmpty(current)) {
                            activity.binding.amountInput.setText(String.valueOf(intValue));
                        } else {
                            String combined = String.format(Locale.getDefault(), "%s+%d", current, amount);
                            // A combined text of 22 characters or more is not set, so that amount
                            // is dropped, but the submit is still rescheduled.
                            if (combined.length() < 22) {
                                activity.binding.amountInput.setText(combined);
                            }
                        }
                        DeferredRunnable pending = activity.pendingSubmit;
                        if (pending != null) {
                            // Removing the earlier runnable restarts the countdown, so a quick
                            // series of taps leads to one submit after the last tap.
                            activity.binding.amountInput.removeCallbacks(pending);
                        }
                        activity.pendingSubmit = new DeferredRunnable(activity, 4);
                        // A sum of several amounts is submitted sooner than a single one.
                        if (String.valueOf(activity.binding.amountInput.getText()).split("\\+").length >= 2) {
                            activity.binding.amountInput.postDelayed(activity.pendingSubmit, 300L);
                        } else {
                            activity.binding.amountInput.postDelayed(activity.pendingSubmit, 800L);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onUrisPicked(Object result) {
        BasePhotoPicker picker = (ActivityPhotoPicker) target;
        List uris = (List) result;
        picker.onPhotosSelected(uris);
    }

    @Override
    public final void saveState(Bundle bundle) {
        ((EventQueue) target).stateHolder.saveState(bundle);
    }

    public final float dpToPx(float dp) {
        // The result is density times dp, so a density of 2.0 and 16 dp give 32 px.
        return ((DisplayHolder) target).metrics.getDensity() * dp;
    }

    // Power segment at or above the threshold, linear segment below it, each with its own bias.
    @Override
    public final double applyCurve(double x) {
        TransferCurve curve = (TransferCurve) target;
        double scale = curve.scale;
        double result;
        // For example, with threshold 0.5, an x of 0.2 gives linearBias + 0.2 × linearSlope, while
        // an x of 0.6 gives (scale × 0.6 + offset) raised to gamma, plus powerBias.
        if (x >= curve.threshold) {
            result = Math.pow(scale * x + curve.offset, curve.gamma) + curve.powerBias;
        } else {
            double linear = curve.linearSlope * x;
            result = curve.linearBias + linear;
        }
        return result;
    }

    @Override
    public final void onFailure(Exception e) {
        RemoteConfigManager.a((RemoteConfigManager) target, e);
    }

    @Override
    public final void run() {
        ((QueuedJob) target).process();
    }

    @Override
    public final Task then(Object value) {
        // Kind 11 subscribes to a topic. Any other kind returns the remote config response.
        switch (kind) {
            case 11: {
                String topic = (String) target;
                TopicManager topicManager = (TopicManager) value;
                com.google.firebase.messaging.a_2 messagingState = FirebaseMessaging.m;
                // The task returned is the one from enqueue, not from the later syncIfNeeded call.
                Task<Void> task = topicManager.enqueue(new TopicSubscription("S", topic));
                topicManager.syncIfNeeded();
                return task;
            }
            default: {
                com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) target;
                com.google.firebase.remoteconfig.internal.b_2 fetched = (com.google.firebase.remoteconfig.internal.b_2) value;
                int[] codes = com.google.firebase.remoteconfig.internal.c_2.k;
                // The result is an already-completed task holding the target, whatever value is
                // passed.
                return Tasks.forResult(response);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = ExecutorHolder.executor;
        // The latch is counted down once per call, and the continuation always yields null.
        latch.countDown();
        return null;
    }
}
