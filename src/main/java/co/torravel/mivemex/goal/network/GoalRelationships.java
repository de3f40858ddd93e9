package co.torravel.mivemex.goal.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import wg.b_2;

/**
 * Holds one measurement link rather than a list; the getter may return null.
 */
public class GoalRelationships extends RestRelationships {
    @b_2("measurement")
    private RestResponse<RestRelationship> mMeasurement;

    public RestResponse<RestRelationship> getMeasurement() {
        return mMeasurement;
    }
}
