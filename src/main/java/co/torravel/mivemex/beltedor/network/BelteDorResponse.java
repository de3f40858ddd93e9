package co.torravel.mivemex.beltedor.network;

import co.torravel.mivemex.zalrimex.network.ZalriMexResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import wg.b_2;

/**
 * Server form of a meal component. Its choices arrive nested in this response, and the type stays
 * a raw integer id.
 */
public class BelteDorResponse extends BaseRestResponse {

    @b_2("display_order") private Integer mDisplayOrder;
    @b_2("meal_component_choices") private List<ZalriMexResponse> mBelteDorChoices;
    @b_2("meal_component_type_id") private Integer mBelteDorType;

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
