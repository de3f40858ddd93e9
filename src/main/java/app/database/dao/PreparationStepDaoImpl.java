package app.database.dao;

import app.data.entity.PreparationStepEntity;
import app.database.converter.Converters;

/**
 * DAO for PREPARATION_STEPS. insertionAdapter pairs an INSERT with an UPDATE keyed on id, and
 * insert runs through InsertPreparationStepsCallable.
 */
public final class PreparationStepDaoImpl implements ConfigDao {
    public final u2.u_2 database;
    public final Converters converter;
    public final u2.i_2<PreparationStepEntity> insertionAdapter;

    public PreparationStepDaoImpl(u2.u_2 database) {
        this.converter = new Converters();
        this.database = database;
        this.insertionAdapter = new u2.i_2<PreparationStepEntity>(
                new u2.h(database) {
                    @Override
                    public final String b() {
                        return "INSERT INTO `PREPARATION_STEPS` (`id`,`description`,`recipe_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
                    }

                    @Override
                    public final void d(A2.f_2 statement, Object entity) {
                        PreparationStepEntity step = (PreparationStepEntity) entity;
                        statement.T(1, step.id);
                        statement.t(2, step.description);
                        statement.T(3, step.recipeId);
                        converter.getClass();
                        Long createdAtInUtcInMillis = Converters.toTimestamp(step.createdAt);
                        // A null converted timestamp takes the v0 branch for its column instead of
                        // T. updated_at below follows the same rule.
                        if (createdAtInUtcInMillis == null) {
                            statement.v0(4);
                        } else {
                            statement.T(4, createdAtInUtcInMillis);
                        }
                        converter.getClass();
                        Long updatedAtInUtcInMillis = Converters.toTimestamp(step.updatedAt);
                        if (updatedAtInUtcInMillis == null) {
                            statement.v0(5);
                        } else {
                            statement.T(5, updatedAtInUtcInMillis);
                        }
                    }
                },
                new u2.g_2(database) {
                    @Override
                    public final String b() {
                        // id is both set and matched, so a row is found by the id it already has
                        // and then rewritten with that same id.
                        return "UPDATE `PREPARATION_STEPS` SET `id` = ?,`description` = ?,`recipe_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
                    }

                    @Override
                    public final void d(A2.f_2 statement, Object entity) {
                        PreparationStepEntity step = (PreparationStepEntity) entity;
                        statement.T(1, step.id);
                        statement.t(2, step.description);
                        statement.T(3, step.recipeId);
                        converter.getClass();
                        Long createdAtInUtcInMillis = Converters.toTimestamp(step.createdAt);
                        if (createdAtInUtcInMillis == null) {
                            statement.v0(4);
                        } else {
                            statement.T(4, createdAtInUtcInMillis);
                        }
                        converter.getClass();
                        Long updatedAtInUtcInMillis = Converters.toTimestamp(step.updatedAt);
                        if (updatedAtInUtcInMillis == null) {
                            statement.v0(5);
                        } else {
                            statement.T(5, updatedAtInUtcInMillis);
                        }
                        // Parameter 6 feeds the WHERE clause. It must stay the last bind, because
                        // the SET list takes positions 1 to 5.
                        statement.T(6, step.id);
                    }
                }
        );
    }

    @Override
    public final Object insert(Object[] entities, ai.d_2 continuation) {
        PreparationStepEntity[] steps = (PreparationStepEntity[]) entities;
        // Insert runs through InsertPreparationStepsCallable, which wraps the whole array in one
        // c()/k() pair.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertPreparationStepsCallable(this, steps), continuation);
    }
}
