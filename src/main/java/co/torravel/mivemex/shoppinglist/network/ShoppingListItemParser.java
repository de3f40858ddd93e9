/*
 * Turns one ShoppingListItemResponse into a ShoppingListItem model tied to a list id that the
 * caller supplies. The result is held in a field, so parseShoppingListItemResponse must run before
 * getShoppingListItem. The getter returns null before any parse, and each parse replaces the
 * previous result.
 */
package co.torravel.mivemex.shoppinglist.network;

import app.data.model2.ShoppingListItem;

public class ShoppingListItemParser {
    private ShoppingListItem mShoppingListItem;

    public ShoppingListItem getShoppingListItem() {
        return mShoppingListItem;
    }

    public void parseShoppingListItemResponse(long shoppingListId, ShoppingListItemResponse shoppingListItemResponse) {
        // The food object may be absent, so its translated name and food group id become null
        // instead of being read from a null reference.
        ShoppingListItemResponse.Food food = shoppingListItemResponse.getFood();
        // The true, false and two nulls are fixed for every parsed item, and the list id comes
        // from the caller rather than from the response.
        mShoppingListItem = new ShoppingListItem(
                null,
                shoppingListItemResponse.getId(),
                shoppingListItemResponse.getUuid(),
                shoppingListItemResponse.getShoppingListItemTypeId(),
                food != null ? food.getTranslatedName() : null,
                shoppingListItemResponse.getAlias(),
                food != null ? food.getFoodGroupId() : null,
                shoppingListItemResponse.getMinQuantityInGrams(),
                shoppingListItemResponse.getMaxQuantityInGrams(),
                shoppingListItemResponse.getMinMealsServed(),
                shoppingListItemResponse.getMaxMealsServed(),
                shoppingListItemResponse.getChosenQuantityInGrams(),
                shoppingListItemResponse.getChosenMealsServed(),
                shoppingListItemResponse.getCompletedAt(),
                true,
                false,
                null,
                null,
                shoppingListId
        );
        // The created and updated timestamps from the base response are copied with setters after
        // construction.
        mShoppingListItem.setCreatedAt(shoppingListItemResponse.getCreatedAt());
        mShoppingListItem.setUpdatedAt(shoppingListItemResponse.getUpdatedAt());
    }
}
