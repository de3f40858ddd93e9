/*
 * Writes an UpdateShoppingListItemRequest as a JSON object with three fixed keys. Reading is not
 * supported, and read returns null.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

public class UpdateShoppingListItemRequestAdapter extends TypeAdapter<UpdateShoppingListItemRequest> {

    @Override
    public UpdateShoppingListItemRequest read(JsonReader in) {
        return null;
    }

    @Override
    public void write(JsonWriter out, UpdateShoppingListItemRequest value) throws java.io.IOException {
        out.beginObject();
        // Null output is enabled after beginObject so the null values below still appear. For
        // example, a null alias with 200.0 grams writes "alias":null and
        // "chosen_quantity_in_grams":200.0.
        out.setSerializeNulls(true);

        out.name("alias");
        out.value(value.getAlias());

        out.name("chosen_quantity_in_grams");
        out.value(value.getChosenQuantityInGrams());

        out.name("chosen_meals_served");
        out.value(value.getChosenMealsServed());

        out.endObject();
    }
}
