/*
 * Declares a Retrofit endpoint that fetches one patient's recipes as JSON, delivered through an
 * RxJava Single as a list of elements that each carry RecipeAttributes and RecipeRelationships.
 */
package co.torravel.mivemex.recipe.network

import co.torravel.mivemex.mealplan.network.RecipeRelationships
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

internal interface RecipesService {

  /**
   * Retrofit puts patientId into the {patient} segment, so patientId 42 requests
   * /v2/patients/42/recipes; the Single emits one parsed response or an error.
   */
  @Headers("Accept: application/json")
  @GET(PUBLIC_API_PATIENT_RECIPES)
  fun index(
    @Path("patient") patientId: kotlin.Long
  ): Single<RestResponse<List<RestElement<RecipeAttributes, RecipeRelationships>>>>

  companion object {
    private const val PUBLIC_API_PATIENT_RECIPES = "/v2/patients/{patient}/recipes"
  }
}
