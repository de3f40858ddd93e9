/*
 * Hands one captured object to whichever callback interface fires and runs one action on it, with
 * the case index chosen at construction picking the branch where a method has several. apply maps
 * inputs: a patient response becomes a deferred save, an id becomes that patient's professionals,
 * a parsed shopping list is saved and wrapped as loaded, or a batch is saved in one transaction. b
 * reacts to a measurement permission result or a recorded water intake, and c records the answer
 * to the update prompt. then turns a task result into a registration id or activates fetched
 * Remote Config values. Each branch casts captured without a check, so the index must match the
 * captured type or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.events2.AnalyticsTracker;
import analyticsevents.UpdatePromptEvent;
import appupdate.AppUpdateState;
import appupdate.AppUpdateViewModel;
import batchsave.BatchSaver;
import batchsave.SavedFilter;
import blocks.Block;
import cancellation.CancelSignal;
import co.torravel.mivemex.R;
import configactivation.ConfigActivator;
import configcache.ConfigCache;
import dashboardrefresh.RefreshController;
import experiments.ExperimentReporter;
import functions.Mapper;
import mappers.IndexedMapper;
import measurementmodel.MeasurementTypesViewModel;
import mutablestate.MutableValue;
import observers.ValueSource;
import patientrepo.PatientRepository;
import patienttasks.PatientTask;
import records.Record;
import registration.RegistrationRpc;
import resultcallback.ResultCallback;
import resync.ResyncTask;
import rollouts.RolloutsNotifier;
import rolloutstate.RolloutListener;
import rolloutstate.RolloutSnapshot;
import runnables.IndexedRunnable;
import shoppingmodel.ShoppingList;
import app.data.model2.ShoppingListItem;
import shoppinglist.ShoppingListItemRepository;
import shoppinglist.ShoppingListRepository;
import shoppingrepo.ShoppingListState;
import singles.CallableSingle;
import threads.WorkerPool;
import waterlog.WaterIntakeLog;

import co.torravel.mivemex.MainActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;
import co.torravel.mivemex.patient.data.network.SinglePatientResponse;
import co.torravel.mivemex.professional.network.v2.ProfessionalService;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemParser;
import co.torravel.mivemex.shoppinglist.network.ShoppingListParser;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.time.LocalDateTime;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Branches that R8 had merged into ResolveTitleContinuation, moved here unchanged. Not in the build.
 * Library code: then() (Firebase registration RPC, case 10, and Remote Config activation), onCancel()
 * (AndroidX fragment). Program code that nothing in the build constructs with these kinds: a()
 * (ResyncTask), apply cases 0, 1, 4 and the BatchSaver default, b() (measurement types, water intake),
 * c() (MainActivity update prompt), f() (refresh). apply case 2 (AppointmentRemoteMediator's page) is
 * back in ResolveTitleContinuation.
 */
