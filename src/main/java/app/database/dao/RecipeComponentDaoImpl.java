/*
 * Writes RECIPE_COMPONENTS rows through Room's EntityUpsertionAdapter, which runs the insert
 * statement and falls back to the id-keyed update when the insert hits a unique-constraint
 * conflict. Both adapters bind the same four columns and turn the two dates into Long values
 * through Converters.dateToTimestamp. insertAll hands the array to RecipeComponentUpsertCallable
 * and runs it through CoroutinesRoom.execute, so the caller suspends until the write finishes.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import converters.Converters;


import app.data.entity.RecipeComponentEntity;

import kotlin.coroutines.Continuation;

public final class RecipeComponentDaoImpl implements RecipeComponentDao {
    public final Converters dateConverter = new Converters();
    public final androidx.room.RoomDatabase database;
    /**
     * Pairs the insert and update adapters below; the constructor sets it once and nothing here
     * replaces it.
     */
    public final androidx.room.EntityUpsertionAdapter<RecipeComponentEntity> insertAdapter;

    public RecipeComponentDaoImpl(final androidx.room.RoomDatabase __db) {
        super();
        this.database = __db;
        // Insert statement paired with an update statement keyed by id
        this.insertAdapter = new androidx.room.EntityUpsertionAdapter<>(new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            public final String createQuery() {
                return "INSERT INTO `RECIPE_COMPONENTS` (`id`,`recipe_id`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                RecipeComponentEntity entity = (RecipeComponentEntity) item;
                // Placeholder indexes 1 to 4 follow the column order in createQuery, so reordering
                // the columns there means renumbering these binds.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getRecipeId());
                RecipeComponentDaoImpl dao = RecipeComponentDaoImpl.this;
                dao.dateConverter.getClass();
                Long createdAt = Converters.dateToTimestamp(entity.getCreatedAt());
                // A null from the converter is stored as SQL NULL rather than as a number.
                if (createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, createdAt);
                }
                dao.dateConverter.getClass();
                Long updatedAt = Converters.dateToTimestamp(entity.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, updatedAt);
                }
            }
        }, new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public final String createQuery() {
                return "UPDATE `RECIPE_COMPONENTS` SET `id` = ?,`recipe_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                RecipeComponentEntity entity = (RecipeComponentEntity) item;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getRecipeId());
                RecipeComponentDaoImpl dao = RecipeComponentDaoImpl.this;
                dao.dateConverter.getClass();
                Long createdAt = Converters.dateToTimestamp(entity.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, createdAt);
                }
                dao.dateConverter.getClass();
                Long updatedAt = Converters.dateToTimestamp(entity.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, updatedAt);
                }
                // Index 5 fills the WHERE clause with the same id bound at index 1, so the update
                // targets the conflicting row and leaves its id unchanged.
                statement.bindLong(5, entity.getId());
            }
        });
    }

    @Override
    public final Object insertAll(RecipeComponentEntity[] items, Continuation<? super kotlin.Unit> continuation) {
        // The true flag asks Room to run the callable inside a transaction; an empty array still
        // goes through the same call.
        return CoroutinesRoom.execute(this.database, true, new RecipeComponentUpsertCallable(this, items), continuation);
    }
}
