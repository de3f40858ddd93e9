package co.torravel.mivemex.ixneno.network;

import json.JsonKey;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

public class IxneNoResponse extends BaseRestResponse {

    /**
     * These are primitive floats and never null. IxneNo boxes them when it is built from
     * this response.
     */
    @JsonKey("grams")
    private float mGrams;

    @JsonKey("name")
    private String mName;

    @JsonKey("plural_name")
    private String mPluralName;

    @JsonKey("quantity")
    private float mQuantity;

    public float getGrams() {
        return mGrams;
    }

    public String getName() {
        return mName;
    }

    public String getPluralName() {
        return mPluralName;
    }

    public float getQuantity() {
        return mQuantity;
    }
}
