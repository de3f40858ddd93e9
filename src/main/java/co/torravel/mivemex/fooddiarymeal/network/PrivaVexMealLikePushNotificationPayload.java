/*
 * Gson maps a push payload's date string and meal type id into these fields, leaving null or 0
 * when absent.
 */
package co.torravel.mivemex.fooddiarymeal.network;

import com.google.gson.annotations.SerializedName;

public class PrivaVexMealLikePushNotificationPayload {

    @SerializedName("date")
    private String mDate;

    @SerializedName("meal_type_id")
    private int mMealTypeId;

    public String getDate() { return mDate; }

    public int getMealTypeId() { return mMealTypeId; }

}
