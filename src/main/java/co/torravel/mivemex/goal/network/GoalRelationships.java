/*
 * Decodes the relationships part of a goal element, exposing its single measurement link as a
 * relationship inside a response wrapper.
 */
package co.torravel.mivemex.goal.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class GoalRelationships extends RestRelationships {
    /**
     * Stays null when the JSON has no measurement key.
     */
    @SerializedName("measurement")
    private RestResponse<RestRelationship> mMeasurement;

    public RestResponse<RestRelationship> getMeasurement() {
        return mMeasurement;
    }
}
