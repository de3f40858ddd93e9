/*
 * Flattens one nested meal plan response into separate entity collections ready for storage. The
 * tree is plan, versions, meals, components and choices, and each choice has a food, which has
 * common measures. Each level's id is passed down as the parent id of the level below it. Foods
 * and common measures are kept once per id in maps; every other level is appended to a list in the
 * order it is met. Call parseMealPlan first, then read the results through the getters; the next
 * parseMealPlan call empties all the collections.
 */
package co.torravel.mivemex.mealplan.network;

import app.lambdas.LocalDateUtils;
import app.data.model.TimestampedRecord;
import app.meal.Meal;
import app.meal2.BelteDor;
import app.mealplan.entity.MealPlanDetails;
import app.mealplan2.MealPlanVersionEntity;
import app.schedule.model.ScheduledWeekdayEntity;
import transition.ViewUtils;

import co.torravel.mivemex.ixneno.data.network.IxneNoResponse;
import co.torravel.mivemex.enums.BelteDorType;
import co.torravel.mivemex.enums.MealPlanType;
import co.torravel.mivemex.food.data.network.FoodResponse;
import co.torravel.mivemex.meal.network.MealResponse;
import co.torravel.mivemex.beltedor.network.BelteDorResponse;
import co.torravel.mivemex.zalrimex.network.ZalriMexResponse;
import co.torravel.mivemex.mealplanversion.network.MealPlanVersionResponse;

import ixneno.IxneNoEntity;

