package co.torravel.mivemex.ixneno;


import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import app.shared.BaseRecord;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import ixneno.IxneNoEntity;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.database2.MivemexDatabase;
/**
 * DAO for table "COMMON_MEASURE".
 */
public final class IxneNoDao extends AbstractDao<IxneNoEntity, Long>
{
	public static final String	TABLENAME					= "COMMON_MEASURE";
	/** Query for the measures of one food, built on first use. */
	public Query <IxneNoEntity>	foodIdQuery;
	/**
	 * Properties of entity IxneNoEntity.<br/>
	 * Can be used in queries and for referencing column names.
	 */
	public static class Properties
	{
		/**
		 * Column order here fixes the cursor indexes read in readEntity, and, plus one, the bind indexes
		 * used in bindValues.
		 */
		public static final Property Id				= new Property(	0,				long.class,		"id",			true,	"_id");
		public static final Property Name				= new Property(	1,				String.class,	"name",			false,	"NAME");
		public static final Property PluralName		= new Property(	2,				String.class,	"pluralName",	false,	"PLURAL_NAME");
		public static final Property Grams			= new Property(	3,				Float.class,	"grams",		false,	"GRAMS");
		public static final Property Quantity			= new Property(	4,				Float.class,	"quantity",		false,	"QUANTITY");
		public static final Property CreatedAt		= new Property(	5,				Date.class,		"createdAt",	false,	"CREATED_AT");
		public static final Property UpdatedAt		= new Property(	6,				Date.class,		"updatedAt",	false,	"UPDATED_AT");
		public static final Property FoodId			= new Property(	7,				long.class,		"foodId",		false,	"FOOD_ID");
	}

	public    IxneNoDao   (	final org.greenrobot.greendao.internal.DaoConfig	config,
									final MivemexDatabase		daoSession)
	{
		super(config, daoSession);
	}

	@Override
	public final void bindValues(final SQLiteStatement stmt, final IxneNoEntity object)
	{
		IxneNoEntity	entity = (IxneNoEntity) object;

		// Bindings stay on a reused statement until cleared. Null fields below are skipped, so
		// without this a value from the previous entity would stay in that slot.
		stmt.clearBindings();

		// The id and food id are bound with no null check, unlike the nullable columns.
		stmt.bindLong  (  1,	entity.recordId);

		String			name = entity.name;

		if (null != name)
		{
			stmt.bindString(2, name);
		}

		String			pluralName = entity.pluralName;

		if (null != pluralName)
		{
			stmt.bindString(3, pluralName);
		}

		Float			grams = entity.grams;

		if (null != grams)
		{
			// The Float is bound as a double but read back with getFloat, so it keeps only float
			// precision.
			stmt.bindDouble(4, grams);
		}

		Float			quantity = entity.quantity;

		if (null != quantity)
		{
			stmt.bindDouble(5, quantity);
		}

		Date			createdAt = entity.createdAt;

		if (null != createdAt)
		{
			// Dates are stored as epoch milliseconds. For example, 1000 ms is read back in readEntity as
			// new Date(1000).
			stmt.bindLong(  6,	createdAt.getTime());
		}

		Date			updatedAt = entity.updatedAt;

		if (null != updatedAt)
		{
			stmt.bindLong(  7,	updatedAt.getTime());
		}

		stmt.bindLong  (  8,	entity.foodId);
	}

	@Override
	public final Long readKey(final Cursor cursor, int offset)
	{
		return Long.valueOf(cursor.getLong(0));
	}

	@Override
	public final IxneNoEntity readEntity(final Cursor cursor, int offset)
	{
		// Indexes follow the Properties ordinals: 0 is id, 5 is createdAt, 6 is updatedAt.
		IxneNoEntity	entity = new IxneNoEntity(	Long.valueOf(cursor.getLong(0)),					//	id
										cursor.isNull(5)  ? null : new Date(cursor.getLong(5)),	//	createdAt
										cursor.isNull(6)  ? null : new Date(cursor.getLong(6))	//	updatedAt
		);
		entity.name                 = cursor.isNull(1) ?  null : cursor.getString(1);
		entity.pluralName           = cursor.isNull(2) ?  null : cursor.getString(2);
		entity.grams                = cursor.isNull(3) ?  null : Float.valueOf(cursor.getFloat(3));
		entity.quantity             = cursor.isNull(4) ?  null : Float.valueOf(cursor.getFloat(4));
		// This is read with no null check, matching the write in bindValues, which always binds it.
		entity.foodId               =                            cursor.getLong (7);
		return entity;
	}

	/** Stores the row id of an inserted entity as its key. */
	@Override
	public final Long updateKeyAfterInsert(final IxneNoEntity entity, final long rowId)
	{
		((IxneNoEntity) entity).recordId  = Long.valueOf(rowId);
		return Long.valueOf(rowId);
	}

	@Override
	public final Long getKey(final IxneNoEntity object)
	{
		BaseRecord		entity = (IxneNoEntity) object;
		// A null entity yields a null key.
		return null != entity ? entity.recordId : null;
	}

	public final ArrayList <IxneNoEntity> findByFoodId(final long foodId)
	{
		// The query is built once under the lock. Later calls reuse foodIdQuery.
		synchronized ( this ) {
			if ( null == foodIdQuery ) {
				QueryBuilder <IxneNoEntity> queryBuilder = queryBuilder();
				queryBuilder.where(Properties.FoodId.eq(null));
				foodIdQuery = queryBuilder.build();
			}
		}

		// Each call works on foodIdQuery.forCurrentThread() rather than on the shared foodIdQuery itself.
		Query <IxneNoEntity> query = foodIdQuery.forCurrentThread();
		query.setParameter(
			  0,
			  Long.valueOf(foodId)
		);
		return (ArrayList) query.list();
	}

    @Override
    protected final void bindValues(DatabaseStatement stmt, IxneNoEntity entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected final boolean hasKey(IxneNoEntity entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** greenDAO calls this only from refresh(), which the app does not use. */
    @Override
    protected final void readEntity(Cursor cursor, IxneNoEntity entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported for " + TABLENAME);
    }
}