final class ResolveTitleContinuationMergedCopies implements CancelSignal.OnCancelListener, NavigationBarView.c_2,
        ResultCallback, ValueSource.Observer, SwipeRefreshLayout.f_2,
        Block.Body, Continuation, Mapper {

    /**
     * Read only by apply, b and then; a, c, f and onCancel ignore it.
     */
    public final int caseIndex;

    /**
     * The single object every branch acts on; which type it must be depends on the branch.
     */
    public final Object captured;

    ResolveTitleContinuationMergedCopies(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object a() {
        ResyncTask task = (ResyncTask) this.captured;
        // Every record the source loads is written to the sink with flag 1, in load order; null is
        // the Block.Body result.
        for (Record record : task.source.loadAll()) {
            task.sink.write(record, 1);
        }
        return null;
    }

    @Override
    public final Object apply(Object input) {
        int index = this.caseIndex;
        Object target = this.captured;
        switch (index) {
            case 0:
                // Case 0 builds a single around a kind-1 PatientTask and only subscribes it on the
                // IO pool, so no work runs until someone subscribes.
                return new CallableSingle<>(new PatientTask(1, (PatientRepository) target, (SinglePatientResponse) input)).subscribeOn(WorkerPool.io);
            case 1:
                return ((ProfessionalService) target).getProfessionalsOfPatient((Long) input);
            case 4:
                // Case 4 saves the parsed list's items first, then returns the same list as the
                // Loaded state.
                ShoppingListRepository listRepository = (ShoppingListRepository) target;
                ShoppingList shoppingList = ((ShoppingListParser) input).getShoppingList();
                listRepository.saveItems(shoppingList.items);
                return new ShoppingListState.Loaded(shoppingList);
            default:
                BatchSaver saver = (BatchSaver) target;
                List list = (List) input;
                SQLiteDatabase batchDatabase = saver.database;
                // Mapping and filtering all run inside one transaction. If the stream throws,
                // setTransactionSuccessful is never reached and endTransaction rolls back every
                // write of the batch; only items that SavedFilter accepts are returned.
                batchDatabase.beginTransaction();
                List saved;
                try {
                    saved = (List) list.stream().map(new IndexedMapper(saver, 6)).filter(new SavedFilter())
                            .collect(Collectors.toList());
                    batchDatabase.setTransactionSuccessful();
                } finally {
                    batchDatabase.endTransaction();
                }
                return saved;
        }
    }

    @Override
    public final void b(Object value) {
        int index = this.caseIndex;
        Object target = this.captured;
        switch (index) {
            case 5:
                MeasurementTypesFragment fragment = (MeasurementTypesFragment) target;
                Boolean granted = (Boolean) value;
                // A reload happens only on a granted result; unboxing a null Boolean would throw
                // here.
                if (granted) {
                    ((MeasurementTypesViewModel) fragment.viewModel.getValue()).reload();
                }
                return;
            default:
                RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) target;
                WaterIntakeLog log = (WaterIntakeLog) value;
                recordWaterIntakeActivity.showMessage(recordWaterIntakeActivity.getString(R.string.activity_record_water_intake_updated));
                // -1 is Activity.RESULT_OK; the extra carries the log's date back to the caller,
                // which then sees the activity finish.
                recordWaterIntakeActivity.setResult(-1, new Intent().putExtra("result_water_intake_log_date", log.date));
                recordWaterIntakeActivity.finish();
                return;
        }
    }

    @Override
    public final void c(Object value) {
        MainActivity mainActivity = (MainActivity) this.captured;
        ActivityResult result = (ActivityResult) value;
        int resultCode = result.m;
        // -1 (RESULT_OK) tracks UPDATE and 0 (RESULT_CANCELED) tracks NOT_NOW. Any other code
        // tracks nothing, but the prompt below is still marked answered.
        if (resultCode == -1) {
            AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(mainActivity.getTracker(), new UpdatePromptEvent(UpdatePromptEvent.Choice.UPDATE), null, null, 6);
        } else if (resultCode == 0) {
            AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(mainActivity.getTracker(), new UpdatePromptEvent(UpdatePromptEvent.Choice.NOT_NOW), null, null, 6);
        }
        AppUpdateViewModel viewModel = mainActivity.getAppUpdateViewModel();
        MutableValue state;
        Object current;
        // Compare-and-set loop: if another writer replaces the state between the read and the set,
        // it rereads and tries again. The prompt therefore ends as Answered without dropping that
        // other change.
        do {
            state = viewModel.state;
            current = state.getValue();
        } while (!state.compareAndSet(current, AppUpdateState.copy((AppUpdateState) current, AppUpdateState.Prompt.Answered.INSTANCE, false, 2)));
    }

    @Override
    public final void f() {
        ((RefreshController) this.captured).adapter.refresh();
    }

    @Override
    public final void onCancel() {
        ((androidx.fragment.app.U_2.b_2) this.captured).a();
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Case 10 reads a registration reply bundle; every other index activates fetched config.
        switch (this.caseIndex) {
            case 10:
                RegistrationRpc registrationRpc = (RegistrationRpc) this.captured;
                registrationRpc.getClass();
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                // Checked in order: no bundle means SERVICE_NOT_AVAILABLE, then registration_id,
                // then unregistered is returned. An "RST" error becomes INSTANCE_ID_RESET and any
                // other error text is thrown as is. A bundle with none of these ends in
                // SERVICE_NOT_AVAILABLE.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                String string3 = bundle.getString("error");
                if ("RST".equals(string3)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string3 != null) {
                    throw new IOException(string3);
                }
                bundle.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            default:
                ConfigActivator activator = (ConfigActivator) this.captured;
                activator.getClass();
                // A failed fetch returns FALSE and leaves the fetched cache untouched.
                if (!task.isSuccessful()) {
                    return Boolean.FALSE;
                }
                ConfigCache fetchedConfigs = activator.fetchedConfigs;
                // The fetched cache is emptied, with the cached task swapped for a completed null
                // result under its lock and the storage cleared. The container is then read from
                // the task itself, so it is still available.
                synchronized (fetchedConfigs) {
                    fetchedConfigs.cachedTask = Tasks.forResult(null);
                }
                fetchedConfigs.storage.clear();
                com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
                if (container != null) {
                    JSONArray experimentsArray = container.d;
                    ExperimentReporter experiments = activator.experiments;
                    if (experiments != null) {
                        try {
                            // A failure to parse or report experiments is swallowed; activation
                            // still returns TRUE.
                            experiments.replaceAll(ConfigActivator.toExperimentMaps(experimentsArray));
                        } catch (JSONException | AbtException ignored) {
                        }
                    }
                    RolloutsNotifier rolloutsNotifier = activator.rolloutsNotifier;
                    rolloutsNotifier.getClass();
                    try {
                        // One snapshot is built and each subscriber gets it through its own
                        // runnable on the executor. If building the snapshot throws, no listener
                        // is notified.
                        RolloutSnapshot snapshot = rolloutsNotifier.stateFactory.create(container);
                        for (RolloutListener listener : rolloutsNotifier.subscribers) {
                            rolloutsNotifier.executor.execute(new IndexedRunnable(10, listener, snapshot));
                        }
                    } catch (FirebaseRemoteConfigException ignored) {
                    }
                }
                // TRUE whenever the task succeeded, even when its container was null and nothing
                // was applied.
                return Boolean.TRUE;
        }
    }
}
