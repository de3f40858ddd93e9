/*
 * Gson target for one recipe component choice, holding the text sent under the JSON key to_string.
 */
package co.torravel.mivemex.recipecomponentchoice.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class RecipeComponentChoiceAttributes extends RestAttributes {

    @SerializedName("to_string")
    private String choice;

    public String getChoice() {
        return choice;
    }
}
