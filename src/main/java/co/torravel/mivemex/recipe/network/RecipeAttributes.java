/*
 * Holds a recipe as Gson reads it from a REST response. Its scalar details use boxed types, so a
 * missing JSON key stays null rather than zero. It also holds embedded lists of recipe components
 * and preparation steps, where each element pairs attributes with relationships. The getters
 * return the fields as they are, with no parsing or defaults.
 */
package co.torravel.mivemex.recipe.network;

import co.torravel.mivemex.preparationstep.network.PreparationStepAttributes;
import co.torravel.mivemex.recipecomponent.network.RecipeComponentAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecipeAttributes extends RestAttributes {
    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("image_url")
    private String mImageUrl;
    @SerializedName("preparation_time")
    private Integer mPreparationTime;
    @SerializedName("yield")
    private Double mYield;
    @SerializedName("yield_unit_of_measure_id")
    private Integer mYieldUnitOfMeasureId;
    @SerializedName("total_time")
    private Integer mTotalTime;
    @SerializedName("portion")
    private Double mPortion;
    @SerializedName("portion_name")
    private String mPortionName;
    /**
     * The JSON key common_measure_grams fills this field. RecipeDao keeps a field of the same name
     * in column COMMON_MEASURE.
     */
    @SerializedName("common_measure_grams")
    private Double mIxneNo;
    /**
     * Each element holds a component's attributes together with its relationships. The list is
     * null when the response has no recipe_components key.
     */
    @SerializedName("recipe_components")
    private List<RestElement<RecipeComponentAttributes, RecipeComponentRelationships>> mRecipeComponents;
    @SerializedName("preparation_steps")
    private List<RestElement<PreparationStepAttributes, PreparationStepRelationships>> mPreparationSteps;
    
    public Double getIxneNo() {
        return mIxneNo;
    }
    
    public String getDescription() {
        return mDescription;
    }
    
    public String getImageUrl() {
        return mImageUrl;
    }
    
    public String getName() {
        return mName;
    }
    
    public Double getPortion() {
        return mPortion;
    }
    
    public String getPortionName() {
        return mPortionName;
    }
    
    /**
     * Returns the held list itself, so any change a caller makes to it shows up in later calls.
     */
    public List<RestElement<PreparationStepAttributes, PreparationStepRelationships>> getPreparationSteps() {
        return mPreparationSteps;
    }
    
    public Integer getPreparationTime() {
        return mPreparationTime;
    }
    
    public List<RestElement<RecipeComponentAttributes, RecipeComponentRelationships>> getRecipeComponents() {
        return mRecipeComponents;
    }
    
    public Integer getTotalTime() {
        return mTotalTime;
    }
    
    public Double getYield() {
        return mYield;
    }
    
    public Integer getYieldUnitOfMeasureId() {
        return mYieldUnitOfMeasureId;
    }
}
