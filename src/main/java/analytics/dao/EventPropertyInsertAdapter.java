/*
 * Tells Room how to insert one EventPropertyEntity into EVENT_PROPERTIES: createQuery gives the
 * INSERT statement, and bind fills its four placeholders from the entity's fields in column order.
 */
package analytics.dao;

import app.analytics2.EventPropertyEntity;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;

public final class EventPropertyInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final EventPropertyDaoImpl propertyDao;

    public EventPropertyInsertAdapter(EventPropertyDaoImpl eventPropertyDao, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.propertyDao = eventPropertyDao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `EVENT_PROPERTIES` (`id`,`name`,`value`,`event_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportStatement, Object obj) {
        EventPropertyEntity eventPropertyEntity = (EventPropertyEntity) obj;
        Long l = eventPropertyEntity.id;
        // A null id is bound as SQL NULL rather than as a number.
        if (l == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindLong(1, l);
        }
        supportStatement.bindString(2, eventPropertyEntity.name);
        com.google.gson.JsonElement hVar = eventPropertyEntity.value;
        // Stores the Gson element as its JSON text. EventDaoImpl parses this text back when
        // reading.
        String toString = hVar.toString();
        supportStatement.bindString(3, toString);
        supportStatement.bindLong(4, eventPropertyEntity.eventId);
    }
}
