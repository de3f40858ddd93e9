/*
 * Request body for creating a shopping list, carrying a name and an optional number of weeks.
 */
package co.torravel.mivemex.shoppinglist.network;

import com.google.gson.annotations.SerializedName;

public class CreateShoppingListRequest {
    @SerializedName("name")
    private final String mName;
    @SerializedName("number_of_weeks")
    private final Integer mNumberOfWeeks;

    public CreateShoppingListRequest(String name) {
        mName = name;
        // This constructor leaves the week count null, and Gson's default settings skip null
        // fields, so a default Gson sends no number_of_weeks key.
        mNumberOfWeeks = null;
    }

    public String getName() {
        return mName;
    }

    public Integer getNumberOfWeeks() {
        return mNumberOfWeeks;
    }

    /**
     * The int is boxed into the Integer field, so this form always supplies a non-null
     * number_of_weeks.
     */
    public CreateShoppingListRequest(String name, int numberOfWeeks) {
        mName = name;
        mNumberOfWeeks = numberOfWeeks;
    }
}
