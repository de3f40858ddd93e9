/*
 * Gson model of a full meal plan response, including its nested versions, which
 * MealPlanParser.parseMealPlan turns into entities.
 */
package co.torravel.mivemex.mealplan.network;

import co.torravel.mivemex.mealplanversion.network.MealPlanVersionResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealPlanResponse extends BaseRestResponse {
    @SerializedName("recommendations")
    private String mRecommendations;

    @SerializedName("nutritional_supplements")
    private String mNutritionalSupplements;

    @SerializedName("meal_plan_type")
    private Integer mMealPlanType;

    /**
     * Primitive boolean, so a response without the draft key reads as false.
     */
    @SerializedName("draft")
    private boolean mIsDraft;

    /**
     * Kept as text and parsed into a LocalDate by MealPlanParser; null when the key is absent.
     */
    @SerializedName("begin_date")
    private String mBeginDate;

    /**
     * The parser iterates this list directly, so the response must include it, even if empty.
     */
    @SerializedName("meal_plan_versions")
    private List<MealPlanVersionResponse> mMealPlanVersions;

    public String getBeginDate() {
        return mBeginDate;
    }

    public Integer getMealPlanType() {
        return mMealPlanType;
    }

    public List<MealPlanVersionResponse> getMealPlanVersions() {
        return mMealPlanVersions;
    }

    public String getNutritionalSupplements() {
        return mNutritionalSupplements;
    }

    public String getRecommendations() {
        return mRecommendations;
    }

    public boolean isDraft() {
        return mIsDraft;
    }
}
