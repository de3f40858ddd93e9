/*
 * Stores the links between meal plan versions and weekdays through Room. insertAll passes a
 * MealPlanVersionWeekdayInsertTask to CoroutinesRoom.execute, and that task calls the upsert
 * adapter built in the constructor inside one transaction. A link has no id of its own and is
 * identified by the pair of weekday integer and version id. The insert binds that pair, and the
 * update both sets and matches it.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import app.data.entity.MealPlanVersionWeekdayEntity;

import converters.Converters;

import java.time.DayOfWeek;

public final class MealPlanVersionWeekdayDaoImpl implements MealPlanVersionWeekdayRoomDao {
    /**
     * Shared by both bind methods of the upsert adapter.
     */
    public final Converters converters = new Converters();

    public final androidx.room.RoomDatabase database;
    /**
     * Read directly by MealPlanVersionWeekdayInsertTask, which calls upsert on it inside its
     * transaction.
     */
    public final androidx.room.EntityUpsertionAdapter<MealPlanVersionWeekdayEntity> upsertAdapter;

    @Override
    public final Object insertAll(MealPlanVersionWeekdayEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // true tells Room to run the task as a transactional write.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new MealPlanVersionWeekdayInsertTask(this, entities), continuation);
    }

    public MealPlanVersionWeekdayDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<MealPlanVersionWeekdayEntity>(new androidx.room.EntityInsertionAdapter(roomDatabase) {

            @Override
            public final String createQuery() {
                // Slot 1 is the weekday integer and slot 2 the version id.
                return "INSERT INTO `MEAL_PLAN_VERSION_WEEKDAYS` (`weekday`,`meal_plan_version_id`) VALUES (?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportStatement, Object obj) {
                MealPlanVersionWeekdayEntity mealPlanVersionWeekdayEntity = (MealPlanVersionWeekdayEntity) obj;
                Converters converters = MealPlanVersionWeekdayDaoImpl.this.converters;
                DayOfWeek dayOfWeek = mealPlanVersionWeekdayEntity.getWeekday();
                converters.getClass();
                // The weekday is stored as the converter's integer, widened to long for binding. A
                // null result takes the bindNull path.
                Integer dayOfWeekToInt = Converters.dayOfWeekToInt(dayOfWeek);
                if (dayOfWeekToInt == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindLong(1, (long) dayOfWeekToInt.intValue());
                }
                // The version id is bound without any null check.
                supportStatement.bindLong(2, mealPlanVersionWeekdayEntity.getMealPlanVersionId());
            }
        }, new androidx.room.EntityDeletionOrUpdateAdapter(roomDatabase) {

            @Override
            public final String createQuery() {
                // SET and WHERE name the same two columns. For weekday integer w and version 3,
                // the update writes w and 3 into the row where they already are, so the row's
                // values stay as they were.
                return "UPDATE `MEAL_PLAN_VERSION_WEEKDAYS` SET `weekday` = ?,`meal_plan_version_id` = ? WHERE `weekday` = ? AND `meal_plan_version_id` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportStatement, Object obj) {
                MealPlanVersionWeekdayEntity mealPlanVersionWeekdayEntity = (MealPlanVersionWeekdayEntity) obj;
                Converters converters = MealPlanVersionWeekdayDaoImpl.this.converters;
                DayOfWeek dayOfWeek = mealPlanVersionWeekdayEntity.getWeekday();
                converters.getClass();
                Integer dayOfWeekToInt = Converters.dayOfWeekToInt(dayOfWeek);
                // Slots 1 and 3 come from two separate reads and conversions of the same weekday,
                // so they hold the same integer or are both NULL. With NULL in slot 3, the WHERE
                // clause matches no row.
                if (dayOfWeekToInt == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindLong(1, (long) dayOfWeekToInt.intValue());
                }
                supportStatement.bindLong(2, mealPlanVersionWeekdayEntity.getMealPlanVersionId());
                Converters converters2 = MealPlanVersionWeekdayDaoImpl.this.converters;
                DayOfWeek dayOfWeek2 = mealPlanVersionWeekdayEntity.getWeekday();
                converters2.getClass();
                Integer dayOfWeekToInt2 = Converters.dayOfWeekToInt(dayOfWeek2);
                if (dayOfWeekToInt2 == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindLong(3, (long) dayOfWeekToInt2.intValue());
                }
                // Slot 4 repeats slot 2 and completes the key match.
                supportStatement.bindLong(4, mealPlanVersionWeekdayEntity.getMealPlanVersionId());
            }
        });
    }
}
