/*
 * Turns one object into many callbacks: each interface method casts target to the type it needs
 * and acts on it, while kind chooses between screens only where one interface serves several. The
 * paths cover a recommendation screen's up navigation, a cursor walk, a saved water intake entry,
 * the activity-recognition permission answer, a content insertion, pull-to-refresh on three
 * screens, a color space's transfer function, a cloud message and a task continuation. Both fields
 * are final, so an instance keeps its pairing for life. A target of the wrong type fails with
 * ClassCastException only when that callback runs.
 */
package app.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.ColorSpace;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.R;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.conversation.service.ConversationService;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.fitness.exceptions.ActivityRecognitionNoGrantedException;
import co.torravel.mivemex.measurement.view.MeasurementsFragment;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;
import co.torravel.mivemex.recommendation.ui.RecommendationsWrapperActivity;
import co.torravel.mivemex.util.restclient.ServiceGenerator;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;


import app.util.event.Event;
import app.util.event.EventObserver;

import java.time.LocalDateTime;

import java.util.concurrent.ExecutorService;

import navigation.ext.NavigationExtensionsKt;
import app.di.NewMeasurementDirections;
import patientdashboard.CheckForUpdatesCoroutine;
import patientdashboard.PatientDashboardWidgetsViewModel;
import patientdashboard.ViewModelExceptionHandler;
import app.fragment.hilt.PatientsFragment;
import app.fragment.hilt.PatientsViewModel;
import app.fragment.hilt.Refresh;
import app.waterintake3.WaterIntakeLogEntity;
import ui.state.PatientDashboardWidgetsUiState;

/**
 * One class serves many listener interfaces. kind picks the branch, so target must match the type
 * that branch casts to.
 *
 * The branches that R8 had merged into ListenerDispatcher beside the professional conversation's
 * pull-to-refresh (kind 4), moved here unchanged: nothing in the build creates ListenerDispatcher for them
 * (their screens are out of the build); each goes back, with its interface, when its builder joins. Not in the build.
 */
