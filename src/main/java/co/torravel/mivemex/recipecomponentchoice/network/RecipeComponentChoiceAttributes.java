package co.torravel.mivemex.recipecomponentchoice.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import wg.b_2;

/**
 * Carries a single choice text, taken from the "to_string" key.
 */
public class RecipeComponentChoiceAttributes extends RestAttributes {

    @b_2("to_string")
    private String choice;

    public String getChoice() {
        return choice;
    }
}
