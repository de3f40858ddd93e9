/*
 * Models a body with a "meal_plans" list and a "meta" object, and exposes the meta's
 * has_unsaved_history flag through the outer object.
 */
package co.torravel.mivemex.mealplans.network;

import co.torravel.mivemex.mealplan.network.MealPlanResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealPlansResponse {

  @SerializedName("meal_plans")
  private List<MealPlanResponse> mMealPlans;

  @SerializedName("meta")
  private Meta mMeta;

  public List<MealPlanResponse> getMealPlans() {
    return mMealPlans;
  }

  public boolean hasUnsavedHistory() {
    // Needs "meta" in the body: if it is absent, mMeta stays null and this call throws.
    return mMeta.hasUnsavedHistory();
  }

  public static class Meta {

    @SerializedName("has_unsaved_history")
    private boolean mHasUnsavedHistory;

    public boolean hasUnsavedHistory() {
      return mHasUnsavedHistory;
    }

    /**
     * Instances come only from Gson, which can call a private no-argument constructor
     * reflectively.
     */
    private Meta() {}
  }
}
