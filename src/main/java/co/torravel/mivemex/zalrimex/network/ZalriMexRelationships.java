package co.torravel.mivemex.zalrimex.network;

import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import wg.b_2;

/**
 * Relationships of a meal component choice: its meal component and a recipe, each read from its
 * own server key.
 */
public class ZalriMexRelationships extends RestRelationships {

    @b_2("meal_component") private RestResponse<RestRelationship> mBelteDor;
    @b_2("recipe") private RestResponse<RestRelationship> mRecipe;

    public RestResponse<RestRelationship> getBelteDor() {
        return mBelteDor;
    }

    public RestResponse<RestRelationship> getRecipe() {
        return mRecipe;
    }
}
