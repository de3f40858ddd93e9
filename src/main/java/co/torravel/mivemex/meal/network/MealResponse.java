package co.torravel.mivemex.meal.network;

import co.torravel.mivemex.beltedor.network.BelteDorResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import wg.b_2;

/**
 * Carries the same values as MealAttributes, with meal components nested in the response instead
 * of given as links.
 */
public class MealResponse extends BaseRestResponse {
    @b_2("meal_type_id")
    private Integer mMealType;
    @b_2("lower_time")
    private String mLowerTime;
    @b_2("upper_time")
    private String mUpperTime;
    @b_2("meal_components")
    private List<BelteDorResponse> mMealComponents;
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
     * Returns the stored list itself, not a copy, so changes show up in this response. Can be
     * null.
     */
    public List<BelteDorResponse> getMealComponents() {
        return mMealComponents;
    }

    /**
     * Nullable; check it before unboxing.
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
