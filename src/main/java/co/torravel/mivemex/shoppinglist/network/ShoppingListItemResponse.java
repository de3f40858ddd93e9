/*
 * Gson model of one shopping list item as the API returns it. The id and the created and updated
 * timestamps that the parsers read are inherited from BaseRestResponse. Boxed Integer and Double
 * fields let a missing or null JSON value stay null, and the nested Food holds the food group id
 * and translated name. Only completed_at needs conversion, and its getter does that when it is
 * called.
 */
package co.torravel.mivemex.shoppinglist.network;

import app.database.DateTimeUtils;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ShoppingListItemResponse extends BaseRestResponse {

    @SerializedName("alias")
    private String mAlias;
    @SerializedName("chosen_meals_served")
    private Integer mChosenMealsServed;
    @SerializedName("chosen_quantity_in_grams")
    private Double mChosenQuantityInGrams;
    /**
     * Kept as the raw string and parsed only when read.
     */
    @SerializedName("completed_at")
    private String mCompletedAt;
    @SerializedName("food")
    private Food mFood;
    @SerializedName("max_meals_served")
    private Integer mMaxMealsServed;
    @SerializedName("max_quantity_in_grams")
    private Double mMaxQuantityInGrams;
    @SerializedName("min_meals_served")
    private Integer mMinMealsServed;
    @SerializedName("min_quantity_in_grams")
    private Double mMinQuantityInGrams;
    /**
     * This is a primitive int, so an absent or null key leaves 0 rather than null.
     */
    @SerializedName("shopping_list_item_type_id")
    private int mShoppingListItemTypeId;
    @SerializedName("uuid")
    private String mUuid;

    public String getAlias() {
        return mAlias;
    }

    public Integer getChosenMealsServed() {
        return mChosenMealsServed;
    }

    public Double getChosenQuantityInGrams() {
        return mChosenQuantityInGrams;
    }

    /**
     * Parses the stored offset date-time string with DateTimeUtils and converts it to a
     * java.util.Date through its Instant. A null string gives null, and the string is parsed again
     * on every call.
     */
    public Date getCompletedAt() {
        return mCompletedAt != null ? Date.from(DateTimeUtils.parseOffsetDateTime(mCompletedAt).toInstant()) : null;
    }

    public Food getFood() {
        return mFood;
    }

    public Integer getMaxMealsServed() {
        return mMaxMealsServed;
    }

    public Double getMaxQuantityInGrams() {
        return mMaxQuantityInGrams;
    }

    public Integer getMinMealsServed() {
        return mMinMealsServed;
    }

    public Double getMinQuantityInGrams() {
        return mMinQuantityInGrams;
    }

    public int getShoppingListItemTypeId() {
        return mShoppingListItemTypeId;
    }

    public String getUuid() {
        return mUuid;
    }

    /**
     * Nested food summary, in which either field stays null when the JSON omits it.
     */
    public static class Food {

        @SerializedName("food_group_id")
        private Integer mFoodGroupId;
        @SerializedName("translated_name")
        private String mTranslatedName;

        public Integer getFoodGroupId() {
            return mFoodGroupId;
        }

        public String getTranslatedName() {
            return mTranslatedName;
        }
    }
}
