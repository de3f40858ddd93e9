package co.torravel.mivemex.fooddiarymeal.network;

import json.JsonField;

/**
 * Fields filled from the push payload's JSON keys "date" and "meal_type_id".
 */
public class PrivaVexMealLikePushNotificationPayload {

    @JsonField("date")
    private String mDate;

    @JsonField("meal_type_id")
    private int mMealTypeId;

    public String getDate() { return mDate; }

    public int getMealTypeId() { return mMealTypeId; }

}
