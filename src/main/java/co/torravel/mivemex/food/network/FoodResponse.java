/*
 * Gson model for a food returned by the REST API, holding its translated name and raw measure
 * entries. Id and timestamps come from BaseRestResponse, and Food reads them together with the
 * name.
 */
package co.torravel.mivemex.food.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.ixneno.network.IxneNoResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

public class FoodResponse extends BaseRestResponse {

    /**
     * Raw measures from the API. Food(FoodResponse) ignores this list; each entry needs
     * IxneNo(response, foodId).
     */
    @SerializedName("common_measures")
    private List<IxneNoResponse> mCommonMeasures;

    @SerializedName("translated_name")
    private String mTranslatedName;

    /**
     * Returns null when the payload has no common_measures key.
     */
    public List<IxneNoResponse> getCommonMeasures() {
        return mCommonMeasures;
    }

    public String getTranslatedName() {
        return mTranslatedName;
    }
}
