/*
 * Converts between PrivaVexBelteDor fields and table rows. readEntity reads cursor columns,
 * bindValues fills statement slots one above each column index, and an insert writes the new row
 * id back into the entity. attachEntity gives loaded entities the session that getZalriMex needs.
 * Queries find a meal's components, optionally including deleted ones, or single rows by remote id
 * or uuid; insertOrUpdate picks insert or update by whether id is set.
 */
package co.torravel.mivemex.fooddiarymealcomponent;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dao.BaseDao;
import dao.EntityProperty;

import daoconfig.DaoSettings;

import app.database2.MivemexDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import query.Condition;
import query.EntityQuery;
import query.EntityQueryBuilder;

/**
 * Maps PrivaVexBelteDor to the FOOD_DIARY_MEAL_COMPONENT table. Column indexes 0–9 follow
 * the ordinals in Properties.
 */
public final class PrivaVexBelteDorDao extends BaseDao {

	public static final String TABLENAME = "FOOD_DIARY_MEAL_COMPONENT";
	/**
	 * This session is handed to each entity in attachEntity.
	 */
	public final MivemexDatabase daoSession;

	/**
	 * Built once on first use and then shared; callers set parameters on a per-thread copy.
	 */
	public EntityQuery<PrivaVexBelteDor> componentQuery;

	public PrivaVexBelteDorDao(DaoSettings config, MivemexDatabase daoSession) {
		super(config, daoSession);

    this.daoSession = daoSession;
	}

	@Override
	public final void readEntity(Cursor cursor, Object o) {

    PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
    // Nullable columns are checked with isNull, so SQL NULL becomes a null field.
    entity.id = cursor.isNull(0) ? null : cursor.getLong(0);
    entity.remoteId = cursor.isNull(1) ? null : cursor.getLong(1);
    entity.belteDorId = cursor.isNull(2) ? null : cursor.getLong(2);
    entity.uuid = cursor.isNull(3) ? null : cursor.getString(3);
    // Booleans are stored as 0 or 1 integers.
    entity.isSync = cursor.getShort(4) != 0;
    entity.wasDeleted = cursor.getShort(5) != 0;
    // Dates are stored as epoch milliseconds.
    entity.createdAt = cursor.isNull(6) ? null : new Date(cursor.getLong(6));
    entity.updatedAt = cursor.isNull(7) ? null : new Date(cursor.getLong(7));
    // Read as a primitive long, matching the long property type of column 8.
    entity.privaVexMealId = cursor.getLong(8);
    entity.zalriMexId = cursor.isNull(9) ? null : cursor.getLong(9);
	}

	@Override
	public final Long readKey(Cursor cursor) {

    return cursor.isNull(0) ? null : cursor.getLong(0);
	}

	@Override
	public final PrivaVexBelteDor readEntity(Cursor cursor) {

    // The constructor parameters follow the column order 0 to 9.
    PrivaVexBelteDor entity = new PrivaVexBelteDor(
            cursor.isNull(0) ? null : cursor.getLong(0),
            cursor.isNull(1) ? null : cursor.getLong(1),
            cursor.isNull(2) ? null : cursor.getLong(2),
            cursor.isNull(3) ? null : cursor.getString(3),
            cursor.getShort(4) != 0,
            cursor.getShort(5) != 0,
            cursor.isNull(6) ? null : new Date(cursor.getLong(6)),
            cursor.isNull(7) ? null : new Date(cursor.getLong(7)),
            cursor.getLong(8),
            cursor.isNull(9) ? null : cursor.getLong(9)
    );

    return entity;
	}

	@Override
	public final Long updateKeyAfterInsert(Object o, long rowId) {

    PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
    // The row id becomes the entity id, so a later insertOrUpdate updates this row.
    entity.id = rowId;
    return rowId;
	}

	@Override
	public final Long getKey(Object o) {

    PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
    return entity != null? entity.id : null;
	}

	@Override
	public final void bindValues(SQLiteStatement statement, Object o) {

    PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
    // Clearing first leaves unbound slots as SQL NULL instead of values from an earlier use of the
    // statement.
    statement.clearBindings();

    Long id = entity.id;
    if (id != null) {

      // SQLite bind indexes start at 1, one above the column index, e.g. column 0 binds at slot 1.
      statement.bindLong(1, id);
    }

    Long remoteId = entity.remoteId;
    if (remoteId != null) {

      statement.bindLong(2, remoteId);
    }

    Long belteDorId = entity.belteDorId;
    if (belteDorId != null) {

      statement.bindLong(3, belteDorId);
    }

    String uuid = entity.uuid;
    if (uuid != null) {

      statement.bindString(4, uuid);
    }

    statement.bindLong(5, entity.isSync ? 1L : 0L);
    statement.bindLong(6, entity.wasDeleted ? 1L : 0L);

    Date createdAt = entity.createdAt;
    if (createdAt != null) {

      statement.bindLong(7, createdAt.getTime());
    }

    Date updatedAt = entity.updatedAt;
    if (updatedAt != null) {

      statement.bindLong(8, updatedAt.getTime());
    }
    // Always bound, since privaVexMealId is a primitive.
    statement.bindLong(9, entity.privaVexMealId);

    Long zalriMexId = entity.zalriMexId;
    if (zalriMexId != null) {

      statement.bindLong(10, zalriMexId);
    }
	}

