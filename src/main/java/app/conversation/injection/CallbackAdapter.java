/*
 * Bundles several unrelated callbacks behind one class that keeps three untyped values and casts
 * them according to whichever interface method is called. The behaviors range from persisting sync
 * state and mapping event rows to starting a coroutine, opening a conversation screen and saving a
 * messaging token. No method touches another's work; they share only the three fields. Because the
 * casts happen only at call time, an instance must be built with values of the types the invoked
 * method expects, or that call throws ClassCastException.
 */
package app.conversation.injection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import app.databinding.ActivityDetailBinding;
import app.event.Encoding;
import app.message.model.Message;
import app.message.service.ConversationSyncTask;
import app.messaging.LocalBroadcaster;
import app.patient.UserBaseViewModel;

import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;

import consent.ConsentFlow;

import conversation.ConversationEntity;

import coroutinecontext.SuspendBlock;

import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineStart;

import disposables.DisposableHelper;
import disposables.DisposableWrapper;

import emitters.Emitter;

import firebase.FirebaseApp;

import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.List;

import kotlinsupport.Intrinsics;

import mappers.ColumnReader;

import observables.OnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

import persistence.EventEntry;
import persistence.SqliteEventStore;

import rxcoroutines.CallbackCoroutine;
import rxcoroutines.CallbackWrapper;

import scheduling.SyncWorker;

import synchronization.CriticalSection;

import transport.EncodedPayload;
import transport.EventRecord;
import transport.PatientEntity;
import transport.SyncState;

public final class CallbackAdapter implements CriticalSection, ConsentFlow.ConsentCallback, SuccessContinuation, SqliteEventStore.CursorMapper, OnSubscribe {
    /**
     * Each method reads this as a different type: the sync worker, event store, coroutine scope,
     * activity or messaging instance.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public CallbackAdapter(Object target, Object argument, Object extra) {
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Persists the entity's sync state through the worker's event store and then schedules work
     * for the same entity; returns null because the section yields no value.
     */
    @Override
    public Object execute() {
        SyncWorker syncWorker = (SyncWorker) target;
        PatientEntity patientEntity = (PatientEntity) argument;
        SyncState syncState = (SyncState) extra;
        syncWorker.eventStore.persist(patientEntity, syncState);
        syncWorker.workScheduler.schedule(patientEntity, 1);
        return null;
    }

