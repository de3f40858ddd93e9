package co.torravel.mivemex.patientmenu.ui

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.drawer.DrawerItem
import app.ui2.BaseViewModel
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.date.DateFormatter
import app.avatar.createAvatar
import ui.event.UiEvent
import app.text.replacePlaceholder
import app.format.toDisplayText
import app.time.toEpoch
import account.MivemexAccountManager
import analytics.events.EventLogger
import analytics.events.EventLoggerImpl
import analytics.events.MenuEvent
import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import patient.sync.GetPatientSupportEmailUseCase
import patient.sync.SyncPatientDataUseCase
import patientmenu.PatientMenuUseCase
import pritator.data.PritaTorManager
import pritator.data.PritaTorStore
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import patient.sync.PatientDependencies
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class PatientMenuViewModel(
    private val context: Context,
    private val menuRepository: PatientMenuUseCase,
    analytics: EventLoggerImpl,
    private val dependencies: PatientDependencies,
    private val syncPatientData: SyncPatientDataUseCase,
    private val accountManager: MivemexAccountManager,
    internal val mivemexAnalytics: AnalyticsTracker,
    private val dateFormatter: DateFormatter,
    private val getPatientSupportEmail: GetPatientSupportEmailUseCase,
    patientRepository: PatientRepositoryImpl,
    pritaTorStore: PritaTorStore,
    internal val savedStateHandle: SavedStateHandle,
    serviceProvider: ServiceProviderImpl
) : BaseViewModel() {
    private val analytics: EventLogger = analytics
    internal val patientDataSource: PatientDataSource = patientRepository
    private val pritaTorManager: PritaTorManager = pritaTorStore
    private val serviceProvider: ServiceProvider = serviceProvider
    private var menuItemsExpanded = false

    internal val uiStateFlow = MutableStateFlow(PatientMenuUiState())

    val uiState = uiStateFlow.asStateFlow()

    init {
        loadMenu()
    }

    internal fun handleLoadError(error: Throwable) {
        if (error is CancellationException) return

        logUnexpectedError(error)
        uiStateFlow.update {
            it.copy(error = UiEvent(error))
        }
    }

    private suspend fun buildMenuItems() = menuRepository.getMenuItems().mapNotNull { item ->
        when (item) {
            is DrawerItem.PersonalInfo -> {
                PatientMenuUiState.MenuEntry.PersonalInfo(
                    id = item.code,
                    name = StringUiText(item.name),
                    avatar = createAvatar(
                        avatarUrl = item.avatarUrl,
                        gender = item.gender,
                        hasFallbackAvatar = item.hasFallbackAvatar
                    ),
                    emailConfirmed = item.emailConfirmed,
                    onClick = { trackMenuItemClick("profile") },
                    onEditClick = { trackMenuItemClick("profile") }
                )
            }

            is DrawerItem.PrivaVex -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.PrivaVex,
                    onItemClick = { trackMenuItemClick("food_diary") }
                )
            }

            is DrawerItem.WaterIntake2 -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.WaterIntake,
                    onItemClick = { trackMenuItemClick("water_intake") }
                )
            }

            is DrawerItem.PhysicalActivity -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.PhysicalActivity,
                    onItemClick = { trackMenuItemClick("physical_activity") }
                )
            }

            is DrawerItem.Measurements -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Measurements,
                    onItemClick = { trackMenuItemClick("measurements") }
                )
            }

            is DrawerItem.Recommendations -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Recommendations,
                    onItemClick = { trackMenuItemClick("recommendations") }
                )
            }

            is DrawerItem.Challenges -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Challenges,
                    onItemClick = { trackMenuItemClick("challenges") }
                )
            }

            is DrawerItem.Recipes -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Recipes,
                    onItemClick = { trackMenuItemClick("recipes") }
                )
            }

            is DrawerItem.ShoppingLists -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.ShoppingLists,
                    onItemClick = { trackMenuItemClick("shopping_lists") }
                )
            }

            is DrawerItem.FindPractitioner -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.FindPractitioner,
                    onItemClick = { trackMenuItemClick("find_practitioner") }
                )
            }

            is DrawerItem.InviteWellhub -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.InviteWellhub,
                    onItemClick = { trackMenuItemClick("invite_wellhub") }
                )
            }

            is DrawerItem.Family -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Family,
                    visible = true,
                    onItemClick = { syncPatientData.syncPrivaVex() }
                )
            }

            is DrawerItem.Practitioner -> {
                PatientMenuUiState.MenuEntry.Section(
                    id = item.code,
                    label = PatientMenuUiState.SectionTitle.Practitioner.label
                )
            }

            is DrawerItem.Professional -> {
                PatientMenuUiState.MenuEntry.Clickable.Professional(
                    id = item.code,
                    name = StringUiText(item.name),
                    avatar = item.uiDrawable,
                    onClick = { getPatientSupportEmail.invoke() }
                )
            }

            DrawerItem.ContactUs -> {
                PatientMenuUiState.MenuEntry.Section(
                    id = item.code,
                    label = PatientMenuUiState.SectionTitle.ContactUs.label
                )
            }

            is DrawerItem.Conversations -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Conversations,
                    onItemClick = { trackMenuItemClick("conversations") }
                )
            }

            is DrawerItem.Synchronize -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Synchronize,
                    onItemClick = {
                        trackMenuItemClick("synchronize")
                        setMenuItemsExpanded(true)
                    },
                    expanded = menuItemsExpanded
                )
            }

            is DrawerItem.Logout -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Logout,
                    onItemClick = { trackMenuItemClick("logout") }
                )
            }

            is DrawerItem.Other -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Other,
                    onItemClick = { trackMenuItemClick("other") }
                )
            }

            is DrawerItem.AppointmentItem -> {
                buildAppointmentItem(item)
            }

            is DrawerItem.B2bSubscriptionStatus -> {
                buildSubscription(item)
            }
        }
    }

    private fun buildAppointmentItem(item: DrawerItem.AppointmentItem): PatientMenuUiState.MenuEntry {
        return when (item) {
            is DrawerItem.AppointmentItem.WithProfessional -> {
                PatientMenuUiState.MenuEntry.Appointment.WithProfessional(item.avatar, item.name)
            }

            DrawerItem.AppointmentItem.Empty -> {
                PatientMenuUiState.MenuEntry.Appointment.Loading
            }

            is DrawerItem.AppointmentItem.Progress -> {
                val progress = item.value
                // The progress range picks the title and description variant.
                val title = if (progress in 0 until 35) {
                    ResourceString(2132017331)
                } else if (progress in 35 until 68) {
                    ResourceString(2132017333)
                } else {
                    ResourceString(2132017332)
                }
                val description = if (progress in 0 until 35) {
                    context.getText(2132017328)
                } else if (progress in 35 until 68) {
                    context.getText(2132017330)
                } else {
                    context.getText(2132017329)
                }
                PatientMenuUiState.MenuEntry.Appointment.Message(
                    title,
                    description,
                    ResourceString(2132018507),
                    true
                )
            }

            is DrawerItem.AppointmentItem.Pending -> {
                val title = ResourceString(2132018693)
                val details = item.details
                val description: CharSequence = if (details != null) {
                    val builder = SpannableStringBuilder(context.getText(2132018691))
                    replacePlaceholder(builder, toDisplayText(details.value))
                    builder
                } else {
                    context.getText(2132018508)
                }
                PatientMenuUiState.MenuEntry.Appointment.Message(
                    title,
                    description,
                    ResourceString(2132018507),
                    true
                )
            }

            DrawerItem.AppointmentItem.Unavailable -> {
                PatientMenuUiState.MenuEntry.Appointment.Message(
                    ResourceString(2132017909),
                    context.getText(2132018508),
                    ResourceString(2132018498),
                    false
                )
            }
        }
    }

    private fun buildSubscription(item: DrawerItem.B2bSubscriptionStatus): PatientMenuUiState.MenuEntry? {
        // Subscription status and billing period are matched by their position.
        return when (item.status.ordinal) {
            1 -> {
                PatientMenuUiState.MenuEntry.Subscription.Trial(
                    PatientMenuUiState.MenuEntry.Subscription.Plan.Expiring(
                        PatientMenuUiState.MenuEntry.Subscription.Plan.Type.FREE_TRIAL,
                        null
                    )
                )
            }

            2 -> {
                val trialEndDate = item.trialEndDate!!
                PatientMenuUiState.MenuEntry.Subscription.TrialEndingSoon(
                    PatientMenuUiState.MenuEntry.Subscription.Plan.Expiring(
                        PatientMenuUiState.MenuEntry.Subscription.Plan.Type.FREE_TRIAL,
                        ArgResourceString(2132017618, listOf(dateFormatter.format(trialEndDate)))
                    ),
                    PatientMenuUiState.MenuEntry.Subscription.Action.Subscribe,
                    PatientMenuUiState.MenuEntry.Subscription.DaysLeft(
                        ChronoUnit.DAYS.between(LocalDate.now(), trialEndDate).toInt()
                    )
                )
            }

            3 -> {
                val planType = when (item.period.ordinal) {
                    0 -> PatientMenuUiState.MenuEntry.Subscription.Plan.Type.MEMBERSHIP
                    1 -> PatientMenuUiState.MenuEntry.Subscription.Plan.Type.MONTHLY
                    2 -> PatientMenuUiState.MenuEntry.Subscription.Plan.Type.QUARTERLY
                    3 -> PatientMenuUiState.MenuEntry.Subscription.Plan.Type.SEMIANNUAL
                    4 -> PatientMenuUiState.MenuEntry.Subscription.Plan.Type.YEARLY
                    else -> throw NoWhenBranchMatchedException()
                }
                val endDate = item.endDate
                val daysLeft: Int? = if (endDate != null) {
                    ChronoUnit.DAYS.between(LocalDate.now(), endDate).toInt()
                } else {
                    null
                }
                if (!item.autoRenewal && daysLeft != null && daysLeft <= 15) {
                    PatientMenuUiState.MenuEntry.Subscription.EndingSoon(
                        PatientMenuUiState.MenuEntry.Subscription.Plan.Expiring(
                            planType,
                            ArgResourceString(2132017618, listOf(dateFormatter.format(endDate)))
                        ),
                        PatientMenuUiState.MenuEntry.Subscription.Action.Renew,
                        PatientMenuUiState.MenuEntry.Subscription.DaysLeft(daysLeft)
                    )
                } else {
                    val renewalDate = item.renewalDate
                    val renewalText = if (renewalDate != null) {
                        ArgResourceString(2132018130, listOf(dateFormatter.format(renewalDate)))
                    } else {
                        null
                    }
                    PatientMenuUiState.MenuEntry.Subscription.Current(
                        PatientMenuUiState.MenuEntry.Subscription.Plan.Standard(planType, renewalText)
                    )
                }
            }

            4 -> {
                val trialEndDate = item.trialEndDate
                if (trialEndDate != null) {
                    PatientMenuUiState.MenuEntry.Subscription.FreeTrial(
                        PatientMenuUiState.MenuEntry.Subscription.Plan.Free(
                            PatientMenuUiState.MenuEntry.Subscription.Plan.Type.FREE_TRIAL,
                            ArgResourceString(2132017617, listOf(dateFormatter.format(trialEndDate)))
                        )
                    )
                } else {
                    PatientMenuUiState.MenuEntry.Subscription.FreeMembership(
                        PatientMenuUiState.MenuEntry.Subscription.Plan.Free(
                            PatientMenuUiState.MenuEntry.Subscription.Plan.Type.FREE_MEMBERSHIP,
                            null
                        ),
                        PatientMenuUiState.MenuEntry.Subscription.Action.Upgrade
                    )
                }
            }

            else -> null
        }
    }

    private fun buildItem(
        id: Int,
        item: PatientMenuUiState.Item,
        expanded: Boolean = false,
        visible: Boolean = false,
        onItemClick: () -> Unit
    ) = PatientMenuUiState.MenuEntry.Clickable.Item(
        id = id,
        label = item.label,
        icon = item.icon,
        onClick = onItemClick,
        expanded = expanded,
        visible = visible
    )

    fun loadMenu() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleLoadError(throwable) }
        viewModelScope.launch(exceptionHandler) {
            val menuItems = buildMenuItems()
            savedStateHandle.set(KEY_LAST_LOAD_TIMESTAMP, LocalDateTime.now()?.toEpoch())

            uiStateFlow.update {
                it.copy(
                    menuItems = menuItems
                )
            }
        }
    }

    fun setMenuItemsExpanded(value: Boolean) {
        menuItemsExpanded = value

        uiStateFlow.update { state ->
            val items = state.menuItems.map { item ->
                when {
                    item !is PatientMenuUiState.MenuEntry.Clickable.Item -> item
                    item.id == MENU_SYNCHRONIZE -> item.copy(expanded = value)
                    else -> item
                }
            }

            state.copy(menuItems = items)
        }
    }

    fun trackMenuItemClick(label: String) {
        analytics.logEvent(
            "click_menu_item",
            EventPropertiesWithoutValue(
                "menu",
                label,
                "patient_menu"
            )
        )
    }

    fun sendEvent(action: MenuEvent.Action) {
        mivemexAnalytics.track(MenuEvent(action))
    }

    companion object {
        internal const val MENU_SYNCHRONIZE = 14
        internal const val KEY_LAST_LOAD_TIMESTAMP = "last_load_timestamp"
    }
}
