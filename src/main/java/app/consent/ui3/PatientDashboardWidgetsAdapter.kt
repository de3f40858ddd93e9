package app.consent.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import co.torravel.mivemex.elrador.ui.widget.NextAppointmentWidgetActionButtonView
import co.torravel.mivemex.elrador.ui.widget.NextAppointmentWidgetConfirmationChipView
import co.torravel.mivemex.enums.PaymentRequestStatus
import patient.dashboard.widget.AppointmentConfirmationStatus
import patient.dashboard.widget.StatusStyle
import ui.state.UiState
import ui.state.UiState.AppointmentsUiState
import ui.state.UiState.AppointmentsUiState.AppointmentContent

/**
 * The widgets of the patient dashboard's home page, one row per widget of the widgets view model's
 * state, in the state's order. A widget's kind ([UiState.typeId]) is its view type.
 */
class PatientDashboardWidgetsAdapter(
    private val newsListener: NewsItemClickListener,
    private val appointmentListener: AppointmentActionListener,
) :
    ListAdapter<UiState, PatientDashboardWidgetsAdapter.WidgetViewHolder>(WidgetDiffCallback.DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int = getItem(position).typeId.toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        fun inflate(@LayoutRes layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return when (viewType) {
            PrivaVexViewHolder.VIEW_TYPE -> PrivaVexViewHolder(inflate(R.layout.item_food_diary_patient_dashboard_widget))
            WaterIntakeViewHolder.VIEW_TYPE -> WaterIntakeViewHolder(inflate(R.layout.item_water_intake_patient_dashboard_widget))
            NewsViewHolder.VIEW_TYPE -> NewsViewHolder(inflate(R.layout.item_dashboard_widget_news), newsListener)
            FitnessViewHolder.VIEW_TYPE -> FitnessViewHolder(inflate(R.layout.item_daily_fitness_patient_dashboard_widget))
            NextAppointmentViewHolder.VIEW_TYPE -> NextAppointmentViewHolder(inflate(R.layout.item_next_appointment_patient_dashboard_widget), appointmentListener)
            else -> TicketChallengeViewHolder(inflate(R.layout.item_ticket_challenge_patient_dashboard_widget))
        }
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /** A widget's row: its title and what it shows. */
    abstract class WidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById<TextView>(R.id.widget_title)
        val text: TextView = view.requireViewById<TextView>(R.id.widget_text)

        abstract fun bind(widget: UiState)

        protected fun show(title: CharSequence, text: CharSequence) {
            this.title.text = title
            this.text.text = text
        }

        protected fun string(id: Int, vararg args: Any): String = itemView.context.getString(id, *args)
    }

    /** The day's plan meals that wait to be logged. */
    class PrivaVexViewHolder(view: View) : WidgetViewHolder(view) {
        override fun bind(widget: UiState) {
            val meals = (widget as UiState.PrivaVexUiState).privaVexMeals
            show(string(R.string.activity_food_diary_title), meals.joinToString("\n") { it.mealName })
        }

        companion object {
            const val VIEW_TYPE = 1
        }
    }

    /** The day's water intake against the goal, when there is one. */
    class WaterIntakeViewHolder(view: View) : WidgetViewHolder(view) {
        override fun bind(widget: UiState) {
            val water = widget as UiState.WaterIntakeUiState
            val goal = water.dailyGoalFormatted
            show(
                string(R.string.card_water_intake_title),
                if (goal == null) water.dailyIntakeFormatted
                else string(R.string.dashboard_widget_water_intake_progress, water.dailyIntakeFormatted, goal)
            )
        }

        companion object {
            const val VIEW_TYPE = 2
        }
    }

    /** A tap on a news banner. */
    fun interface NewsItemClickListener {
        fun onNewsItemClick(newsItem: UiState.NewsUiState.NewsItem)
    }

    /**
     * The news banners, each its title and description: the first in the widget's title and text (a tap on
     * the widget opens it), each further one in a row of its own below them.
     */
    class NewsViewHolder(view: View, private val listener: NewsItemClickListener) : WidgetViewHolder(view) {
        override fun bind(widget: UiState) {
            val items = (widget as UiState.NewsUiState).items
            val context = itemView.context
            val rows = itemView as ViewGroup
            rows.removeViews(2, rows.childCount - 2)
            show("", "")
            itemView.setOnClickListener(null)
            items.forEachIndexed { index, item ->
                val title = UiSupportUtils.resolveUiText(context, item.title)
                val description = UiSupportUtils.resolveUiText(context, item.description)
                val row = if (index == 0) {
                    show(title, description)
                    itemView
                } else {
                    TextView(context).apply { text = "$title\n$description" }.also(rows::addView)
                }
                row.setOnClickListener { listener.onNewsItemClick(item) }
            }
        }

        companion object {
            const val VIEW_TYPE = 3
        }
    }

    /** The day's steps and the week's active days. */
    class FitnessViewHolder(view: View) : WidgetViewHolder(view) {
        override fun bind(widget: UiState) {
            val fitness = widget as UiState.FitnessUiState
            show(
                string(R.string.patient_dashboard_widget_daily_fitness_week_summary_title),
                string(R.string.dashboard_widget_fitness_summary, fitness.steps, fitness.daysWithPhysicalActivities)
            )
        }

        companion object {
            const val VIEW_TYPE = 4
        }
    }

    /** The taps of the next-appointment card's action button, as the page's appointment listener names them. */
    interface AppointmentActionListener {
        /** Confirm, or pay first while the appointment's payment request is pending. */
        fun onConfirmAppointmentClick(id: Long)

        fun onJoinVideoClick(id: Long)
    }

    /**
     * The appointment widget in each of its forms. An appointment shows its status chip; the next appointment
     * also its action button: "pay now" while its payment request is pending, else "confirm" while it is
     * neither confirmed nor canceled, else "join call" when it has a video call; none otherwise.
     */
    class NextAppointmentViewHolder(view: View, private val listener: AppointmentActionListener) : WidgetViewHolder(view) {
        private val status: NextAppointmentWidgetConfirmationChipView = view.requireViewById(R.id.next_appointment_status)
        private val action: NextAppointmentWidgetActionButtonView = view.requireViewById(R.id.next_appointment_action)

        override fun bind(widget: UiState) {
            val context = itemView.context
            val title = string(R.string.dashboard_widget_appointment_title)
            status.visibility = View.GONE
            action.reset()
            action.visibility = View.GONE
            when (val appointment = widget as AppointmentsUiState) {
                is AppointmentContent.NextAppointment -> {
                    show(title, string(R.string.dashboard_widget_appointment_at, appointment.professionalName, appointment.date, appointment.time))
                    when {
                        appointment.confirmed -> status.setState(AppointmentConfirmationStatus.Confirmed)
                        !appointment.canceled -> status.setState(AppointmentConfirmationStatus.Pending)
                    }
                    bindAction(appointment)
                }
                is AppointmentContent.Pending -> {
                    show(title, string(R.string.dashboard_widget_appointment_at, appointment.professionalName, appointment.date, appointment.time))
                    status.setState(
                        when (appointment.confirmationStatus) {
                            is AppointmentContent.Pending.ConfirmationStatus.NotSentYet -> AppointmentConfirmationStatus.NotSeenYet
                            is AppointmentContent.Pending.ConfirmationStatus.Expired -> AppointmentConfirmationStatus.Expired
                        }
                    )
                }
                is AppointmentsUiState.PendingAppointment -> show(title, appointment.professionalName)
                is AppointmentsUiState.AppointmentAvailable ->
                    show(UiSupportUtils.resolveUiText(context, appointment.title), appointment.description)
                is AppointmentsUiState.ProfessionalsRecommendations ->
                    show(
                        string(R.string.patient_dashboard_widget_professional_recommendations_title),
                        appointment.recommendations.joinToString("\n") { it.professionalName }
                    )
                AppointmentsUiState.CompanyHasNoFreeAppointments -> show(title, string(R.string.dashboard_widget_appointment_none_free))
            }
        }

        private fun bindAction(appointment: AppointmentContent.NextAppointment) {
            val id = appointment.appointmentId
            when {
                appointment.paymentRequestStatus?.status == PaymentRequestStatus.PENDING -> {
                    action.setAction(StatusStyle.InactiveStyle)
                    action.setOnClickListener { listener.onConfirmAppointmentClick(id) }
                }
                !appointment.confirmed && !appointment.canceled -> {
                    action.setAction(StatusStyle.ActiveStyle)
                    // As in the conversation's appointment message: only a patient who may change the
                    // appointment's status confirms it.
                    action.isEnabled = appointment.changeAppointmentStatusEnabled
                    action.setLoading(appointment.confirming)
                    action.setOnClickListener { listener.onConfirmAppointmentClick(id) }
                }
                appointment.confirmed && appointment.videoConferenceUrl != null -> {
                    action.setAction(StatusStyle.SelectedStyle)
                    action.setOnClickListener { listener.onJoinVideoClick(id) }
                }
            }
        }

        companion object {
            const val VIEW_TYPE = 5
        }
    }

    /** The ticket challenge's progress towards its goal. */
    class TicketChallengeViewHolder(view: View) : WidgetViewHolder(view) {
        override fun bind(widget: UiState) {
            val challenge = widget as UiState.TicketChallengeWidgetUiState
            show(
                UiSupportUtils.resolveUiText(itemView.context, challenge.title),
                string(R.string.dashboard_widget_ticket_challenge_progress, challenge.progress, challenge.goalTargetValue)
            )
        }

        companion object {
            const val VIEW_TYPE = 6
        }
    }

    /** A widget is the same row while its kind is; its content changes with the state. */
    class WidgetDiffCallback : DiffUtil.ItemCallback<UiState>() {
        override fun areItemsTheSame(oldItem: UiState, newItem: UiState): Boolean = oldItem.typeId == newItem.typeId

        override fun areContentsTheSame(oldItem: UiState, newItem: UiState): Boolean = oldItem == newItem

        companion object {
            val DIFF_CALLBACK = WidgetDiffCallback()
        }
    }
}
