package dialogs

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The draft meal plan's meal analysis sheet (DialogObserver builds it; the fragment keeps it open and refreshes its
 * list through adapter). theme 0 is the context's default bottom sheet theme.
 */
class MealPlanDialog(theme: Int, context: Context) : BottomSheetDialog(context, theme) {
    /** The sheet's list adapter (the meal information adapter). */
    lateinit var adapter: RecyclerView.Adapter<*>
}
