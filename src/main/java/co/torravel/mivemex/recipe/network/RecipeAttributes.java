package co.torravel.mivemex.recipe.network;

import co.torravel.mivemex.preparationstep.network.PreparationStepAttributes;
import co.torravel.mivemex.recipecomponent.network.RecipeComponentAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.List;

import json.ApiField;

/**
 * Every field is a reference type with no initializer, so one the deserializer leaves unset reads
 * as null, not 0.
 */
public class RecipeAttributes extends RestAttributes {
    @ApiField("name")
    private String mName;
    @ApiField("description")
    private String mDescription;
    @ApiField("image_url")
    private String mImageUrl;
    @ApiField("preparation_time")
    private Integer mPreparationTime;
    @ApiField("yield")
    private Double mYield;
    @ApiField("yield_unit_of_measure_id")
    private Integer mYieldUnitOfMeasureId;
    @ApiField("total_time")
    private Integer mTotalTime;
    @ApiField("portion")
    private Double mPortion;
    @ApiField("portion_name")
    private String mPortionName;
    /**
     * Filled from common_measure_grams. The field and getter names drop the unit.
     */
    @ApiField("common_measure_grams")
    private Double mIxneNo;
    /**
     * Nested elements each carry their own attributes and relationships.
     */
    @ApiField("recipe_components")
    private List<RestElement<RecipeComponentAttributes, RecipeComponentRelationships>> mRecipeComponents;
    @ApiField("preparation_steps")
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
     * Returns the stored list itself, so changes through it affect this object.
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
