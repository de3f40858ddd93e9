/*
 * Lists conversation categories, each with an API name, a numeric code and a string resource for
 * its label. It also offers lookup by code and a category list without FOOD_DIARY.
 */
package co.torravel.mivemex.enums;

import co.torravel.mivemex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public enum ConversationCategory {
    //String apiName IMPORTANT : do not translate
    MEAL_PLAN("meal_plan", 0, R.string.enum_conversation_category_meal_plan),
    FOOD_DIARY("food_diary", 1, R.string.enum_conversation_category_food_diary),
    APPOINTMENT("appointment", 2, R.string.enum_conversation_category_appointment),
    FOLLOW_UP("follow_up", 3, R.string.enum_conversation_category_follow_up),
    QUESTION("question", 4, R.string.enum_conversation_category_question),;

    public static final HashMap<Integer, ConversationCategory> byCode = new HashMap<>();

    public final int code;
    public final String apiName;
    public final int stringResId;

    static {
        for (ConversationCategory category : ConversationCategory.values())
            byCode.put(category.code, category);
    }

    ConversationCategory(String apiName, int code, int stringResId) {
        this.code = code;
        this.apiName = apiName;
        this.stringResId = stringResId;
    }

    /**
     * Returns a new mutable list of the constants in declaration order minus FOOD_DIARY, giving
     * four entries that callers may change freely.
     */
    public static ArrayList<ConversationCategory> valuesWithoutPrivaVex() {
        ArrayList<ConversationCategory> categories = new ArrayList<>(Arrays.asList(ConversationCategory.values()));
        categories.remove(FOOD_DIARY);
        return categories;
    }

    public static ConversationCategory fromCode(Integer code) {
        // A null code gives null, while any unknown code falls back to FOLLOW_UP. For example,
        // fromCode(2) returns APPOINTMENT and fromCode(9) returns FOLLOW_UP.
        return code == null ? null : byCode.get(byCode.containsKey(code) ? code : FOLLOW_UP.code);
    }

}
