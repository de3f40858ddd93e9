package co.torravel.mivemex.recipecomponent.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * Gson model for the relationships of a recipe component choice.
 * The app reads none of them: what it needs comes nested in the attributes.
 */
public class RecipeComponentChoiceRelationships extends RestRelationships {
}
