package co.torravel.mivemex.mealplan.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * Gson model for the relationships of a recipe. The app reads none of them: what it needs comes
 * nested in the attributes.
 */
public class RecipeRelationships extends RestRelationships {
}
