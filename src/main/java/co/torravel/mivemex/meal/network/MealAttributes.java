package co.torravel.mivemex.meal.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import wg.b_2;

/**
 * Times stay as unparsed strings. Nutrient values are boxed Doubles, so a missing value stays
 * null, matching the nullable columns in MealDao.
 */
public class MealAttributes extends RestAttributes {
    @b_2("meal_type_id")
    private Integer mMealType;
    @b_2("lower_time")
    private String mLowerTime;
    @b_2("upper_time")
    private String mUpperTime;
    @b_2("energy_kcal")
    private Double mEnergyKcal;
    @b_2("protein")
    private Double mProtein;
    @b_2("carbohydrate")
    private Double mCarbohydrate;
    @b_2("fat")
    private Double mFat;
    @b_2("custom_name")
    private String mCustomName;
    @b_2("display_name")
    private String mDisplayName;
    @b_2("notes")
    private String mNotes;

    public Double getCarbohydrate() {
        return mCarbohydrate;
    }

    public String getCustomName() {
        return mCustomName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Double getEnergyKcal() {
        return mEnergyKcal;
    }

    public Double getFat() {
        return mFat;
    }

    public String getLowerTime() {
        return mLowerTime;
    }

    /**
     * Can be null; unboxing it into MealDao's int mealType would throw.
     */
    public Integer getMealType() {
        return mMealType;
    }

    public String getNotes() {
        return mNotes;
    }

    public Double getProtein() {
        return mProtein;
    }

    public String getUpperTime() {
        return mUpperTime;
    }
}
