/*
 * Holds the patient menu's screen state as one immutable value: the rows to draw, the screen a tap
 * asks for, and one-off events wrapped in UiEvent so each is handled once. Rows form a sealed
 * hierarchy, so code that draws them can switch over every kind and the compiler flags a kind left
 * out. Each tappable row carries its own click lambdas, so the adapter calls them directly and has
 * no id to look up. The Item and SectionTitle enums tie a label resource to an icon and, for
 * items, a PatientMenuAction.
 */
package co.torravel.mivemex.patientmenu.ui

import android.net.Uri
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.patientmenu.PatientMenuAction
import avatar.AvatarImage
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.UiText
import java.time.LocalDateTime
import ui.event.UiEvent

/**
 * The patient menu's screen state: the entries that [PatientMenuAdapter] shows, the screen that a
 * tapped entry asks for ([action], consumed by the fragment's observer) and the one-off events the
 * observer acts on.
 */
data class PatientMenuUiState(
    val menuItems: List<PatientMenuEntryUiState> = emptyList(),
    val action: PatientMenuAction = PatientMenuAction.NONE,
    val errorEvent: UiEvent<Throwable>? = null,
    val dismissEvent: UiEvent<Unit>? = null,
    val shareTextEvent: UiEvent<UiText>? = null,
    val refreshedAt: LocalDateTime? = null,
    val urlEvent: UiEvent<Uri>? = null,
    val isLoading: Boolean = false,
    val copyEmailEvent: UiEvent<String>? = null,
) {

    /** The menu's entries, each with its own row type in [PatientMenuAdapter]; [id] is the drawer item's code. */
    sealed class PatientMenuEntryUiState {
        /**
         * Every concrete entry overrides id, so code holding any PatientMenuEntryUiState can read
         * it without checking the subtype.
         */
        abstract val id: Int

        /** An entry that opens something: an icon of its own ([ResourceIcon]) or a remote picture ([RemoteIcon]). */
        sealed class Default : PatientMenuEntryUiState() {
            /**
             * Both Default variants override title and onClick, so a row for either sets its text
             * and tap handler the same way and differs only in how its icon is drawn.
             */
            abstract val title: UiText
            abstract val onClick: () -> Unit

            /**
             * As a data class with a lambda field, two instances are equal only when they hold the
             * same onClick object; a lambda created anew on each rebuild makes two entries unequal
             * even when every other field matches. loading and newTag default to false, so a
             * caller sets them only when it needs them.
             */
            data class ResourceIcon(
                override val id: Int,
                override val title: UiText,
                @param:DrawableRes val iconRes: Int,
                override val onClick: () -> Unit,
                val loading: Boolean = false,
                val newTag: Boolean = false,
            ) : Default()

            /**
             * Unlike ResourceIcon, it has no loading or newTag flag; its picture comes from an
             * AvatarImage, not a drawable id.
             */
            data class RemoteIcon(
                override val id: Int,
                override val title: UiText,
                val imageUrl: AvatarImage,
                override val onClick: () -> Unit,
            ) : Default()
        }

        /**
         * A Category has no click handler, unlike Default and PersonalInfo.
         */
        data class Category(override val id: Int, val title: UiText) : PatientMenuEntryUiState()

        /**
         * It holds two handlers, onClick and onActionClick, so the row and its action can lead to
         * different places. It does not extend Default, so a check for Default does not match it.
         */
        data class PersonalInfo(
            override val id: Int,
            val title: UiText,
            val avatarUrl: AvatarImage,
            val hasWarning: Boolean,
            val onClick: () -> Unit,
            val onActionClick: () -> Unit,
        ) : PatientMenuEntryUiState()

        /** The patient's company subscription: a badge, and a status card for the states that have one. */
        sealed class B2b2cSubscription : PatientMenuEntryUiState() {
            /**
             * Every subscription state has a badge; only the StatusSubscription subtypes also have
             * a status.
             */
            abstract val badge: Badge

            /**
             * colorAttr is a theme attribute id, not a colour value, so the colour it gives
             * depends on the theme it is resolved against. note is nullable, so a badge may have
             * no note.
             */
            data class Badge(
                @param:AttrRes val colorAttr: Int,
                @param:DrawableRes val iconRes: Int,
                val label: Label,
                val note: UiText?,
            )

            /**
             * Wraps a CharSequence rather than a UiText, so it holds the text itself, spans
             * included, instead of a resource to resolve later.
             */
            data class Label(val text: CharSequence)

            /**
             * Both colours are theme attribute ids and both texts are string resource ids,
             * resolved by whoever draws the card.
             */
            data class Status(
                @param:AttrRes val strokeColorAttr: Int,
                @param:AttrRes val tintAttr: Int,
                @param:StringRes val titleRes: Int,
                @param:StringRes val bodyRes: Int,
            )

            /**
             * Sealed, so its only subtype is TrialSubscription; FreemiumSubscription extends
             * B2b2cSubscription directly and so carries no status.
             */
            sealed class StatusSubscription : B2b2cSubscription() {
                abstract val status: Status
            }

            /**
             * message is an ArgResourceString, so its text is a resource filled in with arguments
             * when it is shown.
             */
            data class TrialSubscription(
                override val id: Int,
                override val badge: Badge,
                override val status: Status,
                val message: ArgResourceString,
            ) : StatusSubscription()

            /**
             * Carries only its id and badge, so a freemium row has neither a status card nor a
             * message.
             */
            data class FreemiumSubscription(override val id: Int, override val badge: Badge) : B2b2cSubscription()
        }

        /** The appointment card of the menu. */
        sealed class AppointmentRelatedWidget : PatientMenuEntryUiState() {
            /**
             * Carries nothing but its id.
             */
            data class AppointmentPrompt(override val id: Int) : AppointmentRelatedWidget()

            /**
             * title and buttonText are UiText, resolved when drawn, while body is already a
             * CharSequence.
             */
            data class AppointmentAvailable(
                override val id: Int,
                val showIllustration: Boolean,
                val title: UiText,
                val buttonText: UiText,
                val body: CharSequence,
            ) : AppointmentRelatedWidget()

            data class PendingFirstAppointment(
                override val id: Int,
                val avatarUrl: AvatarImage,
                val args: List<Any>,
            ) : AppointmentRelatedWidget()
        }
    }

    /** The menu's items: their label, icon and the screen that a tap asks for. */
    enum class Item(@param:StringRes labelRes: Int, @param:DrawableRes val icon: Int, val action: PatientMenuAction) {
        PrivaVex(R.string.patient_menu_entry_food_diary, R.drawable.ic_patient_menu_entry, PatientMenuAction.NUTRITIONAL_PLAN_AND_FEEDINGS),
        WaterIntake(R.string.patient_menu_entry_water_intake, R.drawable.ic_patient_menu_entry, PatientMenuAction.WATER_INTAKE),
        PhysicalActivity(R.string.patient_menu_entry_physical_activity, R.drawable.ic_patient_menu_entry, PatientMenuAction.PHYSICAL_ACTIVITIES),
        Measurements(R.string.patient_menu_entry_measurements, R.drawable.ic_patient_menu_entry, PatientMenuAction.MEASUREMENTS),
        Recommendations(R.string.patient_menu_entry_recommendations, R.drawable.ic_patient_menu_entry, PatientMenuAction.RECOMMENDATIONS),
        /**
         * Challenges, Family, Synchronize and Logout carry PatientMenuAction.NONE, the state's
         * default action, so their tap cannot be told apart from "no screen asked for" through
         * action alone.
         */
        Challenges(R.string.patient_menu_entry_challenges, R.drawable.ic_patient_menu_entry, PatientMenuAction.NONE),
        Recipes(R.string.drawer_option_recipes, R.drawable.ic_patient_menu_entry, PatientMenuAction.DRAFT_MEAL_PLANS),
        ShoppingLists(R.string.patient_menu_entry_shopping_lists, R.drawable.ic_patient_menu_entry, PatientMenuAction.SHOPPING_LIST),
        FindPractitioner(R.string.patient_menu_entry_find_practitioner, R.drawable.ic_patient_menu_entry, PatientMenuAction.SEARCH_PROFESSIONALS),
        InviteWellhub(R.string.patient_menu_entry_invite_wellhub, R.drawable.ic_patient_menu_entry, PatientMenuAction.INVITE_WEELHUB),
        Family(R.string.patient_menu_entry_family, R.drawable.ic_patient_menu_entry, PatientMenuAction.NONE),
        Conversations(R.string.patient_menu_entry_conversations, R.drawable.ic_patient_menu_entry, PatientMenuAction.CHAT),
        Synchronize(R.string.drawer_option_sync, R.drawable.ic_patient_menu_entry, PatientMenuAction.NONE),
        Logout(R.string.drawer_option_logout, R.drawable.ic_patient_menu_entry, PatientMenuAction.NONE),
        Other(R.string.drawer_option_settings, R.drawable.ic_patient_menu_entry, PatientMenuAction.SETTINGS);

        /**
         * labelRes is a constructor parameter, not a property, so only this UiText is kept; it is
         * built once per constant when the enum class loads.
         */
        val label: UiText = ResourceString(labelRes)
    }

    /** The menu's section headers. */
    enum class SectionTitle(@param:StringRes labelRes: Int) {
        Practitioner(R.string.patient_menu_entry_category_practitioner),
        ContactUs(R.string.patient_menu_entry_contact_us);

        /**
         * Built the same way as Item.label.
         */
        val label: UiText = ResourceString(labelRes)
    }
}
