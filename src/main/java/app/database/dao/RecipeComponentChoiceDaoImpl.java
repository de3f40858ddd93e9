/*
 * Writes recipe component choices by upsert. Each entity is inserted into
 * RECIPE_COMPONENT_CHOICES, and a unique-key conflict turns the write into an UPDATE of the row
 * with the same id. insertAll hands the array to RecipeComponentChoiceUpsertCallable, which uses
 * recipeComponentChoiceAdapter inside one transaction. Timestamps are converted by Converters and
 * stored as numbers.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import app.data.entity.RecipeComponentChoiceEntity;
import converters.Converters;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class RecipeComponentChoiceDaoImpl implements RecipeComponentChoiceRoomDao {
    public final RoomDatabase database;
    /**
     * Used by both adapters to turn created_at and updated_at into Long column values.
     */
    public final Converters converters = new Converters();
    public final EntityUpsertionAdapter<RecipeComponentChoiceEntity> recipeComponentChoiceAdapter;

    public RecipeComponentChoiceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.recipeComponentChoiceAdapter = new EntityUpsertionAdapter<>(
                new EntityInsertionAdapter<RecipeComponentChoiceEntity>(database) {
                    @Override
                    public String createQuery() {
                        return "INSERT INTO `RECIPE_COMPONENT_CHOICES` (`id`,`choice`,`recipe_component_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, RecipeComponentChoiceEntity entity) {
                        // Placeholders follow the column list: id, choice, recipe_component_id,
                        // created_at, updated_at.
                        statement.bindLong(1, entity.getId());
                        statement.bindString(2, entity.getChoice());
                        statement.bindLong(3, entity.getRecipeComponentId());
                        converters.getClass();
                        // A null Long from the converter is stored as SQL NULL; otherwise the
                        // number is bound.
                        Long createdAt = Converters.localDateTimeToLong(entity.getCreatedAt());
                        if (createdAt == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindLong(4, createdAt);
                        }
                        converters.getClass();
                        Long updatedAt = Converters.localDateTimeToLong(entity.getUpdatedAt());
                        if (updatedAt == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindLong(5, updatedAt);
                        }
                    }
                },
                new EntityDeletionOrUpdateAdapter<RecipeComponentChoiceEntity>(database) {
                    @Override
                    public String createQuery() {
                        return "UPDATE `RECIPE_COMPONENT_CHOICES` SET `id` = ?,`choice` = ?,`recipe_component_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, RecipeComponentChoiceEntity entity) {
                        statement.bindLong(1, entity.getId());
                        // choice is bound with bindString and no null check, so it is expected to
                        // be non-null.
                        statement.bindString(2, entity.getChoice());
                        statement.bindLong(3, entity.getRecipeComponentId());
                        converters.getClass();
                        Long createdAt = Converters.localDateTimeToLong(entity.getCreatedAt());
                        if (createdAt == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindLong(4, createdAt);
                        }
                        converters.getClass();
                        Long updatedAt = Converters.localDateTimeToLong(entity.getUpdatedAt());
                        if (updatedAt == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindLong(5, updatedAt);
                        }
                        // The WHERE id is bound to the same id as the SET id, so the update
                        // rewrites the row's other columns without changing its key.
                        statement.bindLong(6, entity.getId());
                    }
                });
    }

    @Override
    public Object insertAll(RecipeComponentChoiceEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // CoroutinesRoom.execute runs the callable as a suspending call with the transaction flag
        // set, and the callable opens its own transaction as well.
        return CoroutinesRoom.execute(database, true, new RecipeComponentChoiceUpsertCallable(this, entities), continuation);
    }
}
