/*
 * Writes preparation steps through Room using one upsertion adapter, made of an INSERT and an
 * UPDATE over PREPARATION_STEPS. insertAll passes the whole array to
 * InsertPreparationStepsCallable, which reads this object's public database and insertionAdapter
 * fields and runs the upsert inside a transaction. Timestamps go through Converters.toTimestamp
 * and are bound as longs, or as SQL NULL.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import app.data.entity.PreparationStepEntity;
import converters.Converters;

public final class PreparationStepDaoImpl implements PreparationStepRoomDao {
    /**
     * Public so that InsertPreparationStepsCallable opens its transaction on this same database.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Held per instance, though the conversions call static Converters methods.
     */
    public final Converters converter;
    /**
     * Room's upsertion adapter tries the INSERT first and falls back to the UPDATE when the insert
     * hits a uniqueness conflict, so existing steps are rewritten instead of failing the batch.
     */
    public final androidx.room.EntityUpsertionAdapter<PreparationStepEntity> insertionAdapter;

    public PreparationStepDaoImpl(androidx.room.RoomDatabase database) {
        this.converter = new Converters();
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityUpsertionAdapter<PreparationStepEntity>(
                new androidx.room.EntityInsertionAdapter(database) {
                    @Override
                    public final String createQuery() {
                        return "INSERT INTO `PREPARATION_STEPS` (`id`,`description`,`recipe_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
                    }

                    @Override
                    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                        PreparationStepEntity step = (PreparationStepEntity) entity;
                        // recipe_id is bound as a plain long, so this binding never writes NULL
                        // into it.
                        statement.bindLong(1, step.getId());
                        statement.bindString(2, step.getDescription());
                        statement.bindLong(3, step.getRecipeId());
                        converter.getClass();
                        Long createdAtInUtcInMillis = Converters.toTimestamp(step.getCreatedAt());
                        // A null converted timestamp takes the bindNull branch for its column
                        // instead of bindLong. updated_at below follows the same rule.
                        if (createdAtInUtcInMillis == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindLong(4, createdAtInUtcInMillis);
                        }
                        converter.getClass();
                        Long updatedAtInUtcInMillis = Converters.toTimestamp(step.getUpdatedAt());
                        if (updatedAtInUtcInMillis == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindLong(5, updatedAtInUtcInMillis);
                        }
                    }
                },
                new androidx.room.EntityDeletionOrUpdateAdapter(database) {
                    @Override
                    public final String createQuery() {
                        return "UPDATE `PREPARATION_STEPS` SET `id` = ?,`description` = ?,`recipe_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
                    }

                    @Override
                    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                        PreparationStepEntity step = (PreparationStepEntity) entity;
                        statement.bindLong(1, step.getId());
                        statement.bindString(2, step.getDescription());
                        statement.bindLong(3, step.getRecipeId());
                        converter.getClass();
                        Long createdAtInUtcInMillis = Converters.toTimestamp(step.getCreatedAt());
                        if (createdAtInUtcInMillis == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindLong(4, createdAtInUtcInMillis);
                        }
                        converter.getClass();
                        Long updatedAtInUtcInMillis = Converters.toTimestamp(step.getUpdatedAt());
                        if (updatedAtInUtcInMillis == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindLong(5, updatedAtInUtcInMillis);
                        }
                        // Placeholder 6 repeats the id for the WHERE clause: step 3 gives SET id =
                        // 3 ... WHERE id = 3, so the key is left as it was.
                        statement.bindLong(6, step.getId());
                    }
                }
        );
    }

    @Override
    public final Object insertAll(PreparationStepEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        PreparationStepEntity[] steps = (PreparationStepEntity[]) entities;
        // Insert runs through InsertPreparationStepsCallable, which wraps the whole array in one
        // beginTransaction()/endTransaction() pair.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertPreparationStepsCallable(this, steps), continuation);
    }
}
