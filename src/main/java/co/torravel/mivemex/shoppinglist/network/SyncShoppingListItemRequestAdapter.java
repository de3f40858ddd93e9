/*
 * Writes a SyncShoppingListItemRequest as a JSON object whose shape depends on which fields are
 * set. Reading is not supported, and read returns null.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.TypeAdapter;

public class SyncShoppingListItemRequestAdapter extends TypeAdapter<SyncShoppingListItemRequest> {

    @Override
    public SyncShoppingListItemRequest read(JsonReader in) {
        return null;
    }

    @Override
    public void write(JsonWriter out, SyncShoppingListItemRequest value) throws java.io.IOException {
        out.beginObject();
        // Nulls are written explicitly inside this object, so a cleared alias or quantity is sent
        // as null rather than dropped.
        out.setSerializeNulls(true);

        // For example, id 42 with uuid "a" writes only "id":42. With id null it writes "uuid":"a",
        // or "uuid":null when the uuid is also unset.
        if (value.getId() != null) {
            out.name("id");
            out.value(value.getId());
        } else {
            out.name("uuid");
            out.value(value.getUuid());
        }

        // A non-null deleted flag, even false, sends only deleted. Otherwise all four edit fields
        // are written, nulls included.
        if (value.isDeleted() != null) {
            out.name("deleted");
            out.value(value.isDeleted());
        } else {
            out.name("alias");
            out.value(value.getAlias());

            out.name("chosen_meals_served");
            out.value(value.getChosenMealsServed());

            out.name("chosen_quantity_in_grams");
            out.value(value.getChosenQuantityInGrams());

            out.name("completed");
            out.value(value.isCompleted());
        }

        out.endObject();
    }
}
