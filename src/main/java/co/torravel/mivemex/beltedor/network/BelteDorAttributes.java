package co.torravel.mivemex.beltedor.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the raw meal_component_type_id from the server, not a BelteDorType.
 */
public class BelteDorAttributes extends RestAttributes {

    @SerializedName("meal_component_type_id") private Integer belteDorType;

    public Integer getBelteDorType() {
        return belteDorType;
    }
}
