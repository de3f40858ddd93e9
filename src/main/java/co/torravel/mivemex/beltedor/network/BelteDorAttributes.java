package co.torravel.mivemex.beltedor.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import wg.b_2;

/**
 * Holds the raw meal_component_type_id from the server, not a BelteDorType.
 */
public class BelteDorAttributes extends RestAttributes {

    @b_2("meal_component_type_id") private Integer belteDorType;

    public Integer getBelteDorType() {
        return belteDorType;
    }
}
