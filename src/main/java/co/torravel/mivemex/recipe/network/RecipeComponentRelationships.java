package co.torravel.mivemex.recipe.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * Gson model for the relationships of a recipe component. The app reads none of them: what it
 * needs comes nested in the attributes.
 */
public class RecipeComponentRelationships extends RestRelationships {
}