    /**
     * Adds one EventEntry per remaining cursor row to the list held in argument, each tied to the
     * entity held in extra; returns null because results go only into that list.
     */
    @Override
    public Object apply(Object o) {
        SqliteEventStore store = (SqliteEventStore) target;
        List eventEntries = (List) argument;
        PatientEntity patientEntity = (PatientEntity) extra;
        Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 7 says where the payload lives: nonzero means the bytes are in column 5 of
            // this row, zero means they come from the event_payloads table ordered by
            // sequence_num.
            boolean payloadInline = cursor.getInt(7) != 0;
            EventRecord.Builder builder = new EventRecord.Builder();
            builder.autoMetadata = new HashMap<>();
            String transportName = cursor.getString(1);
            // A row with a null transport name aborts the whole mapping with NullPointerException,
            // while entries added for earlier rows stay in the list.
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = transportName;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            String encodingName = cursor.getString(4);
            // A null encoding column falls back to the store's default encoding.
            Encoding encoding = encodingName == null ? SqliteEventStore.DEFAULT_ENCODING : new Encoding(encodingName);
            if (payloadInline) {
                builder.setEncodedPayload(new EncodedPayload(encoding, cursor.getBlob(5)));
            } else {
                // The payload is not stored inline; read its bytes from the payload table
                builder.setEncodedPayload(new EncodedPayload(encoding,
                        (byte[]) SqliteEventStore.tryWithCursor(store.getDb()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                        new String[]{String.valueOf(id)}, null, null, "sequence_num"),
                                new ColumnReader(5))));
            }
            // Columns 6 and 8 to 11 are optional: a null column leaves that builder field unset
            // instead of storing zero or null.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            if (!cursor.isNull(8)) {
                builder.productId = cursor.getInt(8);
            }
            if (!cursor.isNull(9)) {
                builder.pseudonymousId = cursor.getString(9);
            }
            if (!cursor.isNull(10)) {
                builder.experimentIdsClear = cursor.getBlob(10);
            }
            if (!cursor.isNull(11)) {
                builder.experimentIdsEncrypted = cursor.getBlob(11);
            }
            EventRecord record = builder.build();
            // The row id from column 0 is kept in the entry next to the built record.
            eventEntries.add(new EventEntry(id, patientEntity, record));
        }
        return null;
    }

    @Override
    public void subscribe(Emitter.Callback callback) {
        // Combines the scope and the suspend block into a coroutine that reports to the given
        // callback.
        final CallbackCoroutine observableCoroutine = new CallbackCoroutine(CoroutineBuildersKt.wrap((CoroutineScope) target, (SuspendBlock) argument), callback);
        // The disposable is attached to the callback before the coroutine starts, so the callback
        // already holds a handle to it when the coroutine first runs.
        DisposableHelper.set(callback, new DisposableWrapper(new CallbackWrapper(observableCoroutine)));
        // Starts with the default start mode, passing the coroutine itself as receiver and the
        // function held in extra as its body.
        observableCoroutine.startCoroutine(CoroutineStart.DEFAULT, observableCoroutine, (Function2) extra);
    }

    /**
     * Opens the new conversation in the activity by recording it, building its conversation, and
     * copying the patient id. It then starts a sync task for the current user and sets up the
     * subject, toolbar and swipe refresh, in that order.
     */
    @Override
    public void run() {
        PatientConversationActivity patientConversationActivity = (PatientConversationActivity) target;
        ConversationEntity conversationEntity = (ConversationEntity) argument;
        Message message = (Message) extra;
        String lastConversationId = PatientConversationActivity.lastConversationId;

        Intrinsics.checkNotNullParameter(patientConversationActivity, "this$0");
        Intrinsics.checkNotNullParameter(conversationEntity, "$conversation");
        Intrinsics.checkNotNullParameter(message, "$message");


        patientConversationActivity.trackNewConversation(conversationEntity.category, message);

        ((PatientConversationActivity) patientConversationActivity).conversation = conversationEntity.createBuilder(patientConversationActivity);
        // While the conversation's loader is running, input is disabled and the progress bar is
        // made visible (0 is View.VISIBLE).
        if (((PatientConversationActivity) patientConversationActivity).conversation.loader.isRunning()) {
            ((PatientConversationActivity) patientConversationActivity).setInputEnabled(false);
            ActivityDetailBinding activityDetailBinding = ((PatientConversationActivity) patientConversationActivity).binding;
            // An unset binding throws an uninitialized-property exception; the throw null after it
            // is never reached.
            if (activityDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View progressBar = activityDetailBinding.progress;
            Intrinsics.checkNotNullExpressionValue(progressBar, "activityPatientConversationCpbProgress");
            progressBar.setVisibility(0);
        }
        // The patient id is copied onto the entity before the sync task receives it.
        conversationEntity.patientId = ((PatientConversationActivity) patientConversationActivity).patientId;
        new ConversationSyncTask(patientConversationActivity, conversationEntity, ((UserBaseViewModel) ((PatientConversationActivity) patientConversationActivity).userViewModel.getValue()).accountManager.getCurrentUser())
                .execute(new Void[0]);
        patientConversationActivity.setSubject(String.valueOf(patientConversationActivity.getSubjectInput().getText()));
        patientConversationActivity.setupToolbarAction();
        patientConversationActivity.setupSwipeRefresh();
    }

    /**
     * Saves the new token together with the app version and the current time, then broadcasts it
     * when it changed; the returned task completes with the new token.
     */
    @Override
    public Task then(Object o) {
        FirebaseMessaging instance = (FirebaseMessaging) target;
        String mSenderId = (String) argument;
        Store.Token previousToken = (Store.Token) extra;
        String firebaseMessagingToken = (String) o;

        Store tokenStore = FirebaseMessaging.getStore(instance.context);
        String subtype = instance.getSubtype();
        String version = instance.metadata.getAppVersionCode();
        // Building the JSON and writing it both happen while this thread holds the store's
        // monitor.
        synchronized (tokenStore) {
            long now = System.currentTimeMillis();
            String encodedToken;
            try {
                JSONObject json = new JSONObject();
                json.put("token", firebaseMessagingToken);
                json.put("appVersion", version);
                json.put("timestamp", now);
                encodedToken = json.toString();
            } catch (JSONException e) {
                // If the JSON cannot be built, encodedToken stays null and nothing is written.
                e.toString();
                encodedToken = null;
            }

            if (encodedToken != null) {
                SharedPreferences.Editor edit = tokenStore.store.edit();
                edit.putString(Store.createTokenKey(subtype, mSenderId), encodedToken);
                // commit writes synchronously, so the token is stored before the broadcast below.
                edit.commit();
            }
        }
        // With no previous token, or a previous token "abc" and a new one "xyz", the broadcast
        // runs; an unchanged token skips it.
        if (previousToken == null || !firebaseMessagingToken.equals(previousToken.token)) {
            FirebaseApp firebaseApp = instance.firebaseApp;
            firebaseApp.checkNotDeleted();
            // Only the app named "[DEFAULT]" sends the NEW_TOKEN broadcast; other named apps just
            // store the token.
            if ("[DEFAULT]".equals(firebaseApp.name)) {

                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    instance.firebaseApp.checkNotDeleted();
                }

                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", firebaseMessagingToken);
                // The intent goes out through LocalBroadcaster on the instance's context, with the
                // token as its "token" extra.
                new LocalBroadcaster(instance.context).broadcast(intent);
            }
        }

        return Tasks.forResult(firebaseMessagingToken);
    }
}
