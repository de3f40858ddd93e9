package app.database.dao;

import converters.Converters;

import app.database.RoomTransactionHelper;

import app.data.entity.RecipeComponentEntity;

import kotlin.coroutines.Continuation;

/**
 * DAO for the RECIPE_COMPONENTS table. Every write goes through the insert/update pair built in
 * the constructor, which bind parameters the same way.
 */
public final class RecipeComponentDao2 implements RecipeComponentDao {
    public final Converters dateConverter = new Converters();
    public final u2.u_2 database;
    public final u2.i_2<RecipeComponentEntity> insertAdapter;

    public RecipeComponentDao2(final u2.u_2 __db) {
        super();
        this.database = __db;
        // Insert statement paired with an update statement keyed by id
        this.insertAdapter = new u2.i_2<>(new u2.h(__db) {
            @Override
            public final String b() {
                return "INSERT INTO `RECIPE_COMPONENTS` (`id`,`recipe_id`,`created_at`,`updated_at`) VALUES (?,?,?,?)";
            }

            @Override
            public final void d(A2.f_2 statement, Object item) {
                RecipeComponentEntity entity = (RecipeComponentEntity) item;
                statement.T(1, entity.id);
                statement.T(2, entity.recipeId);
                RecipeComponentDao2 dao = RecipeComponentDao2.this;
                // getClass() only dereferences the converter field. The conversion itself is
                // static, so the instance is not otherwise used.
                dao.dateConverter.getClass();
                Long createdAt = Converters.dateToTimestamp(entity.createdAt);
                // A null date binds SQL NULL instead of a timestamp, so both date columns must
                // accept NULL. The same rule applies to updated_at below.
                if (createdAt == null) {
                    statement.v0(3);
                } else {
                    statement.T(3, createdAt);
                }
                dao.dateConverter.getClass();
                Long updatedAt = Converters.dateToTimestamp(entity.updatedAt);
                if (updatedAt == null) {
                    statement.v0(4);
                } else {
                    statement.T(4, updatedAt);
                }
            }
        }, new u2.g_2(__db) {
            @Override
            public final String b() {
                return "UPDATE `RECIPE_COMPONENTS` SET `id` = ?,`recipe_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void d(A2.f_2 statement, Object item) {
                RecipeComponentEntity entity = (RecipeComponentEntity) item;
                statement.T(1, entity.id);
                statement.T(2, entity.recipeId);
                RecipeComponentDao2 dao = RecipeComponentDao2.this;
                dao.dateConverter.getClass();
                Long createdAt = Converters.dateToTimestamp(entity.createdAt);
                if (createdAt == null) {
                    statement.v0(3);
                } else {
                    statement.T(3, createdAt);
                }
                dao.dateConverter.getClass();
                Long updatedAt = Converters.dateToTimestamp(entity.updatedAt);
                if (updatedAt == null) {
                    statement.v0(4);
                } else {
                    statement.T(4, updatedAt);
                }
                // Parameter 5 matches the row by the entity's current id. Parameter 1 rebinds that
                // same value, so the key is left unchanged.
                statement.T(5, entity.id);
            }
        });
    }

    @Override
    public final Object insertAll(Object[] items, Continuation continuation) {
        // An array of another element type fails here with ClassCastException before anything is
        // written. The batch is handed to performTransaction together with this DAO's database.
        RecipeComponentEntity[] entities = (RecipeComponentEntity[]) items;
        return RoomTransactionHelper.performTransaction(this.database, new InsertItemsCallable(this, entities), continuation);
    }
}
