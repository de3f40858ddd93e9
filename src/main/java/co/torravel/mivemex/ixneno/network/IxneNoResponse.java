package co.torravel.mivemex.ixneno.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

public class IxneNoResponse extends BaseRestResponse {

    /**
     * These are primitive floats and never null. IxneNo boxes them when it is built from
     * this response.
     */
    @SerializedName("grams")
    private float mGrams;

    @SerializedName("name")
    private String mName;

    @SerializedName("plural_name")
    private String mPluralName;

    @SerializedName("quantity")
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
