/*
 * Builds a RecipeManagerImpl on a token-signed client aimed at StubServer and on the app
 * database's recipe DAOs. It then checks one round trip: fetch the recipes from the server, insert
 * them, read one back by id, and clear everything.
 */
package app.recipe.manager

import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.Application
import co.torravel.mivemex.recipe.network.RecipesService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The patient's recipes, fetched from the stand-in server, stored, and opened one by one. */
@RunWith(RobolectricTestRunner::class)
class RecipeManagerImplTest {

    /** As AppComponent.recipeManagerProvider builds it, on a client that signs the patient's requests. */
    private fun manager(): RecipeManagerImpl {
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = AppComponent.baseUrl()
        // Signs in with a plain client and keeps the Access-Token header; the !! fails fast if the
        // server sends none.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // Adds the token to every request, replacing any Access-Token header already set.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // The Retrofit gets the Rx error-handling adapter and the Gson converter, and only
        // RecipesService is created from it.
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(RecipesService::class.java)
        // Only the database comes from the component. The recipe, preparation step, component and
        // component choice DAOs all share it, as does the TransactionRunner.
        val db = (ApplicationProvider.getApplicationContext<Application>().generatedComponent() as AppComponent).appDatabaseProvider.get()
        return RecipeManagerImpl(
            service, db.recipeDao(), db.preparationStepDao(), db.recipeComponentDao(), db.recipeComponentChoiceDao(), TransactionRunner(db), ServiceProviderImpl()
        )
    }

    @Test
    fun theRecipesOfThePatientAreStoredOpenedAndCleared() = runBlocking {
        val manager = manager()
        val remote = manager.getRemoteRecipesCoroutine(1)
        // The first recipe in the answer is expected to be the oats one.
        assertEquals("Overnight oats", remote.first().name)

        // The list is spread into the vararg insert, so every fetched recipe is stored.
        manager.insertRecipes(*remote.toTypedArray())

        // Compared through the recipe type's equals, so the stored recipe must read back matching
        // the fetched one.
        assertEquals(remote.first(), manager.getRecipe(remote.first().id))

        manager.clearAll()
        // After clearAll the same lookup returns null instead of throwing.
        assertNull(manager.getRecipe(remote.first().id))
    }
}
