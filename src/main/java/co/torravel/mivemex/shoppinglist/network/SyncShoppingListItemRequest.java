/*
 * Mutable description of one item change inside a sync batch, filled through setters and written
 * to JSON only by SyncShoppingListItemRequestAdapter. Every field is boxed so that null can mean
 * not set. When an id is present, the adapter sends it in place of the uuid. A non-null deleted
 * flag replaces all of the edit fields.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(SyncShoppingListItemRequestAdapter.class)
public class SyncShoppingListItemRequest {
    private String mAlias;
    private Integer mChosenMealsServed;
    private Double mChosenQuantityInGrams;
    private Long mId;
    private String mUuid;
    private Boolean mCompleted;
    private Boolean mDeleted;

    public String getAlias() {
        return mAlias;
    }

    public Integer getChosenMealsServed() {
        return mChosenMealsServed;
    }

    public Double getChosenQuantityInGrams() {
        return mChosenQuantityInGrams;
    }

    public Long getId() {
        return mId;
    }

    public String getUuid() {
        return mUuid;
    }

    public Boolean isCompleted() {
        return mCompleted;
    }

    public Boolean isDeleted() {
        return mDeleted;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public void setChosenMealsServed(Integer chosenMealsServed) {
        mChosenMealsServed = chosenMealsServed;
    }

    public void setChosenQuantityInGrams(Double chosenQuantityInGrams) {
        mChosenQuantityInGrams = chosenQuantityInGrams;
    }

    public void setCompleted(Boolean completed) {
        mCompleted = completed;
    }

    public void setDeleted(Boolean deleted) {
        mDeleted = deleted;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }
}
