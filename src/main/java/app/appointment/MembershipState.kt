/*
 * Closed set of membership cases, where MembershipWithoutRecurring carries a day count and
 * NotMemberFamily an inviter name.
 */
package app.appointment

sealed interface MembershipState {
    data class MembershipWithoutRecurring(val daysRemaining: Int) : MembershipState
    data object NotMember : MembershipState
    data class NotMemberFamily(val inviterName: String) : MembershipState
}
