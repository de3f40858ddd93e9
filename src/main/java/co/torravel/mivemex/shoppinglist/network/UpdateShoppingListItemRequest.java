/*
 * Editable fields of an item sent in a PATCH update, namely the alias, chosen quantity in grams
 * and chosen meals served. UpdateShoppingListItemRequestAdapter handles serialization and always
 * writes all three keys, so a null here is sent as an explicit null rather than left out. Values
 * come from the constructor and can be changed with setters before sending.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(UpdateShoppingListItemRequestAdapter.class)
public class UpdateShoppingListItemRequest {
    private String mAlias;
    private Double mChosenQuantityInGrams;
    private Integer mChosenMealsServed;

    public UpdateShoppingListItemRequest(String alias, Double chosenQuantityInGrams, Integer chosenMealsServed) {
        mAlias = alias;
        mChosenQuantityInGrams = chosenQuantityInGrams;
        mChosenMealsServed = chosenMealsServed;
    }

    public String getAlias() {
        return mAlias;
    }

    public Integer getChosenMealsServed() {
        return mChosenMealsServed;
    }

    public Double getChosenQuantityInGrams() {
        return mChosenQuantityInGrams;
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
}
