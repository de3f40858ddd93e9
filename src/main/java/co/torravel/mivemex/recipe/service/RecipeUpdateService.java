/*
 * Downloads the current patient's recipes from the patient service and flattens each recipe's
 * nested components, component choices and preparation steps into four in-memory lists. Each child
 * is stamped with its parent's id so the nesting can be rebuilt from flat rows. fetchData fills
 * the lists and reports success or failure as a code. updateDatabase then writes all four lists
 * through their DAOs inside one SQLite transaction. The two methods share only these list fields,
 * so updateDatabase writes whatever the latest fetchData collected.
 */
package co.torravel.mivemex.recipe.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.mealplan.network.RecipeRelationships;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.preparationstep.network.PreparationStepAttributes;
import co.torravel.mivemex.recipe.network.PreparationStepRelationships;
import co.torravel.mivemex.recipe.network.RecipeAttributes;
import co.torravel.mivemex.recipe.network.RecipeComponentRelationships;
import co.torravel.mivemex.recipecomponent.network.RecipeComponentAttributes;
import co.torravel.mivemex.recipecomponent.network.RecipeComponentChoiceRelationships;
import co.torravel.mivemex.recipecomponentchoice.network.RecipeComponentChoiceAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.main.modules.base.broadcast.BroadcastHelper;
import app.main.modules.base.database.AppComponent;
import app.main.modules.base.sync.BaseSyncService;
import app.main.modules.preparationstep.PreparationStepModel;
import app.main.modules.recipe.RecipeModel;
import app.main.modules.recipecomponent.RecipeComponentModel;
import app.main.modules.recipecomponentchoice.RecipeComponentChoiceModel;
import app.main.modules.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class RecipeUpdateService extends BaseSyncService {

    /**
     * Recipes from the last fetch, in server order; the three lists below hold their children,
     * linked back by recipeId or recipeComponentId rather than by nesting.
     */
    public List<RecipeModel> recipes;

    public List<RecipeComponentModel> recipeComponents;

    public List<RecipeComponentChoiceModel> componentChoices;

    public List<PreparationStepModel> preparationSteps;

    /**
     * Not assigned anywhere in this class, so it must be set before fetchData runs.
     */
    public PatientService patientService;

    public static void startService(Context c) {
        q.b.b.a.a_2.t(c, RecipeUpdateService.class, c, RecipeUpdateService.class, 22245);
    }

    @Override
    public String getServiceId() {
        // The same string is the action RecipeActivity registers its receiver for, which ties a
        // finished update of this job to that screen's refresh.
        return "service.recipe.update";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // fetchData empties these lists before it appends, as one instance may run several jobs.
        recipes = new ArrayList<>();
        recipeComponents = new ArrayList<>();
        componentChoices = new ArrayList<>();
        preparationSteps = new ArrayList<>();
    }

    @Override
    public void onUpdateSuccess() {
        super.onUpdateSuccess();
    }

    @Override
    public int fetchData() {
        int code = BroadcastHelper.RESULT_SUCCESS;
        recipes.clear();
        recipeComponents.clear();
        componentChoices.clear();
        preparationSteps.clear();
        Long patientId = AppSettings.getInstance(this).patientId;
        try {
            String message = String.format("Fetching recipes of patient with id %s...", patientId);
            // One request returns every recipe with its components, choices and steps nested in
            // its attributes, so no further request is made per recipe.
            List<RestElement<RecipeAttributes, RecipeRelationships>> restRecipes = patientService.syncGetRecipes(patientId).getData();
            for (RestElement<RecipeAttributes, RecipeRelationships> restRecipe : restRecipes) {
                RecipeModel recipe = restRecipe.getModel(RecipeModel.class);
                recipes.add(recipe);
                List<RestElement<RecipeComponentAttributes, RecipeComponentRelationships>> restComponents = restRecipe.getAttributes()
                        .getRecipeComponents();
                // For a recipe with 3 components of 2 choices each and 4 steps, this call adds 3
                // components and 6 choices, and the loop below adds the 4 steps.
                saveRecipeComponents(restComponents, recipe.id);
                List<RestElement<PreparationStepAttributes, PreparationStepRelationships>> steps;
                steps = restRecipe.getAttributes().getPreparationSteps();
                long recipeId = recipe.id;
                for (RestElement<PreparationStepAttributes, PreparationStepRelationships> step : steps) {
                    PreparationStepModel preparationStep = step.getModel(PreparationStepModel.class);
                    // Once in the flat list a step no longer sits under its recipe, so it carries
                    // the recipe's id to be joined back later.
                    preparationStep.recipeId = recipeId;
                    preparationSteps.add(preparationStep);
                }
            }
        } catch (Exception ignored) {
            // Any exception, including a failed request, stops the remaining recipes from being
            // read and turns the result into a failure code.
            code = BroadcastHelper.RESULT_FAILURE;
        }
        return code;
    }

    /**
     * Appends each component to recipeComponents and each of its choices to componentChoices,
     * setting every choice's recipeComponentId to its component's id and the component's recipeId
     * to the given recipe id, so a component's choices are listed just before it.
     */
    public final void saveRecipeComponents(
            List<RestElement<RecipeComponentAttributes, RecipeComponentRelationships>> restComponents, long recipeId) {
        for (RestElement<RecipeComponentAttributes, RecipeComponentRelationships> componentRes : restComponents) {
            RecipeComponentModel component = componentRes.getModel(RecipeComponentModel.class);
            List<RestElement<RecipeComponentChoiceAttributes, RecipeComponentChoiceRelationships>> restChoices;
            restChoices = componentRes.getAttributes().getRecipeComponentChoices();
            long componentId = component.id;
            for (RestElement<RecipeComponentChoiceAttributes, RecipeComponentChoiceRelationships> restChoice : restChoices) {
                RecipeComponentChoiceModel choice = restChoice.getModel(RecipeComponentChoiceModel.class);
                choice.recipeComponentId = componentId;
                componentChoices.add(choice);
            }
            component.recipeId = recipeId;
            recipeComponents.add(component);
        }
    }

    @Override
    public void updateDatabase() {
        // The database and the four DAOs all come from the same AppComponent, and the eight DAO
        // calls below run inside one transaction on that database: the four e calls first, then
        // the four p calls with the lists from fetchData.
        AppComponent appComponent = ((Application) getApplicationContext()).getAppComponent();
        SQLiteDatabase db = appComponent.database;
        org.greenrobot.greendao.AbstractDao recipeDao = appComponent.recipeDao;
        org.greenrobot.greendao.AbstractDao recipeComponentsDao = appComponent.recipeComponentDao;
        org.greenrobot.greendao.AbstractDao recipeComponentChoiceDao = appComponent.recipeComponentChoiceDao;
        org.greenrobot.greendao.AbstractDao preparationStepDao = appComponent.preparationStepDao;
        db.beginTransaction();
        try {
            recipeDao.e();
            recipeComponentsDao.e();
            recipeComponentChoiceDao.e();
            preparationStepDao.e();

            recipeDao.p(recipes);
            recipeComponentsDao.p(recipeComponents);
            recipeComponentChoiceDao.p(componentChoices);
            preparationStepDao.p(preparationSteps);

            // Marked only after all eight calls return, so an exception in any of them leaves the
            // transaction unmarked and endTransaction rolls all of them back together.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is recorded in Crashlytics and not rethrown, so the caller sees a
            // normal return either way.
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            // In finally so the transaction is closed on both paths; it commits only when
            // setTransactionSuccessful was reached.
            db.endTransaction();
        }
    }
}
