/*
 * Models a meal plan version as Gson parses it, adding an embedded "meals" list and a "weekdays"
 * integer list to the BaseRestResponse fields.
 */
package co.torravel.mivemex.mealplanversion.network;

import co.torravel.mivemex.meal.network.MealResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealPlanVersionResponse extends BaseRestResponse {

  @SerializedName("meals")
  private List<MealResponse> mMeals;

  /**
   * Weekdays stay plain integers here; nothing in this class maps them to Weekday values.
   */
  @SerializedName("weekdays")
  private List<Integer> mWeekdays;

  public List<MealResponse> getMeals() {
    return mMeals;
  }

  public List<Integer> getWeekdays() {
    return mWeekdays;
  }
}
