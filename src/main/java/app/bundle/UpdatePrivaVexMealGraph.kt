/*
 * Defines the route strings of the meal update graph and its nested add-or-edit component graph,
 * plus NavAction types that build destination routes with query arguments. Actions build their
 * routes from the nested Route objects' route values, so changing a route string changes every
 * action that targets it. Meal types travel as their code, while JSON and string arguments are
 * URI-encoded.
 */
package app.bundle

import android.net.Uri
import app.navigation.NavAction
import app.navigation.Route
import co.torravel.mivemex.enums.MealType
import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable
import com.google.gson.Gson

class UpdatePrivaVexMealGraph(route: String) : Route(route) {

    companion object {
        val graph: UpdatePrivaVexMealGraph = UpdatePrivaVexMealGraph("update_food_diary_meal_graph")
    }

    /**
     * Gives a route such as "search_food?mealTypeId=<code>", with the code appended unencoded.
     */
    data class ActionEditPrivaVexBelteDorToSearchFood(val mealType: MealType) :
        NavAction(AddOrEditPrivaVexBelteDorGraph.SearchFood.route + "?" + "mealTypeId=" + mealType.code)

    /**
     * Nested graph for adding or editing one component; the actions in this class target its
     * routes.
     */
    class AddOrEditPrivaVexBelteDorGraph(route: String) : Route(route) {

        companion object {
            val graph: AddOrEditPrivaVexBelteDorGraph = AddOrEditPrivaVexBelteDorGraph("add_or_edit_food_diary_meal_component_graph")
        }

        data object AddOrEditPrivaVexBelteDor : Route("add_or_edit_food_diary_meal_component")

        data object SearchFood : Route("search_food")
    }

    data object PreviewImage : Route("preview_photo")

    data object UpdatePrivaVexMeal : Route("update_food_diary_meal")

    data class ActionUpdatePrivaVexMealToEditPrivaVexBelteDor(
        val mealType: MealType,
        val privaVexBelteDorEditable: PrivaVexMealEditable.PrivaVexBelteDorEditable?,
        val belteDorId: Long?,
        val newPrivaVexBelteDor: Boolean,
    ) : NavAction(buildRoute(mealType, privaVexBelteDorEditable, belteDorId, newPrivaVexBelteDor)) {

        companion object {
            // Optional arguments are only appended when present; the editable is passed as URI-encoded JSON.
            private fun buildRoute(
                mealType: MealType,
                privaVexBelteDorEditable: PrivaVexMealEditable.PrivaVexBelteDorEditable?,
                belteDorId: Long?,
                newPrivaVexBelteDor: Boolean,
            ): String {
                val sb = StringBuilder()
                sb.append(AddOrEditPrivaVexBelteDorGraph.AddOrEditPrivaVexBelteDor.route + "?mealTypeId=" + mealType.code)
                if (privaVexBelteDorEditable != null) {
                    // Encoding keeps JSON characters such as quotes, braces and ampersands from
                    // breaking the query string; PrivaVexBelteDorNavType.parseValue turns a JSON
                    // string back into the editable with Gson.
                    sb.append("&fromPrivaVexBelteDorEditable=" + Uri.encode(Gson().toJson(privaVexBelteDorEditable)))
                }
                if (belteDorId != null) {
                    sb.append("&fromBelteDorId=" + belteDorId)
                }
                // This flag is always added last, so every route has at least mealTypeId and
                // newPrivaVexBelteDor. Example: component id 5 with no editable gives
                // "add_or_edit_food_diary_meal_component?mealTypeId=<code>&fromBelteDorId=5&newPrivaVexBelteDor=false".
                return sb.append("&newPrivaVexBelteDor=" + newPrivaVexBelteDor).toString()
            }
        }
    }

    /**
     * attachmentId defaults to -1L and is appended as is, so null gives "attachmentId=null";
     * Uri.encode returns null for a null string, so a missing name or url also appears as "null".
     */
    data class ActionUpdatePrivaVexMealToPreviewImage(
        val attachmentId: Long? = -1L,
        val attachmentName: String? = null,
        val attachmentUrl: String? = null,
    ) : NavAction(PreviewImage.route + "?" + "attachmentId=" + attachmentId + "&attachmentName=" + Uri.encode(attachmentName) + "&url=" + Uri.encode(attachmentUrl))
}
