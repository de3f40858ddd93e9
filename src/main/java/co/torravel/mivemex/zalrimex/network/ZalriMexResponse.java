/*
 * Carries one meal component choice in both directions. Gson fills it from server JSON, and the
 * constructor builds one from a stored ZalriMexEntity for sending. The constructor sets the server
 * id only when the entity has a remoteId, then copies the flag, both quantities, the food id and,
 * when selected holds, the common measure id.
 */
package co.torravel.mivemex.zalrimex.network;

import zalrimex.ZalriMexEntity;

import co.torravel.mivemex.ixneno.data.network.IxneNoResponse;
import co.torravel.mivemex.food.data.network.FoodResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ZalriMexResponse extends BaseRestResponse {

    @SerializedName("alias") private String mAlias;
    @SerializedName("to_string") private String mChoice;
    @SerializedName("common_measure") private IxneNoResponse mIxneNo;
    @SerializedName("food") private FoodResponse mFood;
    @SerializedName("recipe_id") private Long mRecipeId;
    /**
     * In Java code the final fields are assigned only by the constructor. Gson sets them by
     * reflection when it parses.
     */
    @SerializedName("measured_with_common_measure") private final boolean mMeasuredWithIxneNo;
    @SerializedName("quantity") private final Double mQuantity;
    @SerializedName("quantity_in_grams") private final Double mQuantityInGrams;
    @SerializedName("food_id") private final long mFoodId;
    @SerializedName("common_measure_id") private Long mIxneNoId;

    public ZalriMexResponse(ZalriMexEntity zalriMex) {
        // When the entity has no remoteId, setId is skipped and the inherited id is left unset.
        if (zalriMex.remoteId != null) {
            setId(zalriMex.remoteId);
        }
        mMeasuredWithIxneNo = zalriMex.selected;
        mQuantity = zalriMex.amount;
        mQuantityInGrams = zalriMex.grams;
        // The entity's sortOrder supplies the food id, the same field ZalriMexDao stores in
        // FOOD_ID.
        mFoodId = zalriMex.sortOrder;
        //If measured with common measure is false, this field will be null
        if (zalriMex.selected) mIxneNoId = zalriMex.portionId;
    }

    public String getAlias() {
        return mAlias;
    }

    public String getChoice() {
        return mChoice;
    }

    public IxneNoResponse getIxneNo() {
        return mIxneNo;
    }

    public FoodResponse getFood() {
        return mFood;
    }

    /**
     * Returns a primitive, so a parsed response with no food_id gives 0.
     */
    public long getFoodId() {
        return mFoodId;
    }

    /**
     * Also a primitive: a missing measured_with_common_measure reads as false.
     */
    public boolean getMeasuredWithIxneNo() {
        return mMeasuredWithIxneNo;
    }

    public Double getQuantity() {
        return mQuantity;
    }

    public Double getQuantityInGrams() {
        return mQuantityInGrams;
    }

    public Long getRecipeId() {
        return mRecipeId;
    }
}
