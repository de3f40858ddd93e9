/*
 * Persisted meal record holding a time window, meal type code, plan version id, nutrition totals
 * and names, plus a lazily loaded list of items. applyAttributes and applyRelationships copy
 * server data into the fields. getItems reads the items from the DAO reached through links.
 * compareTo orders meals by start time to the minute, then by recordId.
 */
package app.meal;

import transition.ViewUtils;

import app.database.DateTimeUtils;
import app.meal2.BelteDor;
import app.shared.BaseRecord;
import conversation.SortComparator;

import co.torravel.mivemex.enums.MealType;
import co.torravel.mivemex.meal.network.MealAttributes;
import co.torravel.mivemex.meal.network.MealRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import org.greenrobot.greendao.DaoException;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.stream.Collectors;

import java.util.Date;
import java.util.List;

public final class Meal extends BaseRecord implements Comparable {
    /**
     * Start of the meal window. getTime, and therefore compareTo, read it, so it must be set
     * before meals are sorted.
     */
    public Date lowerTime;
    /**
     * Raw meal type code as received; getMealTypeEnum maps it through MealType.fromCode.
     */
    public int mealType;
    public long mealPlanVersionId;
    public Date upperTime;
    public String notes;
    public Double energyKcal;
    public Double protein;
    public Double carbohydrate;
    public Double fat;
    public String customName;
    public String displayName;

    /**
     * Cached items; null until getItems first loads them.
     */
    public List<BelteDor> items;

    public final LocalTime getTime() {
        // Seconds and smaller units are dropped, so 07:30:45 becomes 07:30 and meals within the
        // same minute tie on time.
        return DateTimeUtils.toLocalDateTime(DateTimeUtils.fromDate(this.lowerTime)).toLocalTime().truncatedTo(ChronoUnit.MINUTES);
    }

    public final List<BelteDor> getItems() {
        if (this.items == null) {
            // A record without links has no DAO to query, so the first read throws DaoException.
            if (this.links == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            synchronized (this) {
                if (this.items == null) {
                    // Loaded once under the instance lock, sorted with SortComparator(1) and
                    // collected into a new ArrayList.
                    this.items = (List) this.links.belteDorDao.findByMealId(this.recordId).stream()
                            .sorted(new SortComparator(1))
                            .collect(Collectors.toCollection(new ArrayListSupplier()));
                }
            }
        }
        return this.items;
    }

    public final MealType getMealTypeEnum() {
        return MealType.fromCode(this.mealType);
    }

    public Meal() {
    }

    public Meal(Long id, String lowerTimeIso, String upperTimeIso) {
        super(id, lowerTimeIso, upperTimeIso);
    }

    public Meal(Long id, Date lowerTime, Date upperTime) {
        super(id, lowerTime, upperTime);
    }

    @Override
    public final void applyAttributes(RestAttributes attributes) {
        // Base fields are applied first. The cast requires the attributes to be MealAttributes.
        super.applyAttributes(attributes);

        MealAttributes mealAttributes = (MealAttributes) attributes;
        this.mealType = mealAttributes.getMealType();
        // Server times are parsed as offset date-times and stored as Date instants.
        this.lowerTime = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mealAttributes.getLowerTime()));
        this.upperTime = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mealAttributes.getUpperTime()));
        this.energyKcal = mealAttributes.getEnergyKcal();
        this.protein = mealAttributes.getProtein();
        this.carbohydrate = mealAttributes.getCarbohydrate();
        this.fat = mealAttributes.getFat();
        this.customName = mealAttributes.getCustomName();
        this.displayName = mealAttributes.getDisplayName();
        this.notes = mealAttributes.getNotes();
    }

    @Override
    public final void applyRelationships(RestRelationships relationships) {
        MealRelationships mealRelationships = (MealRelationships) relationships;
        // Only the id of the related meal plan version is kept.
        RestRelationship relationship = (RestRelationship) mealRelationships.getMealPlanVersion().getData();
        long id = relationship.getId();
        this.mealPlanVersionId = id;
    }

    @Override
    public final int compareTo(Object other) {
        Meal otherRecord = (Meal) other;
        LocalTime thisTime = this.getTime();
        LocalTime otherTime = otherRecord.getTime();
        // A tie on the minute falls back to recordId, so two 12:00 meals with ids 5 and 9 sort
        // with id 5 first.
        int comparison = (!thisTime.equals(otherTime))
                ? thisTime.compareTo(otherTime)
                : this.recordId.compareTo(otherRecord.recordId);

        return comparison;
    }
}
