/*
 * Gson reads the "meal" key of a meal component's relationships block into mMeal and exposes it
 * through getMeal; mMeal stays null when the key is absent.
 */
package co.torravel.mivemex.beltedor.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class BelteDorRelationships extends RestRelationships {

    @SerializedName("meal") private RestResponse<RestRelationship> mMeal;

    public RestResponse<RestRelationship> getMeal() {
        return mMeal;
    }
}
