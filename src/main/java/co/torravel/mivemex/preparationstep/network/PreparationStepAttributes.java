package co.torravel.mivemex.preparationstep.network;

import co.torravel.mivemex.util.restclient.response.BaseAttributes;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills mDescription from the JSON key "description", and the class extends BaseAttributes.
 */
public class PreparationStepAttributes extends BaseAttributes {

    @SerializedName("description")
    private String mDescription;

    public String getDescription() {
        return mDescription;
    }
}
