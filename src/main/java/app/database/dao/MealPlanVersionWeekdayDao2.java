package app.database.dao;

import app.data.entity.MealPlanVersionWeekdayEntity;

import conversion.Converters;

import java.time.DayOfWeek;

/**
 * Writes weekday links between a version and a day. A row is identified by the pair of weekday and
 * meal_plan_version_id, and there is no id column.
 */
public final class MealPlanVersionWeekdayDao2 implements UnitDao {
    public final Converters converters = new Converters();

    public final u2.u_2 database;
    public final u2.i_2<MealPlanVersionWeekdayEntity> upsertAdapter;

    @Override
    public final Object upsert(Object[] entities, ai.d_2 continuation) {
        // The array's runtime type has to be MealPlanVersionWeekdayEntity[], or the cast throws
        // ClassCastException.
        MealPlanVersionWeekdayEntity[] mealPlanVersionWeekdayEntityArr = (MealPlanVersionWeekdayEntity[]) entities;
        MealPlanVersionWeekdayInsertTask mealPlanVersionWeekdayInsertTask = new MealPlanVersionWeekdayInsertTask(this, mealPlanVersionWeekdayEntityArr);
        return androidx.room.CoroutinesRoom.execute(this.database, true, mealPlanVersionWeekdayInsertTask, continuation);
    }

    public MealPlanVersionWeekdayDao2(u2.u_2 roomDatabase) {
        this.database = roomDatabase;
        this.upsertAdapter = new u2.i_2<MealPlanVersionWeekdayEntity>(new u2.h(roomDatabase) {

            @Override
            public final String b() {
                return "INSERT INTO `MEAL_PLAN_VERSION_WEEKDAYS` (`weekday`,`meal_plan_version_id`) VALUES (?,?)";
            }

            @Override
            public final void d(A2.f_2 supportStatement, Object obj) {
                MealPlanVersionWeekdayEntity mealPlanVersionWeekdayEntity = (MealPlanVersionWeekdayEntity) obj;
                Converters converters = MealPlanVersionWeekdayDao2.this.converters;
                DayOfWeek dayOfWeek = mealPlanVersionWeekdayEntity.weekday;
                converters.getClass();
                // The weekday is stored as the converter's integer, widened to long for binding. A
                // null result takes the v0 path.
                Integer dayOfWeekToInt = Converters.dayOfWeekToInt(dayOfWeek);
                if (dayOfWeekToInt == null) {
                    supportStatement.v0(1);
                } else {
                    supportStatement.T(1, (long) dayOfWeekToInt.intValue());
                }
                supportStatement.T(2, mealPlanVersionWeekdayEntity.mealPlanVersionId);
            }
        }, new u2.g_2(roomDatabase) {

            @Override
            public final String b() {
                // Slots 3 and 4 repeat the two key values, so the update rewrites a row with the
                // same key it matched. A link whose weekday converts to 3 and whose version id is
                // 7 binds 3, 7, 3, 7.
                return "UPDATE `MEAL_PLAN_VERSION_WEEKDAYS` SET `weekday` = ?,`meal_plan_version_id` = ? WHERE `weekday` = ? AND `meal_plan_version_id` = ?";
            }

            @Override
            public final void d(A2.f_2 supportStatement, Object obj) {
                MealPlanVersionWeekdayEntity mealPlanVersionWeekdayEntity = (MealPlanVersionWeekdayEntity) obj;
                Converters converters = MealPlanVersionWeekdayDao2.this.converters;
                DayOfWeek dayOfWeek = mealPlanVersionWeekdayEntity.weekday;
                converters.getClass();
                Integer dayOfWeekToInt = Converters.dayOfWeekToInt(dayOfWeek);
                if (dayOfWeekToInt == null) {
                    supportStatement.v0(1);
                } else {
                    supportStatement.T(1, (long) dayOfWeekToInt.intValue());
                }
                supportStatement.T(2, mealPlanVersionWeekdayEntity.mealPlanVersionId);
                Converters converters2 = MealPlanVersionWeekdayDao2.this.converters;
                // The weekday is converted a second time for the WHERE clause. Both conversions
                // have to agree, or the update matches a different row than the one its SET values
                // describe.
                DayOfWeek dayOfWeek2 = mealPlanVersionWeekdayEntity.weekday;
                converters2.getClass();
                Integer dayOfWeekToInt2 = Converters.dayOfWeekToInt(dayOfWeek2);
                if (dayOfWeekToInt2 == null) {
                    supportStatement.v0(3);
                } else {
                    supportStatement.T(3, (long) dayOfWeekToInt2.intValue());
                }
                supportStatement.T(4, mealPlanVersionWeekdayEntity.mealPlanVersionId);
            }
        });
    }
}
