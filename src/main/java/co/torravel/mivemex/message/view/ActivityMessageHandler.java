package co.torravel.mivemex.message.view;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import callbacks.StoreCallback;
import runnables.PairRunnable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.b_2;

import ye.p_2;

/**
 * Holds three untyped values whose meaning depends on which interface method is called. Each
 * method casts them to its own types, so a caller must pass the values in the order that method
 * expects. The appointment change dialog's positive callback, which R8 had merged in here, now
 * stands as ConfirmDialogCallback.
 */
public final class ActivityMessageHandler implements p_2.a_2, OnSuccessListener {
    public final Object value$2;
    public final Object value$1;
    public final Object value;

    public ActivityMessageHandler(Object value, Object value$1, Object value$2) {
        this.value = value;
        this.value$1 = value$1;
        this.value$2 = value$2;
    }

    /**
     * Fixes value$1 to the count query of events with 16 or more attempts, which apply() runs.
     */
    public ActivityMessageHandler(p_2 value, String value$2) {
        this.value = value;
        this.value$2 = value$2;
        value$1 = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
    }

    @Override
    public final Object apply(Object object) {
        p_2 eventStore = (p_2) this.value;
        String statement = (String) this.value$2;
        String countQuery = (String) this.value$1;
        SQLiteDatabase database = (SQLiteDatabase) object;
        // The caller's statement runs first. The per-transport counts are then read before the
        // delete, because counting afterwards would always report zero.
        SQLiteStatement compiled = database.compileStatement(statement);
        compiled.execute();
        compiled.close();
        p_2.x(database.rawQuery(countQuery, null), new StoreCallback(eventStore, 10));
        // Events that reached 16 attempts are dropped
        compiled = database.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
        compiled.execute();
        compiled.close();
        return null;
    }

    @Override
    public final void onSuccess(Object object) {
        pg.b_2 handler = (pg.b_2) this.value;
        Task task = (Task) this.value$1;
        rg.f_2 subscriber = (rg.f_2) this.value$2;
        try {
            b_2 result = (b_2) task.getResult();
            // The subscriber is notified only when a result is present. A null result or a
            // FirebaseRemoteConfigException means no callback at all.
            if (result != null) {
                rg.c_2 state = handler.b.a(result);
                // The converted state is delivered on handler.c, not on the thread that completed
                // the task.
                handler.c.execute(new PairRunnable(5, subscriber, state));
            }
        } catch (FirebaseRemoteConfigException e) {
        }
    }
}
