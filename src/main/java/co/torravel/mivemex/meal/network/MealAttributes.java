/*
 * Holds one meal element's attributes as Gson decodes them. Times arrive as strings and are not
 * parsed here, and every field is boxed, so a missing key reads as null. Its keys match
 * MealResponse, except that components are carried in the relationships part instead.
 */
package co.torravel.mivemex.meal.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MealAttributes extends RestAttributes {
    /**
     * The JSON key meal_type_id lands in a field and getter named for the meal type.
     */
    @SerializedName("meal_type_id")
    private Integer mMealType;
    @SerializedName("lower_time")
    private String mLowerTime;
    @SerializedName("upper_time")
    private String mUpperTime;
    /**
     * These are decimal nutrient amounts; Double admits both fractional values and an absent key.
     */
    @SerializedName("energy_kcal")
    private Double mEnergyKcal;
    @SerializedName("protein")
    private Double mProtein;
    @SerializedName("carbohydrate")
    private Double mCarbohydrate;
    @SerializedName("fat")
    private Double mFat;
    @SerializedName("custom_name")
    private String mCustomName;
    @SerializedName("display_name")
    private String mDisplayName;
    @SerializedName("notes")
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
