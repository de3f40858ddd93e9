/*
 * Runs one of several unrelated actions on a single target object, picked by kind when run() is
 * called. The constructor fixes both values and run() only reads them, so an instance always
 * performs the same action. The target's runtime type must match the cast of the chosen branch, or
 * run() throws ClassCastException. The branches cover a toolbar collapse, a traced
 * measure-and-layout and semantics pass, activity recreation with a reflective relaunch path, a
 * constraint-gated start of a delegate worker, and small view or cache updates.
 */
package app.back;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.view.menu.h;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.d0_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import async.Dispatcher;
import async.JobHandle;

import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView;

import collection.IntSet;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import constraints.ConstraintChecker;
import constraints.ConstraintJobs;

import app.fitness.history.FitnessStreamFactory;

import futures.BaseFuture;
import futures.SettableResult;

import kotlin.jvm.internal.Intrinsics;

import io.StreamUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.zip.ZipInputStream;

import kotlin.Unit;

import layout.LayoutConstants;

import model.WorkSpec;
import model.WorkSpecDao;

import recreate.ActivityCompatHelper;
import recreate.Recreator;
import recreate.TokenCheck;
import recreate.UnregisterCallbacks;

import tasks.QueuedTask;
import tasks.ResultForwarder;
import tasks.ScheduledTask;

import trackers.TrackerSet;

import tracking.TrackingLog;

import app.worker.Logger;

import workmanager.WorkManagerCore;

import workutil.SameThreadExecutor;

/**
 * Kinds 0, 12 and any other unlisted value fall to the default branch, so target must then be a
 * TextInputLayout. Every other kind fixes its own required target type.
 *
 * The branches that R8 had merged into MultiActionRunnable beside the professional conversation's
 * reply-input focus (kind 8), moved here unchanged: nothing in the build creates MultiActionRunnable
 * for them (library internals and screens out of the build). Not in the build.
 */
final class MultiActionRunnableMergedCopies implements Runnable {

    /**
     * Selects the branch. Kinds 8 and 12, like 0, have no case of their own, so they reach the
     * default branch.
     */
    public final int kind;

