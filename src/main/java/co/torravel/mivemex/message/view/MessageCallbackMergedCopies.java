/*
 * One object stands in for several callback interfaces, and each method casts the two stored
 * objects to the types it needs. then() branches on index: 5 removes a key from a map held by the
 * requests object, and any other value records the outcome of a finished task. apply() loads a
 * batch of events, fetches all their metadata in one query and rebuilds each event that has some.
 * c() launches the camera once permission is granted, and otherwise runs the denial callback.
 */
package co.torravel.mivemex.message.view;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import mapping.MapCallback;
import model.MessageModel;
import photo.ActivityPhotoPicker;
import app.ui.support.UiSupportUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import re.s_2;

import ye.p_2;

/**
 * Moved unchanged out of MessageCallback, into which R8 had merged them; nothing in the app builds
 * a MessageCallback for them, and this file stays out of the build (README). then(), a() and apply()
 * are copies of Firebase Remote Config and Google's datatransport event store internals; c() and e()
 * is the photo picker's permission result (the attachment options callback went back into the build as
 * AttachmentOptionCallback).
 * index is read only in then(). All other methods ignore it and cast value and value$1 to their
 * own types.
 */
public final class MessageCallbackMergedCopies implements MaterialDialog.ListCallback, androidx.activity.result.ActivityResultCallback, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, p_2.a_2, Continuation {
    /**
     * The casts happen only when a method is called, so pairing the wrong objects fails then with
     * a ClassCastException.
     */
    public final Object value;
    public final Object value$1;
    public final int index;

    public MessageCallbackMergedCopies(int index, Object value, Object value$1) {
        this.index = index;
        this.value = value;
        this.value$1 = value$1;
    }

    @Override
    public final Object then(Task task) {
        // Only 5 picks the removal branch. Every other index, including 0, falls through to the
        // fetch-result branch.
        switch (index) {
            case 5:
                Xf.C_2 requests = (Xf.C_2) this.value;
                String str = (String) this.value$1;
                // The removal is done while holding the requests object's own monitor.
                synchronized (requests) {
                    requests.b.remove(str);
                }
                // The same task is returned, so anything chained after this sees its original
                // result.
                return task;
            default:
                c_2 handler = (c_2) this.value;
                Date date = (Date) this.value$1;
                // On success, status -1 is stored along with the date's millis. For example, a
                // date 5000 ms after the epoch stores 5000.
                if (task.isSuccessful()) {
                    d_2 metadata = handler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task that carries no exception leaves both stored values untouched.
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            handler.h.g();
                        } else {
                            handler.h.f();
                        }
                    }
                }
                return task;
        }
    }

    @Override
    public final Object a() {
        xe.j_2 owner = (xe.j_2) this.value;
        Iterable it = (Iterable) this.value$1;
        // Returns null because the interface asks for a value but nothing is produced here.
        owner.c.p(it);
        return null;
    }

    @Override
    public final Object apply(Object object) {
        p_2 eventStore = (p_2) this.value;
        s_2 context = (s_2) this.value$1;
        SQLiteDatabase database = (SQLiteDatabase) object;
        ye.e_2 config = eventStore.p;
        // The batch starts with up to config.c() events of the context's own priority.
        ArrayList events = eventStore.l(database, context, config.c());
        oe.e_2[] values = oe.e_2.values();
        int i = 0;
        // Fills the remaining batch with events of the other priorities
        for (oe.e_2 priority : values) {
            // The own priority is skipped, since its events are already loaded.
            if (priority != context.d()) {
                // With a limit of 10 and 7 events loaded, size is 3, so at most 3 are asked of the
                // next priority. Once the batch is full, size is 0 and the loop stops.
                int size = config.c() - events.size();
                if (size <= 0) {
                    break;
                }
                events.addAll(eventStore.l(database, context.e(priority), size));
            }
        }
        HashMap hashMap = new HashMap();
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        while (i < events.size()) {
            stringBuilder.append(((ye.i_2) events.get(i)).b());
            // The comma goes only between ids, so ids 4, 9 and 12 give "event_id IN (4,9,12)".
            if (i < events.size() - 1) {
                stringBuilder.append(',');
            }
            i++;
        }
        stringBuilder.append(')');
        // One query loads metadata for the whole batch; MapCallback kind 10 collects the rows into
        // hashMap, which the loop below reads by event id.
        p_2.x(database.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null), new MapCallback(hashMap, 10));
        // Attaches the loaded metadata to its events
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            ye.i_2 event = (ye.i_2) listIterator.next();
            // Events with no metadata rows stay exactly as they were loaded.
            if (hashMap.containsKey(event.b())) {
                re.h.a_2 builder = event.a().m();
                for (p_2.b_2 metadata : (Set<p_2.b_2>) hashMap.get(event.b())) {
                    builder.a(metadata.a, metadata.b);
                }
                // set() swaps the event in place, keeping list order and size; the new event keeps
                // b() and c() with the rebuilt payload.
                listIterator.set(new ye.b_2(event.b(), event.c(), builder.b()));
            }
        }
        return events;
    }

    @Override
    public final void c(Object object) {
        ActivityPhotoPicker activityPhotoPicker = (ActivityPhotoPicker) this.value;
        kotlin.jvm.functions.Function0 onPermissionDenied = (kotlin.jvm.functions.Function0) this.value$1;
        // The result is unboxed, so a null result would throw a NullPointerException.
        boolean booleanValue = ((Boolean) object).booleanValue();
        if (booleanValue) {
            androidx.activity.result.ActivityResultLauncherKt.launch(activityPhotoPicker.cameraLauncher, null);
        } else {
            onPermissionDenied.invoke();
        }
    }
}
