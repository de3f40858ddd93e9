package co.torravel.mivemex.shoppinglist.network;

import Ag.a_2;
import Ag.c_2;

import com.google.gson.TypeAdapter;

/**
 * Only writes; read returns null.
 */
public class SyncShoppingListItemRequestAdapter extends TypeAdapter<SyncShoppingListItemRequest> {

    @Override
    public SyncShoppingListItemRequest read(a_2 in) {
        return null;
    }

    @Override
    public void write(c_2 out, SyncShoppingListItemRequest value) {
        out.f();
        out.u = true;

        // The item is identified by its id when known, otherwise by its uuid. The two are never
        // both sent.
        if (value.getId() != null) {
            out.k("id");
            out.K(value.getId());
        } else {
            out.k("uuid");
            out.M(value.getUuid());
        }

        // Non-null deleted, even false, suppresses the alias, chosen values and completed flag.
        if (value.isDeleted() != null) {
            out.k("deleted");
            out.G(value.isDeleted());
        } else {
            out.k("alias");
            out.M(value.getAlias());

            out.k("chosen_meals_served");
            out.K(value.getChosenMealsServed());

            out.k("chosen_quantity_in_grams");
            out.K(value.getChosenQuantityInGrams());

            out.k("completed");
            out.G(value.isCompleted());
        }

        out.j();
    }
}
