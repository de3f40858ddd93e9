package co.torravel.mivemex.recipe.network

import co.torravel.mivemex.mealplan.network.RecipeRelationships
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import lj.f_2
import lj.k_2
import lj.s_2
import xh.q_2

internal interface RecipesService {

  @k_2("Accept: application/json")
  @f_2(PUBLIC_API_PATIENT_RECIPES)
  fun index(
    @s_2("patient") patientId: kotlin.Long
  ): q_2<RestResponse<List<RestElement<RecipeAttributes, RecipeRelationships>>>>

  companion object {
    // {patient} is filled from the patientId argument, so the path placeholder and the annotation
    // value must stay in step.
    private const val PUBLIC_API_PATIENT_RECIPES = "/v2/patients/{patient}/recipes"
  }
}
