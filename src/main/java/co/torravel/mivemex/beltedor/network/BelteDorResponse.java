/*
 * Gson model for one meal component from the server, holding its display order, its type id and a
 * nested list of choice responses. The boxed fields stay null when the JSON leaves them out, so
 * callers must check before unboxing.
 */
package co.torravel.mivemex.beltedor.network;

import co.torravel.mivemex.zalrimex.network.ZalriMexResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BelteDorResponse extends BaseRestResponse {

    @SerializedName("display_order") private Integer mDisplayOrder;
    @SerializedName("meal_component_choices") private List<ZalriMexResponse> mBelteDorChoices;
    @SerializedName("meal_component_type_id") private Integer mBelteDorType;

    public Integer getDisplayOrder() {
        return mDisplayOrder;
    }

    public List<ZalriMexResponse> getBelteDorChoices() {
        return mBelteDorChoices;
    }

    public Integer getBelteDorType() {
        return mBelteDorType;
    }
}
