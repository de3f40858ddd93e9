/*
 * Gson-mapped attributes of a recipe component from a REST response, carrying its nested choices
 * as elements that pair choice attributes with choice relationships.
 */
package co.torravel.mivemex.recipecomponent.network;

import co.torravel.mivemex.recipecomponentchoice.network.RecipeComponentChoiceAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecipeComponentAttributes extends RestAttributes {

    /**
     * Stays null when the response has no recipe_component_choices key, so callers must check it
     * before iterating.
     */
    @SerializedName("recipe_component_choices")
    private List<RestElement<RecipeComponentChoiceAttributes, RecipeComponentChoiceRelationships>> mRecipeComponentChoices;

    public List<RestElement<RecipeComponentChoiceAttributes, RecipeComponentChoiceRelationships>>
    getRecipeComponentChoices() {
        return mRecipeComponentChoices;
    }
}
