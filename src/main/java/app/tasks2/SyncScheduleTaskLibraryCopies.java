package app.tasks2;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import Af.m_2;

/**
 * The branches that R8 merged into SyncScheduleTask from Firebase: Crashlytics' flush of pending
 * user metadata (kind 4) and the heartbeat controller's store of the current time (kinds above 4).
 * The libraries serve them; the copies name their internal classes, so this file stays out of the
 * build. Moved out of SyncScheduleTask as they stand.
 */
final class SyncScheduleTaskLibraryCopies {
    public final int kind;
    public final Object owner;

    SyncScheduleTaskLibraryCopies(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void flushPendingUpdate() {
        m_2.a_2 pendingUpdate = (m_2.a_2) this.owner;
        AtomicReference<Callable<Void>> scheduledTask = pendingUpdate.b;
        Map<String, String> attributes = null;
        // The pending task reference is cleared before the marked value is read under the lock.
        scheduledTask.set(null);
        // Reading the attributes and clearing the mark share one lock, so a marked value is taken
        // only once. The reference is kept and only the mark is reset.
        synchronized (pendingUpdate) {
            if (pendingUpdate.a.isMarked()) {
                attributes = pendingUpdate.a.getReference().a();
                AtomicMarkableReference<Af.d_2> pendingAttributes = pendingUpdate.a;
                pendingAttributes.set(pendingAttributes.getReference(), false);
            }
        }
        // The downstream call runs outside the lock, and only when the mark was set.
        if (attributes != null) {
            m_2 outer = pendingUpdate.this$0;
            outer.a.g(outer.c, attributes, pendingUpdate.c);
        }
    }

    public final Object call() {
        Object owner = this.owner;
        switch (kind) {
            case 4:
                flushPendingUpdate();
                return null;
            default:
                // Any kind above 4 treats owner as Pf.c_2. The call runs while holding its monitor
                // and passes the current wall-clock time.
                Pf.c_2 heartBeatController = (Pf.c_2) owner;
                synchronized (heartBeatController) {
                    heartBeatController.a.get().k(System.currentTimeMillis(), heartBeatController.c.get().a());
                }
                return null;
        }
    }
}
