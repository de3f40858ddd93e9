/*
 * Defines a closed set of item variants, each tied to an integer code passed to the base
 * constructor. Entries with no data are data objects, while entries that carry profile,
 * subscription or appointment data are data classes, so their equality follows their properties.
 * The top-level variants all have distinct codes, but every appointment variant shares 24, so
 * telling those apart needs a type check rather than the code.
 */
package app.drawer

import co.torravel.mivemex.enums.Gender
import java.time.LocalDate
import co.torravel.mivemex.patient.domain.AccountTier
import subscription.BillingMethod
import avatar.AvatarImage

/**
 * Each subclass picks its code when it calls this constructor, and nothing here checks that codes
 * are unique.
 */
sealed class DrawerItem(val code: Int) {

    data class PersonalInfo(
        val name: String,
        val avatarUrl: String?,
        val gender: Gender,
        val hasFallbackAvatar: Boolean,
        val emailConfirmed: Boolean
    ) : DrawerItem(10)

    data class Professional(val uiDrawable: AvatarImage, val name: String) : DrawerItem(11) {
        // Name comes first in the text form and the hash, unlike in the constructor
        override fun toString() = "Professional(name=$name, uiDrawable=$uiDrawable)"
        /**
         * The generated equals still compares both properties, so equal instances still get the
         * same hash.
         */
        override fun hashCode() = name.hashCode() * 31 + uiDrawable.hashCode()
    }

    data object Measurements : DrawerItem(4)
    data object Recommendations : DrawerItem(3)
    data object Recipes : DrawerItem(7)
    data object WaterIntake : DrawerItem(8)
    data object PrivaVex : DrawerItem(16)
    data object PhysicalActivity : DrawerItem(17)
    data object ShoppingLists : DrawerItem(19)
    data object Practitioner : DrawerItem(21)
    data object Other : DrawerItem(22)
    data object FindPractitioner : DrawerItem(23)
    data object Conversations : DrawerItem(5)
    data object Logout : DrawerItem(15)
    data object Synchronize : DrawerItem(14)
    data object Challenges : DrawerItem(29)
    data object Family : DrawerItem(27)
    data object ContactUs : DrawerItem(26)
    data object InviteWellhub : DrawerItem(28)

    /**
     * All three dates are nullable, so any of them can be absent, while the tier and billing
     * method are always required.
     */
    data class B2b2cSubscriptionStatus(
        val trialDate: LocalDate?,
        val subscriptionStatus: AccountTier,
        val nextRenewalDate: LocalDate?,
        val billingMethod: BillingMethod,
        val subscriptionEndDate: LocalDate?,
        val recurringSubscription: Boolean
    ) : DrawerItem(25)

    sealed class AppointmentItem : DrawerItem(24) {
        data object ScheduleMenuAppointment : AppointmentItem()
        /**
         * With the default null, any two instances built without an invitation are equal.
         */
        data class ScheduleFreeAppointment(val wasInvited: WasInvited? = null) :
            AppointmentItem() {
            /**
             * This nested holder only carries the invitation name and is not itself a drawer item.
             */
            data class WasInvited(val invitationName: String)
        }

        data object CompanyHasNoFreeAppointments : AppointmentItem()
        /**
         * The percentage is a plain Int, and no range check is made here.
         */
        data class CompanyLimitedAppointments(val companyAppointmentsUsedPercentage: Int): AppointmentItem()
        data class PendingFirstAppointment(val professionalAvatar: AvatarImage, val professionalName: String): AppointmentItem() {
            // Name comes first in the text form and the hash, unlike in the constructor
            override fun toString() =
                "PendingFirstAppointment(professionalName=$professionalName, professionalAvatar=$professionalAvatar)"
            /**
             * This follows the same hashing pattern as Professional, and the generated equals
             * still compares both properties.
             */
            override fun hashCode() = professionalName.hashCode() * 31 + professionalAvatar.hashCode()
        }
    }
}
