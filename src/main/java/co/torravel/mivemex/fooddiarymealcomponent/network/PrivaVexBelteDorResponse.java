/*
 * Holds one meal component choice parsed by Gson from a REST response. The nested choice, deletion
 * flag, uuid and component id come from their JSON keys, and setZalriMex lets the nested choice be
 * replaced after parsing.
 */
package co.torravel.mivemex.fooddiarymealcomponent.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.zalrimex.network.ZalriMexResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

public class PrivaVexBelteDorResponse extends BaseRestResponse {

    @SerializedName("meal_component_choice")
    private ZalriMexResponse mZalriMex;

    @SerializedName("was_deleted")
    private boolean mWasDeleted;

    @SerializedName("uuid")
    private String mUuid;

    /**
     * Boxed Long, so it stays null when the JSON has no meal_component_id key.
     */
    @SerializedName("meal_component_id")
    private Long mBelteDorId;

    public ZalriMexResponse getZalriMex() {
        return mZalriMex;
    }

    public Long getBelteDorId() {
        return mBelteDorId;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setZalriMex(ZalriMexResponse zalriMex) {
        mZalriMex = zalriMex;
    }
}
