package co.torravel.mivemex.patientmenu.ui

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.drawer.DrawerItem
import app.ui2.BaseViewModel
import app.ui2.BaseViewModel.Companion.logUnexpectedError
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.date.DateFormatter
import app.database.DateTimeUtils
import app.patientmenu.PatientMenuAction
import avatar.createAvatar
import ui.event.UiEvent
import text.spans.replaceArgs
import account.MivemexAccountManager
import analytics.events.EventLogger
import analytics.events.FirebaseEventLogger
import analytics.events.MenuEvent
import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState
import patient.sync.GetPatientSupportEmailUseCase
import patient.sync.SyncPatientDataUseCase
import patientmenu.PatientMenuUseCase
import pritator.data.PritaTorManager
import pritator.data.PritaTorStore
import app.patient2.PatientDataSource
import app.patient2.PatientRepositoryImpl
import patient.sync.PatientDependencies
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitSingleOrNull
import android.net.Uri
import app.patientmenu.OnContactUsCoroutine
import app.patientmenu.SyncExceptionHandler
import app.patientmenu.syncAll
import app.patientmenu.InviteWeelhubCoroutine
import app.patientmenu.SearchForProfessionalCoroutine
import co.torravel.mivemex.analytics.ClickSearchProfessional
import events.MenuEvents
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException
import java.time.LocalDateTime
import co.torravel.mivemex.R

