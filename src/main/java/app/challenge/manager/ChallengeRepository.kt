/*
 * Declares the suspend operations that challenge features use to read local challenges by date or
 * date range, fetch star and ticket challenges remotely, and store daily and participant records.
 * Every member suspends, so each call must come from a coroutine.
 */
package app.challenge.manager

import challenge.ChallengeDailyRecord
import challenge.ChallengeDailyRecords
import challenge.EventCommunityChallenge
import challenge.Participant
import challenge.RecurringCommunityChallenge
import challenge.StarChallenge
import challenge.TicketChallenge
import java.time.LocalDate

/**
 * The challenges as the screens and use cases see them; ChallengeManagerImpl keeps them in the
 * local database and fetches them from the challenges service.
 */
interface ChallengeRepository {
    /**
     * The local challenge reads return nullable challenges, so callers must handle the case where
     * none comes back.
     */
    suspend fun getLocalCurrentEventCommunityChallenge(): EventCommunityChallenge?
    suspend fun getLocalLastLocalTicketChallengeForDate(endDate: LocalDate): TicketChallenge?
    suspend fun getLocalWeekRecurringCommunityChallenge(beginDate: LocalDate, endDate: LocalDate): RecurringCommunityChallenge?
    suspend fun getRemoteStarChallenges(published: Long, from: LocalDate, to: LocalDate): List<StarChallenge>
    suspend fun getRemoteTicketChallenges(remoteId: Long): List<TicketChallenge>
    suspend fun getStarsCount(): Int
    suspend fun insertChallengeDailyRecords(dailyRecords: List<ChallengeDailyRecord>)
    /**
     * Unlike the daily records, participant records are stored against an explicit challenge id.
     */
    suspend fun insertChallengeRecords(challengeId: Long, challengeRecords: List<Participant>)
    suspend fun isNotificationsEnable(): Boolean
    suspend fun getParticipants(patientId: Long, challengeId: Long): List<Participant>
    suspend fun getWeekLocalStarChallenge(begin: LocalDate, end: LocalDate): StarChallenge?
    suspend fun getLocalChallengeDailyRecords(startDate: LocalDate, endDate: LocalDate): List<ChallengeDailyRecord>
    suspend fun loadDailyRecordsUntilDate(patientId: Long, date: LocalDate, limit: Int): ChallengeDailyRecords
}
