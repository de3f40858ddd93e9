/*
 * Room DAO that writes ZalriMexEntity rows into the MEAL_COMPONENT_CHOICES table. The constructor
 * pairs an INSERT with an UPDATE keyed by id inside an EntityUpsertionAdapter. insertAll hands a
 * batch to ZalriMexUpsertCallable, which drives that adapter under CoroutinesRoom.execute. Both
 * bind methods map the same twelve entity values to the same twelve columns in the same order, so
 * they must be changed together.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import app.data.entity.ZalriMexEntity;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;

public final class ZalriMexDaoImpl implements ZalriMexRoomDao {
    public final RoomDatabase database;

    public final EntityUpsertionAdapter<ZalriMexEntity> upsertionAdapter;
    /**
     * Only its static conversions are used: toTimestamp turns the created and updated values into
     * Long, and a null result becomes SQL NULL.
     */
    public final Converters converters = new Converters();
    
    public ZalriMexDaoImpl(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        // The upsert tries this INSERT first and falls back to the UPDATE when the insert breaks a
        // uniqueness constraint, so a row whose id already exists is overwritten in place.
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // There are twelve placeholders, and bind fills them by position, so the column
                // order here and the bind order below must match.
                return "INSERT INTO `MEAL_COMPONENT_CHOICES` (`id`,`food_id`,`meal_component_id`,`quantity`,`quantity_in_grams`,`alias`,`choice`,`measured_with_common_measure`,`common_measure_id`,`recipe_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement supportStatement, final Object o) {
                final ZalriMexEntity zalriMexEntity = (ZalriMexEntity) o;
                supportStatement.bindLong(1, zalriMexEntity.getId());
                supportStatement.bindLong(2, zalriMexEntity.getFoodId());
                // Column names differ from getter names here. getBelteDorId fills
                // meal_component_id, and further down getMeasuredWithIxneNo and getIxneNoId fill
                // measured_with_common_measure and common_measure_id.
                supportStatement.bindLong(3, zalriMexEntity.getBelteDorId());
                // quantity and quantity_in_grams are bound as REAL values, not integers.
                supportStatement.bindDouble(4, zalriMexEntity.getQuantity());
                supportStatement.bindDouble(5, zalriMexEntity.getQuantityInGrams());
                // alias, ixneNoId and recipeId are nullable and get an explicit SQL NULL.
                // choice has no null branch, so a null choice is never turned into NULL here.
                final String alias = zalriMexEntity.getAlias();
                if (alias == null) {
                    supportStatement.bindNull(6);
                } else {
                    supportStatement.bindString(6, alias);
                }
                supportStatement.bindString(7, zalriMexEntity.getChoice());
                // The boolean is stored as 1 or 0.
                supportStatement.bindLong(8, (long)(zalriMexEntity.getMeasuredWithIxneNo() ? 1 : 0));
                final Long ixneNoId = zalriMexEntity.getIxneNoId();
                if (ixneNoId == null) {
                    supportStatement.bindNull(9);
                } else {
                    supportStatement.bindLong(9, (long)ixneNoId);
                }
                final Long recipeId = zalriMexEntity.getRecipeId();
                if (recipeId == null) {
                    supportStatement.bindNull(10);
                } else {
                    supportStatement.bindLong(10, (long)recipeId);
                }
                final ZalriMexDaoImpl dao = ZalriMexDaoImpl.this;
                dao.converters.getClass();
                // When toTimestamp returns null the column gets SQL NULL; otherwise the Long is
                // unboxed and bound.
                final Long timestamp = Converters.toTimestamp(zalriMexEntity.getCreatedAt());
                if (timestamp == null) {
                    supportStatement.bindNull(11);
                } else {
                    supportStatement.bindLong(11, (long)timestamp);
                }
                dao.converters.getClass();
                final Long timestamp2 = Converters.toTimestamp(zalriMexEntity.getUpdatedAt());
                if (timestamp2 == null) {
                    supportStatement.bindNull(12);
                } else {
                    supportStatement.bindLong(12, (long)timestamp2);
                }
            }
        }
        , new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // All twelve columns are set from the entity, including id, and parameter 13 finds
                // the row by that same id, so this statement never changes id itself.
                return "UPDATE `MEAL_COMPONENT_CHOICES` SET `id` = ?,`food_id` = ?,`meal_component_id` = ?,`quantity` = ?,`quantity_in_grams` = ?,`alias` = ?,`choice` = ?,`measured_with_common_measure` = ?,`common_measure_id` = ?,`recipe_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement supportStatement, final Object o) {
                final ZalriMexEntity zalriMexEntity = (ZalriMexEntity) o;
                supportStatement.bindLong(1, zalriMexEntity.getId());
                supportStatement.bindLong(2, zalriMexEntity.getFoodId());
                supportStatement.bindLong(3, zalriMexEntity.getBelteDorId());
                supportStatement.bindDouble(4, zalriMexEntity.getQuantity());
                supportStatement.bindDouble(5, zalriMexEntity.getQuantityInGrams());
                final String alias = zalriMexEntity.getAlias();
                if (alias == null) {
                    supportStatement.bindNull(6);
                } else {
                    supportStatement.bindString(6, alias);
                }
                supportStatement.bindString(7, zalriMexEntity.getChoice());
                supportStatement.bindLong(8, (long)(zalriMexEntity.getMeasuredWithIxneNo() ? 1 : 0));
                final Long ixneNoId = zalriMexEntity.getIxneNoId();
                if (ixneNoId == null) {
                    supportStatement.bindNull(9);
                } else {
                    supportStatement.bindLong(9, (long)ixneNoId);
                }
                final Long recipeId = zalriMexEntity.getRecipeId();
                if (recipeId == null) {
                    supportStatement.bindNull(10);
                } else {
                    supportStatement.bindLong(10, (long)recipeId);
                }
                final ZalriMexDaoImpl dao = ZalriMexDaoImpl.this;
                dao.converters.getClass();
                // created_at and updated_at are converted separately, so a null in one still
                // leaves the other column set.
                final Long timestamp = Converters.toTimestamp(zalriMexEntity.getCreatedAt());
                if (timestamp == null) {
                    supportStatement.bindNull(11);
                } else {
                    supportStatement.bindLong(11, (long)timestamp);
                }
                dao.converters.getClass();
                final Long timestamp2 = Converters.toTimestamp(zalriMexEntity.getUpdatedAt());
                if (timestamp2 == null) {
                    supportStatement.bindNull(12);
                } else {
                    supportStatement.bindLong(12, (long)timestamp2);
                }
                // Key for the WHERE clause
                supportStatement.bindLong(13, zalriMexEntity.getId());
            }
        });
    }
    
    /**
     * The whole batch runs inside one transaction in ZalriMexUpsertCallable, so all
     * rows are written together or none are.
     */
    @Override
    public final Object insertAll(final ZalriMexEntity[] array, final Continuation<? super kotlin.Unit> continuation) {
        // The cast checks the array's own runtime type. An Object[] holding only
        // ZalriMexEntity elements still throws ClassCastException.
        final ZalriMexEntity[] entities = (ZalriMexEntity[]) array;
        // Passing true makes Room run the callable on its transaction executor. The returned
        // Object is Unit or Kotlin's suspension marker. An empty array writes no rows but still
        // opens and commits a transaction.
        return CoroutinesRoom.execute(this.database, true, new ZalriMexUpsertCallable(this, entities), continuation);
    }
}
