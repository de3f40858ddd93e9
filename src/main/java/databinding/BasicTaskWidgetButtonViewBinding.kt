package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView

/** The ticket challenge's basic task button (R.layout.basic_task_widget_button_view, inflated into BasicTaskWidgetButtonView). */
class BasicTaskWidgetButtonViewBinding(
    val root: ConstraintLayout,
    val icon: ShapeableImageView,
    val viewBasicTaskIntakeWidgetButtonTicketTitleEnd: TextView,
    val ticketNumber: TextView,
    val viewBasicTaskIntakeWidgetButtonTicketTitleWon: TextView,
    val title: TextView,
    val stateIcon: ShapeableImageView,
)
