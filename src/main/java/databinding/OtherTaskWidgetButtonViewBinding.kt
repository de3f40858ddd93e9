package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The ticket challenge's task button (R.layout.other_task_widget_button_view, inflated into OtherTaskWidgetButtonView). */
class OtherTaskWidgetButtonViewBinding(
    val root: ConstraintLayout,
    val icon: ShapeableImageView,
    val goalText: TextView,
    val ticketNumber: TextView,
    val title: TextView,
    val stateIcon: ShapeableImageView,
)