class PatientMenuViewModel(
    private val context: Context,
    private val menuRepository: PatientMenuUseCase,
    analytics: FirebaseEventLogger,
    internal val dependencies: PatientDependencies,
    internal val syncPatientData: SyncPatientDataUseCase,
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
    internal val referralManager: PritaTorManager = pritaTorStore
    internal val dispatchers: ServiceProvider = serviceProvider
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
            it.copy(errorEvent = UiEvent(error))
        }
    }

    private suspend fun buildMenuItems() = menuRepository.getMenuItems().mapNotNull { item ->
        when (item) {
            is DrawerItem.PersonalInfo -> {
                PatientMenuEntryUiState.PersonalInfo(
                    id = item.code,
                    title = StringUiText(item.name),
                    avatarUrl = createAvatar(
                        avatarUrl = item.avatarUrl.orEmpty(),
                        gender = item.gender,
                        shouldResetAvatarUrl = item.hasFallbackAvatar
                    ),
                    hasWarning = !item.emailConfirmed,
                    // Both open the patient's profile (the observer's route to "my profile").
                    onClick = { trackMenuItemClick("profile"); openProfile() },
                    onActionClick = { trackMenuItemClick("profile"); openProfile() }
                )
            }

            is DrawerItem.PrivaVex -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.PrivaVex,
                    onItemClick = { trackMenuItemClick("food_diary") }
                )
            }

            is DrawerItem.WaterIntake -> {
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
                    onItemClick = {
                        trackMenuItemClick("invite_wellhub")
                        sendEvent(MenuEvent.Action.INVITE_WELLHUB)
                    }
                )
            }

            is DrawerItem.Family -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Family,
                    visible = true,
                    onItemClick = { viewModelScope.launch { syncPatientData.syncPrivaVex() } }
                )
            }

            is DrawerItem.Practitioner -> {
                PatientMenuEntryUiState.Category(
                    id = item.code,
                    title = PatientMenuUiState.SectionTitle.Practitioner.label
                )
            }

            is DrawerItem.Professional -> {
                PatientMenuEntryUiState.Default.RemoteIcon(
                    id = item.code,
                    title = StringUiText(item.name),
                    imageUrl = item.uiDrawable,
                    // The row opens the professional's profile (the observer's MY_PROFESSIONAL), as the menu's
                    // professional-profile click (ConversationsProfessionalProfileAction) tracks and asks for it.
                    onClick = {
                        viewModelScope.launch { getPatientSupportEmail.invoke() }
                        trackMenuItemClick("professional_profile")
                        uiStateFlow.update { it.copy(action = PatientMenuAction.MY_PROFESSIONAL) }
                    }
                )
            }

            DrawerItem.ContactUs -> {
                PatientMenuEntryUiState.Category(
                    id = item.code,
                    title = PatientMenuUiState.SectionTitle.ContactUs.label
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
                        viewModelScope.launch(SyncExceptionHandler(this@PatientMenuViewModel)) { syncAll() }
                    },
                    expanded = menuItemsExpanded
                )
            }

            is DrawerItem.Logout -> {
                buildItem(
                    id = item.code,
                    item = PatientMenuUiState.Item.Logout,
                    // Removing the account runs the log-out chain (the account listener clears the
                    // account's data; the open screens go to the sign-in).
                    onItemClick = {
                        trackMenuItemClick("log_out")
                        sendEvent(MenuEvent.Action.LOGOUT)
                        accountManager.removeAccount()
                    }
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

            // The company subscription's card: its badge and status texts are not part of this build.
            is DrawerItem.B2b2cSubscriptionStatus -> null
        }
    }

    private fun buildAppointmentItem(item: DrawerItem.AppointmentItem): PatientMenuEntryUiState {
        return when (item) {
            is DrawerItem.AppointmentItem.PendingFirstAppointment -> {
                PatientMenuEntryUiState.AppointmentRelatedWidget.PendingFirstAppointment(
                    item.code, item.professionalAvatar, listOf(item.professionalName)
                )
            }

            DrawerItem.AppointmentItem.ScheduleMenuAppointment -> {
                PatientMenuEntryUiState.AppointmentRelatedWidget.AppointmentPrompt(item.code)
            }

            is DrawerItem.AppointmentItem.CompanyLimitedAppointments -> {
                val progress = item.companyAppointmentsUsedPercentage
                // The progress range picks the title and description variant.
                val title = if (progress in 0 until 35) {
                    ResourceString(R.string.b2b2c_limited_appointment_available_title_100_66)
                } else if (progress in 35 until 68) {
                    ResourceString(R.string.b2b2c_limited_appointment_available_title_33_65)
                } else {
                    ResourceString(R.string.b2b2c_limited_appointment_available_title_32_0)
                }
                val description = if (progress in 0 until 35) {
                    context.getText(R.string.b2b2c_limited_appointment_available_description_100_66)
                } else if (progress in 35 until 68) {
                    context.getText(R.string.b2b2c_limited_appointment_available_description_33_65)
                } else {
                    context.getText(R.string.b2b2c_limited_appointment_available_description_32_0)
                }
                PatientMenuEntryUiState.AppointmentRelatedWidget.AppointmentAvailable(
                    item.code,
                    true,
                    title,
                    ResourceString(R.string.schedule_free_appointment),
                    description
                )
            }

            is DrawerItem.AppointmentItem.ScheduleFreeAppointment -> {
                val title = ResourceString(R.string.you_have_free_appointments)
                val details = item.wasInvited
                val description: CharSequence = if (details != null) {
                    val builder = SpannableStringBuilder(context.getText(R.string.you_are_now_part_of_family))
                    replaceArgs(builder, details.invitationName)
                    builder
                } else {
                    context.getText(R.string.schedule_mivemex_care_appointment)
                }
                PatientMenuEntryUiState.AppointmentRelatedWidget.AppointmentAvailable(
                    item.code,
                    true,
                    title,
                    ResourceString(R.string.schedule_free_appointment),
                    description
                )
            }

            DrawerItem.AppointmentItem.CompanyHasNoFreeAppointments -> {
                PatientMenuEntryUiState.AppointmentRelatedWidget.AppointmentAvailable(
                    item.code,
                    false,
                    ResourceString(R.string.looking_for_expert_guidance),
                    ResourceString(R.string.schedule_an_appointment),
                    context.getText(R.string.schedule_mivemex_care_appointment)
                )
            }
        }
    }

    private fun openProfile() = uiStateFlow.update { it.copy(action = PatientMenuAction.NUTRITIONAL_GOAL) }

    /** A feature entry: a tap is tracked ([onItemClick]) and asks for the item's screen. */
    private fun buildItem(
        id: Int,
        item: PatientMenuUiState.Item,
        expanded: Boolean = false,
        visible: Boolean = false,
        onItemClick: () -> Unit
    ): PatientMenuEntryUiState = PatientMenuEntryUiState.Default.ResourceIcon(
        id = id,
        title = item.label,
        iconRes = item.icon,
        onClick = {
            onItemClick()
            if (item.action != PatientMenuAction.NONE) uiStateFlow.update { it.copy(action = item.action) }
        },
        loading = expanded && !visible
    )

    fun loadMenu() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> handleLoadError(throwable) }
        viewModelScope.launch(exceptionHandler) {
            val menuItems = buildMenuItems()
            savedStateHandle.set(KEY_LAST_LOAD_TIMESTAMP, DateTimeUtils.toEpoch(LocalDateTime.now()))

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
                    item !is PatientMenuEntryUiState.Default.ResourceIcon -> item
                    item.id == MENU_SYNCHRONIZE -> item.copy(loading = value)
                    else -> item
                }
            }

            state.copy(menuItems = items)
        }
    }

    /** The search for a professional, from the menu: tracked, then the observer opens the search. */
    suspend fun searchForProfessional(source: ClickSearchProfessional.SearchProfessionalSource) =
        SearchForProfessionalCoroutine(this, source)()

    /**
     * The appointment card's action: the patient's subscription page, when her account has one
     * (the observer opens it in the browser).
     */
    suspend fun manageSubscription(source: MenuEvents.MenuEvent) {
        patientDataSource.fetchPatient().awaitSingleOrNull()?.manageSubscriptionUrl?.let { Uri.parse(it) }?.let { uri ->
            uiStateFlow.update { it.copy(urlEvent = UiEvent(uri)) }
        }
    }

    /** "Invite a friend": the patient's referral code and link, which the observer shares. */
    fun inviteWeelhub() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleLoadError(throwable) }) {
            InviteWeelhubCoroutine(this@PatientMenuViewModel)(this)
        }
    }

    /** "Contact us": the support address, which the observer copies. */
    fun onContactUs() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> handleLoadError(throwable) }) {
            OnContactUsCoroutine(this@PatientMenuViewModel)()
        }
    }

    internal val supportEmailUseCase: GetPatientSupportEmailUseCase get() = getPatientSupportEmail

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
