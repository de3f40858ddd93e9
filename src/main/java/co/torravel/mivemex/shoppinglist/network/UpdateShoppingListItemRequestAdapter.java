package co.torravel.mivemex.shoppinglist.network;

import Ag.a_2;
import Ag.c_2;

import com.google.gson.TypeAdapter;

/**
 * Only writes; read returns null.
 */
public class UpdateShoppingListItemRequestAdapter extends TypeAdapter<UpdateShoppingListItemRequest> {

    @Override
    public UpdateShoppingListItemRequest read(a_2 in) {
        return null;
    }

    /**
     * All three keys are written on every call in this order. Nothing is skipped when a value is
     * null.
     */
    @Override
    public void write(c_2 out, UpdateShoppingListItemRequest value) {
        out.f();
        out.u = true;

        out.k("alias");
        out.M(value.getAlias());

        out.k("chosen_quantity_in_grams");
        out.K(value.getChosenQuantityInGrams());

        out.k("chosen_meals_served");
        out.K(value.getChosenMealsServed());

        out.j();
    }
}