	@Override
	public final void ensureEntityUpdateable() {

	}

	@Override
	public final void attachEntity(Object o) {

    PrivaVexBelteDor entity = (PrivaVexBelteDor) o;
    entity.daoSession = daoSession;
	}

	/**
	 * Parameter 0 is the meal id. Parameter 1 defaults to wasDeleted in (1, 0), which matches
	 * every row; findDeleted false narrows it to 0, leaving only live rows.
	 */
	public ArrayList<PrivaVexBelteDor> findByPrivaVexMealId(long privaVexMealId, boolean findDeleted) {

		// The lock lets only one thread build the shared query.
		synchronized (this) {

			if (componentQuery == null) {

				EntityQueryBuilder queryBuilder = new EntityQueryBuilder<>(this);
				// The null meal id is a placeholder that setParameter(0) replaces on each call.
				queryBuilder.where(
					Properties.PrivaVexMealId.equalTo(null),
					Properties.WasDeleted.in(Arrays.asList(1, 0))
				);
				componentQuery = queryBuilder.build();
			}
		}

		// Parameters are set on the copy from forCurrentThread, not on the shared componentQuery.
		EntityQuery<PrivaVexBelteDor> query = componentQuery.forCurrentThread();
		query.setParameter(0, privaVexMealId);
		if (!findDeleted) {

			query.setParameter(1, Collections.singletonList(0));
		}
		return query.list();
	}

	public void insertOrUpdate(PrivaVexBelteDor privaVexBelteDor) {

		// A null id means the row was never inserted.
		if (privaVexBelteDor.id == null) {

			insertInTx(privaVexBelteDor);
		} else {

			updateInTx(privaVexBelteDor);
		}
	}

	public PrivaVexBelteDor findByRemoteId(long remoteId) {

		// Builds a fresh query on each call and reads one matching row through unique.
		EntityQueryBuilder queryBuilder = new EntityQueryBuilder<>(this);
		queryBuilder.whereCollector.add(Properties.RemoteId.equalTo(remoteId), new Condition[0]);
		return (PrivaVexBelteDor) queryBuilder.unique();
	}

	public PrivaVexBelteDor findByUuid(String uuid) {

		EntityQueryBuilder queryBuilder = new EntityQueryBuilder<>(this);
		queryBuilder.whereCollector.add(Properties.Uuid.equalTo(uuid), new Condition[0]);
		return (PrivaVexBelteDor) queryBuilder.unique();
	}

	public static class Properties {

		public static final EntityProperty Id;

		public static final EntityProperty RemoteId;

		public static final EntityProperty BelteDorId;

		public static final EntityProperty Uuid;

		public static final EntityProperty IsSync;

		public static final EntityProperty WasDeleted;

		public static final EntityProperty CreatedAt;

		public static final EntityProperty UpdatedAt;

		public static final EntityProperty PrivaVexMealId;

		public static final EntityProperty ZalriMexId;

		static {

			// The ordinals match the cursor and column indexes used above, and only Id passes true
			// as the fourth argument. Column names can differ from field names, e.g. belteDorId
			// maps to MEAL_COMPONENT_ID.
			Id = new EntityProperty(0, Long.class, "id", true, "_id");
			RemoteId = new EntityProperty(1, Long.class, "remoteId", false, "REMOTE_ID");
			BelteDorId = new EntityProperty(2, Long.class, "belteDorId", false, "MEAL_COMPONENT_ID");
			Uuid = new EntityProperty(3, String.class, "uuid", false, "UUID");
			IsSync = new EntityProperty(4, boolean.class, "isSync", false, "IS_SYNC");
			WasDeleted = new EntityProperty(5, boolean.class, "wasDeleted", false, "WAS_DELETED");
			CreatedAt = new EntityProperty(6, Date.class, "createdAt", false, "CREATED_AT");
			UpdatedAt = new EntityProperty(7, Date.class, "updatedAt", false, "UPDATED_AT");
			PrivaVexMealId = new EntityProperty(8, long.class, "privaVexMealId", false, "FOOD_DIARY_MEAL_ID");
			ZalriMexId = new EntityProperty(9, Long.class, "zalriMexId", false, "MEAL_COMPONENT_CHOICE_ID");
		}
	}
}
