/*
 * Holds the attributes Gson reads for one physical activity component choice. Each field is filled
 * from the JSON key in its annotation and stays null when that key is absent.
 */
package co.torravel.mivemex.physicalactivitycomponentchoice.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

public class PhysicalActivityComponentChoiceAttributes extends RestAttributes {

  /**
   * The display text arrives under the key to_string, not choice.
   */
  @SerializedName("to_string") private String mChoice;
  @SerializedName("duration") private Integer mDuration;
  @SerializedName("times_a_week") private Integer mTimesAWeek;
  @SerializedName("category_code") private String mCategoryCode;
  @SerializedName("code") private String mCode;

  public String getChoice() {
    return mChoice;
  }

  public Integer getDuration() {
    return mDuration;
  }

  public Integer getTimesAWeek() {
    return mTimesAWeek;
  }

  public String getCategoryCode() {
    return mCategoryCode;
  }

  public String getCode() {
    return mCode;
  }
}
