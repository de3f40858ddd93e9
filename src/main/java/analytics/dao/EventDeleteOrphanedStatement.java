package analytics.dao;

import tasks.A_2;
import tasks.u_2;

public final class EventDeleteOrphanedStatement extends A_2 {
    @Override
    public final String b() {
        // Deletes every event row with a NULL user_id; nothing is bound.
        return "DELETE FROM EVENTS WHERE user_id IS NULL";
    }

    public EventDeleteOrphanedStatement(u_2 roomDatabase) {
        super(roomDatabase);
    }
}
