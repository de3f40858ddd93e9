/*
 * Holds the food string that Gson fills from the JSON "food" attribute of a forbidden-food
 * element.
 */
package co.torravel.mivemex.misavex.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MisaVexAttributes
        extends RestAttributes {

    @SerializedName("food")
    private String mFood;

    public String getFood() {
        return mFood;
    }

}
