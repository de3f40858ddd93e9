/*
 * A meal plan version built from REST attributes and relationships, whose weekday and recipe lists
 * are loaded lazily from the local database when not already set. applyAttributes turns the
 * server's weekday indices into ScheduledWeekdayEntity entries, and applyRelationships records the
 * parent meal plan id. Versions order by their first weekday, with Sunday placed last. Equality
 * depends only on recordId.
 */
package app.mealplan2;

import app.database2.MivemexDatabase;

import app.mapping.EntityMapper;

import app.meal.Meal;

import app.schedule.model.ScheduledWeekdayEntity;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.Weekday;
import co.torravel.mivemex.mealplanversion.network.MealPlanVersionAttributes;
import co.torravel.mivemex.mealplanversion.network.MealPlanVersionRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import org.greenrobot.greendao.DaoException;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class MealPlanVersionEntity extends BaseRecord implements Comparable {
    public ArrayList recipes;
    public long mealPlanId;
    public ArrayList weekdays;

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        // toWeekdayEntries copies this.recordId, createdAt and updatedAt into every entry, so it
        // is called after super.applyAttributes has run on the same response.
        this.weekdays = toWeekdayEntries(((MealPlanVersionAttributes) restAttributes).getWeekdays());
    }

    @Override
    public final int compareTo(Object other) {
        // Each comparison calls getSortOrder on both sides, which can hit the database and throws
        // if either version has no weekdays. Comparing with any other type throws
        // ClassCastException.
        return Integer.compare(getSortOrder(), ((MealPlanVersionEntity) other).getSortOrder());
    }

    @Override
    public final void applyRelationships(RestRelationships restRelationships) {
        // Only the parent meal plan's id is kept. No other relationship data is read here.
        this.mealPlanId = ((RestRelationship) ((MealPlanVersionRelationships) restRelationships).getMealPlan().getData()).getId();
    }

    @Override
    public final boolean equals(Object other) {
        // Two versions are equal when their recordId values are equal, whatever their weekdays,
        // recipes or plan id.
        return other instanceof MealPlanVersionEntity ? ((MealPlanVersionEntity) other).recordId.equals(this.recordId) : false;
    }

    /**
     * Each server index becomes one ScheduledWeekdayEntity, in input order. For example, index 0
     * gives code 2. An index whose code would exceed the number of Weekday constants falls back to
     * Sunday. An empty input gives an empty list.
     */
    public final ArrayList toWeekdayEntries(List list) {
        ArrayList entries = new ArrayList();
        for (Integer weekdayIndex : (List<Integer>) list) {
            // Server indices are shifted by two relative to the weekday codes; overflow maps to Sunday
            Weekday weekday = Weekday.SUNDAY;
            int code = weekdayIndex.intValue() + 2;
            if (code <= Weekday.values().length) {
                weekday = Weekday.fromCode(code);
            }
            // Unboxing recordId here throws NullPointerException if the version has no id yet.
            long versionId = this.recordId;
            Date createdAt = this.createdAt;
            Date updatedAt = this.updatedAt;
            ScheduledWeekdayEntity scheduledWeekdayEntity = new ScheduledWeekdayEntity(0);
            scheduledWeekdayEntity.createdAt = createdAt;
            scheduledWeekdayEntity.updatedAt = updatedAt;
            scheduledWeekdayEntity.weekday = Weekday.fromCode(weekday.code);
            // The owning version's id is stored in sortOrder, and the entry is created with id 0.
            scheduledWeekdayEntity.sortOrder = versionId;
            entries.add(scheduledWeekdayEntity);
        }
        return entries;
    }

    public final int getSortOrder() {
        // The entries are mapped through EntityMapper(1) to Weekday values and sorted by enum
        // ordinal. The natural sort that follows uses the same enum order.
        List list = (List) getWeekdays2().stream().map(new EntityMapper(1)).sorted(Comparator.comparingInt(new WeekdayOrdinalMapper())).collect(Collectors.toList());
        Collections.sort(list);
        // The weekday with the lowest ordinal decides the result. An empty weekday list throws
        // IndexOutOfBoundsException here.
        int code = ((Weekday) list.get(0)).code;
        // Sunday (code 1) sorts after the rest of the week
        if (code == 1) {
            // For example, a version whose first weekday has code 1 returns 8, so it compares
            // after every version that starts on a code from 2 to 7.
            return 8;
        }
        return code;
    }

    /**
     * The query runs outside the lock, but the result is assigned only if no other thread has
     * already filled the field, so the first stored list wins. An entity with no database link
     * throws DaoException instead of returning null.
     */
    public final List<ScheduledWeekdayEntity> getWeekdays2() {
        if (this.weekdays == null) {
            MivemexDatabase mivemexDatabase = this.links;
            if (mivemexDatabase != null) {
                ArrayList list = mivemexDatabase.mealPlanVersionWeekdayDao.findByMealPlanVersionId(this.recordId);
                synchronized (this) {
                    if (this.weekdays == null) {
                        this.weekdays = list;
                    }
                }
            } else {
                throw new DaoException("Entity is detached from DAO context");
            }
        }
        return this.weekdays;
    }

    /**
     * Same lazy pattern as getWeekdays2, loading the meals linked to this version's recordId
     * through mealDao.
     */
    public final List<Meal> getRecipes() {
        if (this.recipes == null) {
            MivemexDatabase mivemexDatabase = this.links;
            if (mivemexDatabase != null) {
                ArrayList list = mivemexDatabase.mealDao.loadMealsByPlanVersion(this.recordId);
                synchronized (this) {
                    if (this.recipes == null) {
                        this.recipes = list;
                    }
                }
            } else {
                throw new DaoException("Entity is detached from DAO context");
            }
        }
        return this.recipes;
    }

    public final synchronized void resetWeekdays() {
        // Clearing the field makes the next getWeekdays2 call query mealPlanVersionWeekdayDao
        // again. applyAttributes instead replaces the list directly.
        this.weekdays = null;
    }

    /**
     * The next getRecipes call reloads from the database.
     */
    public final synchronized void resetMeals() {
        this.recipes = null;
    }

    public MealPlanVersionEntity() {
    }

    /**
     * Timestamps arrive as strings and are handed unchanged to BaseRecord.
     */
    public MealPlanVersionEntity(Long id, String createdAt, String updatedAt) {
        super(id, createdAt, updatedAt);
    }

    /**
     * Same as the string constructor, but it takes Date timestamps.
     */
    public MealPlanVersionEntity(Long id, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
    }
}
