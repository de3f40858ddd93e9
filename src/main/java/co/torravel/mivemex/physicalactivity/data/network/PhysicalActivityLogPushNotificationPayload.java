/*
 * Holds the date string that Gson reads from a push payload's "date" key.
 */
package co.torravel.mivemex.physicalactivity.data.network;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityLogPushNotificationPayload {

    @SerializedName("date")
    private String mDate;

    public String getDate() {
        // Returned as received, or null when the key was absent.
        return mDate;
    }
}