final class ListenerDispatcherMergedCopies implements
        l0.j_2,
        F1.f_2,
        SwipeRefreshLayout.OnRefreshListener,
        EventObserver.EventCallback,
        androidx.activity.result.ActivityResultCallback,
        m2.a_2.a_3,
        ye.p_2.a_2,
        Continuation,
        OnSuccessListener {
    /**
     * Only onRefresh tells kinds apart (3, 7, or anything else); b's switch has just a default,
     * and every other method ignores kind.
     */
    public final int kind;
    public final Object target;

    /**
     * The constructor checks nothing, so the caller must pair each kind with the target type its
     * branch casts to.
     */
    ListenerDispatcherMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean a() {
        // The result is whatever the activity's own up navigation returns.
        return RecommendationsWrapperActivity.callSuperNavigateUp((RecommendationsWrapperActivity) this.target);
    }

    @Override
    public Object apply(Object actionsAndoid) {
        // Walks the cursor from its current position until moveToNext fails, passing column 0 as
        // an int and column 1 as a string for each row; an empty cursor makes no calls, and the
        // result is always null.
        ye.p_2 s = (ye.p_2) this.target;
        Cursor cursor = (Cursor) actionsAndoid;
        while (cursor.moveToNext()) {
            int uniqueHash = cursor.getInt(0);
            String actions = cursor.getString(1);
            s.b(uniqueHash, ue.c_2.a_2.MESSAGE_TOO_OLD, actions);
        }
        return null;
    }

    @Override
    public void b(Object value) {
        // Kinds 5 and 11 went back to ListenerDispatcher. Any other kind treats target as
        // RecordWaterIntakeActivity and value as a WaterIntakeLogEntity.
        switch (kind) {
            default:
                // Kind plays no part here: any value reaching this branch must be a
                // WaterIntakeLogEntity.
                RecordWaterIntakeActivity rwi = (RecordWaterIntakeActivity) target;
                WaterIntakeLogEntity entity = (WaterIntakeLogEntity) value;

                rwi.showMessage(rwi.getString(R.string.activity_record_water_intake_saved));
                // The result carries the saved entry's date, so the caller learns which day
                // changed.
                rwi.setResult(Activity.RESULT_OK, new Intent().putExtra("result_water_intake_log_date", entity.date));
                if (rwi.quickRecord) {
                    // When the screen is its task's root, finishing alone would leave the task
                    // empty, so the dashboard opens on page 1 with CLEAR_TOP first.
                    if (rwi.isTaskRoot()) {
                        Intent i = new Intent(rwi, PatientDashboardActivity.class);
                        rwi.startActivity(i.putExtra("patient_dashboard_activity.extra.page", 1).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    rwi.finish();
                } else {
                    rwi.finish();
                }
                break;
        }
    }

    @Override
    public void c(Object value) {
        PhysicalActivitiesActivity pa = (PhysicalActivitiesActivity) target;
        // The Boolean is unboxed, so a null value throws; a denial becomes an error event wrapping
        // ActivityRecognitionNoGrantedException.
        if ((Boolean) value) {
            pa.getSyncViewModel().onActivityRecognitionGranted();
        }
        else pa.getSyncViewModel().errorEvents.k(new Event<>(new ActivityRecognitionNoGrantedException()));
    }

    /**
     * Returns true only when the final dispatch to the view returns null; it returns false early
     * when the call inside the guarded block throws.
     */
    public boolean d(F1.g_2 contentInfo, int flags, Bundle opts) {
        boolean sucess = false;
        View dynamicApi = (View) target;
        int osVersion = Build.VERSION.SDK_INT;
        // Bit 1 asks for a read permission grant on the content URI
        if (osVersion >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.b();
            } catch (Exception e) {
                return sucess;
            }
            Parcelable inputContentInfo = (Parcelable) contentInfo.a.d();
            // The caller's bundle is copied rather than changed, and a null one becomes an empty
            // bundle.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        F1.g_2.c_2 cInfo = contentInfo.a;
        // The clip holds a single item built from the content info, under its description.
        ClipData clip = new ClipData(cInfo.getDescription(), new ClipData.Item(cInfo.a()));

        A1.i_2.b_2 builder;
        // From API 31 the platform builder is used; below that, the compat builder's fields are
        // set directly, with the same clip and 2 in both.
        if (osVersion >= 31) builder = new A1.i_2.a_2(clip, 2);
        else {
            A1.i_2.c_2 compatBuilder = new A1.i_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clip;
            compatBuilder.b = 2;
        }
        // The extras are opts as they stand at this point: the copied bundle on API 25 and up when
        // bit 1 is set, otherwise the caller's own, which may be null.
        builder.b(cInfo.c());
        builder.setExtras(opts);
        if (A1.b0_2.o(dynamicApi, builder.a()) == null) sucess = true;
        return sucess;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 3:
                ChallengesFragment challengesFragment = (ChallengesFragment) target;
                challengesFragment.getViewModel().refresh();
                break;
            case 7: {
                PatientDashboardWidgetsFragment pdwf = (PatientDashboardWidgetsFragment) target;
                PatientDashboardWidgetsViewModel vm = pdwf.getViewModel();

                kotlinx.coroutines.flow.MutableStateFlow stateFlow;
                Object value;
                // Retry until the state update is applied atomically
                do {
                    stateFlow = vm.uiState;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        PatientDashboardWidgetsUiState.copy$default((PatientDashboardWidgetsUiState) value, false, true, null, null, null, null, null, null, null, null, null,
                                null, false, null, 16381)));

                // The update check runs in the view model's scope on its io dispatcher, with the
                // exception handler joined to that context.
                ViewModelExceptionHandler viewModelExceptionHandler = new ViewModelExceptionHandler(vm);
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), ai.f_2.a_2.a_3.c(viewModelExceptionHandler, vm.dispatchers.io()), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckForUpdatesCoroutine(vm, null));
                break;
            }
            default:
                PatientsFragment patientsFragment = (PatientsFragment) target;
                // The flag is set before the coroutine starts, so it is true for the whole
                // refresh.
                patientsFragment.refreshInProgress = true;
                PatientsViewModel patientsViewModel = patientsFragment.getViewModel();
                // The refresh runs with an empty context, so it uses the scope's own dispatcher.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(patientsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Refresh(patientsViewModel, null));
                break;
        }
    }

    @Override
    public double h(double v) {
        // Applies the RGB color space's electro-optical transfer function to v, mapping an encoded
        // value to linear light.
        return ((ColorSpace.Rgb) this.target).getEotf().applyAsDouble(v);
    }

    @Override
    public void onSuccess(Object messageAndroidx) {
        FirebaseMessaging mf = (FirebaseMessaging) target;

        final CloudMessage cm = (CloudMessage) messageAndroidx;
        // A null message is ignored, so no notification data is requested.
        if (cm != null) {
            Xf.t_2.b(cm.getIntent());

            Task task = mf.d.c.getProxiedNotificationData();
            // The follow-up is a new dispatcher on the same target with kind 15, run on the
            // executor held in mf.g.
            task.addOnSuccessListener(mf.g, new ListenerDispatcherMergedCopies(target, 15));
        }
    }

    @Override
    public Object then(Task task) {
        // Copies the task's outcome into the source: success sets the result, and failure sets the
        // exception. A failure without an exception, such as a cancelled task, leaves the source
        // untouched.
        TaskCompletionSource ts = (TaskCompletionSource) target;
        ExecutorService executor = zf.X_2.a;
        if (task.isSuccessful()) ts.setResult(task.getResult());
        else if (task.getException() != null) {
            ts.setException(task.getException());
        }
        return null;
    }
}