import zalrimex.ZalriMexEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MealPlanParser {
    private final List<MealPlanVersionEntity> mMealPlanVersions;
    private final List<ScheduledWeekdayEntity> mMealPlanVersionWeekdays;
    private final List<Meal> mMeals;
    private final List<BelteDor> mMealComponents;
    private final List<ZalriMexEntity> mBelteDorChoices;
    /**
     * Keyed by food id, so each food is kept once however many choices use it.
     */
    private final Map<Long, TimestampedRecord> mFoods;
    private final Map<Long, IxneNoEntity> mCommonMeasures;
    /**
     * Set by parseMealPlan; clearAll does not reset it.
     */
    private MealPlanDetails mMealPlan;

    public MealPlanParser() {
        mMealPlanVersions = new ArrayList<MealPlanVersionEntity>();
        mMealPlanVersionWeekdays = new ArrayList<ScheduledWeekdayEntity>();
        mMeals = new ArrayList<Meal>();
        mMealComponents = new ArrayList<BelteDor>();
        mBelteDorChoices = new ArrayList<ZalriMexEntity>();
        mFoods = new HashMap<Long, TimestampedRecord>();
        mCommonMeasures = new HashMap<Long, IxneNoEntity>();
    }

    /**
     * Empties every collected list and map so that a second parse does not mix in entities from
     * the first.
     */
    private void clearAll() {
        mMealPlanVersions.clear();
        mMealPlanVersionWeekdays.clear();
        mMeals.clear();
        mMealComponents.clear();
        mBelteDorChoices.clear();
        mFoods.clear();
        mCommonMeasures.clear();
    }

    private void parseIxneNo(final IxneNoResponse ixneNo, final Long foodId) {
        // Only the first measure with a given id is kept, together with the foodId it arrived
        // with; later duplicates are ignored.
        if (!mCommonMeasures.containsKey(ixneNo.getId())) {
            final IxneNoEntity newMeal = new IxneNoEntity(
                    ixneNo.getId(),
                    ViewUtils.toDate(ViewUtils.parseOffsetDateTime(ixneNo.getCreatedAt())),
                    ViewUtils.toDate(ViewUtils.parseOffsetDateTime(ixneNo.getUpdatedAt()))
            );

            newMeal.name        = ixneNo.getName();
            newMeal.pluralName  = ixneNo.getPluralName();
            newMeal.grams       = ixneNo.getGrams();
            newMeal.quantity    = ixneNo.getQuantity();
            newMeal.foodId      = foodId;

            mCommonMeasures.put(ixneNo.getId(), newMeal);
        }
    }

    private void parseCommonMeasures(final List<IxneNoResponse> commonMeasures, final Long foodId) {
        for (final IxneNoResponse ixneNo : commonMeasures) {
            parseIxneNo(ixneNo, foodId);
        }
    }

    private void parseFood(final FoodResponse food) {
        // A food already seen is skipped entirely, so its common measures are parsed only on its
        // first appearance.
        if (!mFoods.containsKey(food.getId())) {
            final List<TimestampedRecord> mf = new ArrayList<TimestampedRecord>();

            final TimestampedRecord newFood = new TimestampedRecord(
                    food.getId(),
                    food.getCreatedAt(),
                    food.getUpdatedAt()
            );

            newFood.title = food.getTranslatedName();

            mFoods.put(food.getId(), newFood);

            parseCommonMeasures(food.getCommonMeasures(), food.getId());
        }
    }

    /**
     * Meals are not deduplicated. Each response meal becomes a new entry linked to its version,
     * and its components are then parsed with this meal's id as their parent.
     */
    private void parseMeal(final MealResponse meal, final Long mealPlanVersionId) {
        final Meal newMeal = new Meal(
                meal.getId(),
                meal.getCreatedAt(),
                meal.getUpdatedAt()
        );

        newMeal.mealType    = meal.getMealType();
        // The time bounds arrive as offset date-time strings and are converted to Date.
        newMeal.lowerTime   = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(meal.getLowerTime()));
        newMeal.upperTime   = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(meal.getUpperTime()));
        newMeal.energyKcal  = meal.getEnergyKcal();
        newMeal.protein     = meal.getProtein();
        newMeal.carbohydrate    = meal.getCarbohydrate();
        newMeal.fat             = meal.getFat();
        newMeal.customName      = meal.getCustomName();
        newMeal.displayName     = meal.getDisplayName();
        newMeal.notes           = meal.getNotes();

        newMeal.mealPlanVersionId = mealPlanVersionId;

        mMeals.add(newMeal);

        parseMealComponents(meal.getMealComponents(), meal.getId());
    }

    private void parseBelteDor(final BelteDorResponse component, final Long mealId) {
        final BelteDor newComponent = new BelteDor(
                component.getId(),
                component.getCreatedAt(),
                component.getUpdatedAt()
        );

        // The raw type value from the response is converted through BelteDorType.fromValue, and
        // the display order becomes position.
        newComponent.belteDorType  = BelteDorType.fromValue(component.getBelteDorType());
        newComponent.mealId             = mealId;
        newComponent.position           = component.getDisplayOrder();

        mMealComponents.add(newComponent);

        parseBelteDorChoices(component.getBelteDorChoices(), component.getId());
    }

    private void parseZalriMex(final ZalriMexResponse choice, final Long belteDorId) {
        final ZalriMexEntity newChoice = new ZalriMexEntity(
                choice.getId(),
                choice.getCreatedAt(),
                choice.getUpdatedAt()
        );
        newChoice.remoteId  = choice.getId();
        newChoice.choice    = choice.getChoice();
        newChoice.name      = choice.getAlias();
        newChoice.selected  = choice.getMeasuredWithIxneNo();
        newChoice.amount    = choice.getQuantity();
        newChoice.grams     = choice.getQuantityInGrams();
        newChoice.sortOrder = choice.getFoodId();

        // portionId and recipeId are set only when the response carries them; otherwise they keep
        // the entity's defaults.
        if (choice.getIxneNo() != null) {
            newChoice.portionId = choice.getIxneNo().getId();
        }

        if (choice.getRecipeId() != null) {
            newChoice.recipeId = choice.getRecipeId();
        }

        // A null parent id leaves belteDorId at its default.
        if (belteDorId != null) {
            newChoice.belteDorId = belteDorId;
        }

        mBelteDorChoices.add(newChoice);

        // Every choice must carry a food. parseFood reads its id directly, so a null food throws
        // NullPointerException.
        parseFood(choice.getFood());
    }

    /**
     * A null list throws NullPointerException and an empty one adds nothing; the same holds for
     * the other loop helpers.
     */
    private void parseBelteDorChoices(final List<ZalriMexResponse> choices, final Long belteDorId) {
        for (final ZalriMexResponse choice : choices) {
            parseZalriMex(choice, belteDorId);
        }
    }

    private void parseMealComponents(final List<BelteDorResponse> components, final Long mealId) {
        for (final BelteDorResponse component : components) {
            parseBelteDor(component, mealId);
        }
    }

    private void parseMealPlanVersion(final MealPlanVersionResponse mealPlanVersion, final Long mealPlanId) {
        final MealPlanVersionEntity newVersion = new MealPlanVersionEntity(
                mealPlanVersion.getId(),
                mealPlanVersion.getCreatedAt(),
                mealPlanVersion.getUpdatedAt()
        );

        // Weekdays are converted onto the version. The entries returned by getWeekdays2 are then
        // appended to the shared weekday list.
        newVersion.weekdays = newVersion.toWeekdayEntries(mealPlanVersion.getWeekdays());
        newVersion.mealPlanId       = mealPlanId;

        mMealPlanVersions.add(newVersion);
        mMealPlanVersionWeekdays.addAll(newVersion.getWeekdays2());

        parseMeals(mealPlanVersion.getMeals(), mealPlanVersion.getId());
    }

    private void parseMealPlanVersions(final List<MealPlanVersionResponse> mealPlanVersions, final Long mealPlanId) {
        for (final MealPlanVersionResponse mealPlanVersion : mealPlanVersions) {
            parseMealPlanVersion(mealPlanVersion, mealPlanId);
        }
    }

    private void parseMeals(final List<MealResponse> meals, final Long mealPlanVersionId) {
        for (final MealResponse meal : meals) {
            parseMeal(meal, mealPlanVersionId);
        }
    }

    /**
     * Foods and common measures come back as fresh copies in HashMap order. The list getters below
     * return the parser's own lists, which the next parseMealPlan call clears.
     */
    public List<IxneNoEntity> getCommonMeasures() {
        return new ArrayList<IxneNoEntity>(mCommonMeasures.values());
    }

    public List<TimestampedRecord> getFoods() {
        return new ArrayList<TimestampedRecord>(mFoods.values());
    }

    public List<ZalriMexEntity> getBelteDorChoices() {
        return mBelteDorChoices;
    }

    public List<BelteDor> getMealComponents() {
        return mMealComponents;
    }

    public MealPlanDetails getMealPlan() {
        return mMealPlan;
    }

    public List<ScheduledWeekdayEntity> getMealPlanVersionWeekdays() {
        return mMealPlanVersionWeekdays;
    }

    public List<MealPlanVersionEntity> getMealPlanVersions() {
        return mMealPlanVersions;
    }

    public List<Meal> getMeals() {
        return mMeals;
    }

    /**
     * Builds the plan entity, resets all collections, then walks the version tree. For example,
     * one version with two meals, each holding one component whose three choices all use the same
     * food, yields one version, two meals, two components, six choices and one food.
     */
    public void parseMealPlan(final MealPlanResponse mealPlan) {
        final MealPlanDetails newMealPlan = new MealPlanDetails(
                mealPlan.getId(),
                mealPlan.getCreatedAt(),
                mealPlan.getUpdatedAt()
        );
        newMealPlan.recommendations           = mealPlan.getRecommendations();
        newMealPlan.nutritionalSupplements    = mealPlan.getNutritionalSupplements();
        final Integer mealPlanType = mealPlan.getMealPlanType();
        // A missing type stays null instead of being looked up.
        newMealPlan.mealPlanType              = mealPlanType != null ? MealPlanType.byCode.get(mealPlanType) : null;
        // The response's draft flag is stored as followMealPlan, which MealPlanDao writes to
        // IS_DRAFT.
        newMealPlan.followMealPlan            = mealPlan.isDraft();

        final String s = mealPlan.getBeginDate();
        // A missing begin date leaves date null, which MealPlanDao then stores as NULL.
        if (s != null) {
            newMealPlan.date = LocalDateUtils.parseLocalDate(s);
        } else {
            newMealPlan.date = null;
        }

        mMealPlan = newMealPlan;

        // This must run before the versions are parsed; clearing afterwards would throw away this
        // plan's children.
        clearAll();
        parseMealPlanVersions(mealPlan.getMealPlanVersions(), mealPlan.getId());
    }
}
