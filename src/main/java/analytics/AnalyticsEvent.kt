package analytics

/**
 * A tap on the care family screen (ShowFamilyScreen's onAction): its invite button, or an empty
 * slot of the member group. The fragment answers both with the invitation's share sheet.
 */
sealed interface AnalyticsEvent {
    data object InviteClick : AnalyticsEvent

    data object MembersClick : AnalyticsEvent
}
