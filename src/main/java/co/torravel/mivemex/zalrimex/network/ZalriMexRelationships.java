/*
 * Gson model for a choice's relationships: the "meal_component" and "recipe" keys go into
 * mBelteDor and mRecipe, which are exposed by getters. Each stays null when its key is missing.
 */
package co.torravel.mivemex.zalrimex.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

public class ZalriMexRelationships extends RestRelationships {

    @SerializedName("meal_component") private RestResponse<RestRelationship> mBelteDor;
    @SerializedName("recipe") private RestResponse<RestRelationship> mRecipe;

    public RestResponse<RestRelationship> getBelteDor() {
        return mBelteDor;
    }

    public RestResponse<RestRelationship> getRecipe() {
        return mRecipe;
    }
}
