/*
 * Decodes a meal as one flat object rather than as an attributes/relationships element. It has the
 * same attribute keys as MealAttributes, plus the meal's components embedded in full as beltedor
 * responses. Fields left out of the JSON stay null, and the time strings are passed on unparsed.
 * SingleMealResponse reads one of these from under a meal key.
 */
package co.torravel.mivemex.meal.network;

import co.torravel.mivemex.beltedor.network.BelteDorResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealResponse extends BaseRestResponse {
    /**
     * As in MealAttributes, meal_type_id feeds mMealType and getMealType.
     */
    @SerializedName("meal_type_id")
    private Integer mMealType;
    @SerializedName("lower_time")
    private String mLowerTime;
    @SerializedName("upper_time")
    private String mUpperTime;
    /**
     * Components are decoded here in full, not as references. The list is null when the key is
     * absent and empty for an empty array.
     */
    @SerializedName("meal_components")
    private List<BelteDorResponse> mMealComponents;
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

    public List<BelteDorResponse> getMealComponents() {
        return mMealComponents;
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