    /**
     * The object that the chosen branch casts and acts on. Its required type depends on kind.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, which is the reverse of the field order.
     */
    MultiActionRunnableMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                Toolbar toolbar = (Toolbar) target;
                Toolbar.f_2 expandedPresenter = toolbar.b0;
                h menuItem = null;
                // The item comes from the n field of the toolbar's b0 object. When that object or
                // its item is null, the branch returns without doing anything. The item is read
                // again after the null check, so it is non-null when collapseActionView is called.
                h expandedItem = expandedPresenter == null ? null : expandedPresenter.n;
                if (expandedItem == null) {
                    return;
                }
                if (expandedPresenter != null) {
                    menuItem = expandedPresenter.n;
                }
                menuItem.collapseActionView();
                return;
            }
            case 2: {
                androidx.compose.ui.platform.d_2 composeOwner = (androidx.compose.ui.platform.d_2) target;
                IntSet pendingIds = androidx.compose.ui.platform.d_2.N;
                // Each traced step sits in try/finally, so every Trace.endSection pairs with its
                // beginSection even when the step throws. An exception then skips the reset of J
                // below.
                Trace.beginSection("measureAndLayout");
                try {
                    androidx.compose.ui.platform.a_2 layoutDelegate = composeOwner.d;
                    int marker = LayoutConstants.INIT_MARKER;
                    layoutDelegate.a(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    composeOwner.n();
                } finally {
                    Trace.endSection();
                }
                // J is cleared only after both traced passes have returned normally.
                composeOwner.J = false;
                return;
            }
            case 3: {
                Activity activity = (Activity) target;
                int marker = ActivityCompatHelper.INIT_MARKER;
                // Nothing happens for an activity that is finishing. On API 28 and above the
                // branch calls recreate() directly.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        Class<?> threadClass = Recreator.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class<?> threadClass = Recreator.activityThreadClass;
                        // On API 26 and 27 the reflective relaunch method must exist; below 26
                        // only one of the two perform-stop methods is required. Example: API 27
                        // with relaunchMethod null fails the check and goes straight to the plain
                        // recreate() at the end.
                        boolean relaunchNeeded = sdk == 26 || sdk == 27;
                        Method relaunch = Recreator.relaunchMethod;
                        // Any missing reflection target or failure ends in a plain recreate() below.
                        fallback:
                        {
                            if ((!relaunchNeeded || relaunch != null) && (Recreator.performStopWithReasonMethod != null || Recreator.performStopMethod != null)) {
                                Object token;
                                Object mainThread;
                                Application application;
                                Recreator.LifecycleCheck callbacks;
                                try {
                                    // The token and the main-thread object come from reflective
                                    // fields. If either is null, or any throwable occurs while
                                    // reading them or registering the callbacks, the branch leaves
                                    // the fallback block and runs a plain recreate().
                                    token = Recreator.tokenField.get(activity);
                                    if (token == null) {
                                        break fallback;
                                    }
                                    mainThread = Recreator.mainThreadField.get(activity);
                                    if (mainThread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    // The callbacks are registered before anything is posted or
                                    // relaunched. They are removed only through a later posted
                                    // UnregisterCallbacks, so they stay registered across the
                                    // relaunch.
                                    callbacks = new Recreator.LifecycleCheck(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                } catch (Throwable ignored) {
                                    break fallback;
                                }
                                Handler handler = Recreator.mainHandler;
                                try {
                                    // TokenCheck is posted first and UnregisterCallbacks is posted
                                    // in the finally block, so the unregister is queued after it
                                    // whether or not the relaunch throws.
                                    handler.post(new TokenCheck(callbacks, token));
                                    try {
                                        if (sdk != 26 && sdk != 27) {
                                            activity.recreate();
                                        } else {
                                            // The token is the first of nine positional arguments;
                                            // the others are passed as the fixed values written
                                            // here.
                                            Object[] relaunchArgs = new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE};
                                            relaunch.invoke(mainThread, relaunchArgs);
                                        }
                                    } finally {
                                        handler.post(new UnregisterCallbacks(application, callbacks));
                                    }
                                    // Returning here skips the final recreate(). A throwable from
                                    // posting or relaunching is swallowed and falls through to
                                    // that plain recreate() instead.
                                    return;
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 4:
                Intrinsics.checkNotNullParameter((QueuedTask) target, "this$0");
                throw null;
            case 5:
                Intrinsics.checkNotNullParameter((ScheduledTask) target, "this$0");
                throw null;
            case 6: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                // If the worker's future is already cancelled, the start stops before any lookup.
                if (worker.t.value instanceof BaseFuture.Cancelled) {
                    return;
                }
                // A null or empty delegate class name ends the start with the future set to a new
                // a_3 result.
                String className = worker.n.b.d("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                Logger logger = Logger.getInstance();
                Intrinsics.checkNotNullExpressionValue(logger, "get()");
                if (className == null || className.length() == 0) {
                    int marker = TrackingLog.INIT_MARKER;
                    SettableResult<androidx.work.d_2.a_2> future = worker.t;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new androidx.work.d_2.a_2.a_3());
                    return;
                }
                // The created delegate is stored in u before the null check, so u stays null when
                // creation returns nothing, and the same a_3 result is set.
                androidx.work.d_2 delegate = worker.n.e.b(worker.m, className, worker.q);
                worker.u = delegate;
                if (delegate == null) {
                    int marker = TrackingLog.INIT_MARKER;
                    SettableResult<androidx.work.d_2.a_2> future = worker.t;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new androidx.work.d_2.a_2.a_3());
                    return;
                }
                WorkManagerCore workManager = WorkManagerCore.getInstance(worker.m);
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(applicationContext)");
                WorkSpecDao workSpecDao = workManager.database.workSpecDao();
                String id = worker.n.a.toString();
                Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                // The work spec is looked up by this worker's id string. When there is no matching
                // spec, the future also gets a_3.
                WorkSpec workSpec = workSpecDao.getWorkSpec(id);
                if (workSpec == null) {
                    SettableResult<androidx.work.d_2.a_2> future = worker.t;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    int marker = TrackingLog.INIT_MARKER;
                    future.set(new androidx.work.d_2.a_2.a_3());
                    return;
                }
                TrackerSet trackers = workManager.trackers;
                Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                ConstraintChecker constraints = new ConstraintChecker(trackers);
                Dispatcher dispatcher = workManager.taskExecutor.getDispatcher();
                Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask…r.taskCoroutineDispatcher");
                // Constraint listening starts here. A d0_2 wrapping its handle is added as a
                // listener on the worker's future through a SameThreadExecutor, and this happens
                // before the constraint check, so the listener is in place for every later way the
                // future completes.
                JobHandle job = ConstraintJobs.listen(constraints, workSpec, dispatcher, worker);
                worker.t.addListener(new d0_2(job, 5), new SameThreadExecutor());
                // If the constraints are not all met at start, the future gets a b_2 result and
                // the delegate is never started.
                if (!constraints.allMet(workSpec)) {
                    int marker = TrackingLog.INIT_MARKER;
                    SettableResult<androidx.work.d_2.a_2> future = worker.t;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new androidx.work.d_2.a_2.b_2());
                    return;
                }
                int startMarker = TrackingLog.INIT_MARKER;
                try {
                    androidx.work.d_2 startedDelegate = worker.u;
                    Intrinsics.checkNotNull(startedDelegate);
                    // The delegate's future comes from d(). A ResultForwarder built with kind 1,
                    // the worker and that future is attached as its listener on the executor in
                    // worker.n.c.
                    BaseFuture startFuture = startedDelegate.d();
                    Intrinsics.checkNotNullExpressionValue(startFuture, "delegate!!.startWork()");
                    ResultForwarder forwarder = new ResultForwarder(1, worker, startFuture);
                    startFuture.addListener(forwarder, worker.n.c);
                    return;
                } catch (Throwable throwable) {
                    int failureMarker = TrackingLog.INIT_MARKER;
                    // If starting the delegate throws, flag s is read under lock r. When s is set
                    // the future gets b_2, otherwise a_3, so this failure is reported the same way
                    // as unmet constraints whenever s is set.
                    synchronized (worker.r) {
                        if (worker.s) {
                            SettableResult<androidx.work.d_2.a_2> future = worker.t;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new androidx.work.d_2.a_2.b_2());
                        } else {
                            SettableResult<androidx.work.d_2.a_2> future = worker.t;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new androidx.work.d_2.a_2.a_3());
                        }
                    }
                    return;
                }
            }
            case 7: {
                MivemexOnboardingSliderView slider = (MivemexOnboardingSliderView) target;
                int marker = MivemexOnboardingSliderView.INIT_MARKER;
                Intrinsics.checkNotNullParameter(slider, "this$0");
                slider.refreshIndicator();
                return;
            }
            case 9:
                FitnessStreamFactory streamFactory = (FitnessStreamFactory) target;
                Intrinsics.checkNotNullParameter(streamFactory, "this$0");
                // Only this one key is removed from the session cache; other cached entries stay.
                streamFactory.sessionCache.remove("import_physical_activities_from_google_tag");
                return;
            case 10:
                EditText editText = (EditText) target;
                // Moves the cursor past the last character. For the text "abc" the selection
                // becomes 3.
                editText.setSelection(editText.getText().length());
                return;
            case 11:
                ZipInputStream zipInputStream = (ZipInputStream) target;
                HashMap cache = com.airbnb.lottie.h.a;
                StreamUtils.closeQuietly(zipInputStream);
                return;
            case 13:
                ((CarouselLayoutManager) target).i1();
                return;
            // Reached by kinds 0, 8 and 12 and by any other kind without a case. It calls
            // requestLayout on the TextInputLayout's p field.
            default:
                ((TextInputLayout) target).p.requestLayout();
                return;
        }
    }
}
