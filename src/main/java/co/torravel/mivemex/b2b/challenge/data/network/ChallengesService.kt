/*
 * Retrofit interface for the patient challenge endpoints, each returning an RxJava Single or
 * Completable that sends its request when subscribed. The four list calls share one GET path and
 * differ only in the default challenge_types value and the element type Gson decodes data into, so
 * that filter and that type must stay matched. Single-challenge fetches go through
 * SingleChallengeResponse, whose adapter picks the subclass at runtime.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ChallengesService {

	/**
	 * Joining sends no body, and the Completable reports only success or error.
	 */
	@POST(PUBLIC_API_JOIN_COMMUNITY_CHALLENGES)
	@Headers("Accept: application/json")
	fun joinCommunityChallenge(@Path("patient") patientId: Long, @Path("challenge") challengeId: Long): Completable

	/**
	 * Every query argument is optional, and Retrofit leaves null ones out of the URL; for example,
	 * getEventCommunityChallenges(5) requests
	 * /v2/patients/5/challenges?challenge_types=event_community_challenges.
	 */
	@GET(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getEventCommunityChallenges(
		@Path("patient") patientId: Long,
		@Query("after_date") afterDate: String? = null,
		@Query("after_id") afterId: Long? = null,
		@Query("before_date") beforeDate: String? = null,
		@Query("challenge_types") type: String? = EVENT_COMMUNITY_CHALLENGES_TYPE,
		@Query("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.EventCommunityChallenge>>

	/**
	 * Unlike the event and ticket variants, after_id here is a String.
	 */
	@GET(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getRecurringChallenge(
		@Path("patient") patientId: Long,
		@Query("after_date") afterDate: String? = null,
		@Query("after_id") afterId: String? = null,
		@Query("before_date") beforeDate: String? = null,
		@Query("challenge_types") type: String? = RECURRING_COMMUNITY_CHALLENGE_TYPE,
		@Query("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.RecurringCommunityChallenge>>

	@GET(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getStarChallenges(
		@Path("patient") patientId: Long,
		@Query("after_date") afterDate: String? = null,
		@Query("after_id") afterId: String? = null,
		@Query("before_date") beforeDate: String? = null,
		@Query("challenge_types") type: String? = STAR_CHALLENGES_TYPE,
		@Query("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.StarChallenge>>

	@GET(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getTicketChallenges(
		@Path("patient") patientId: Long,
		@Query("after_date") afterDate: String? = null,
		@Query("after_id") afterId: Long? = null,
		@Query("before_date") beforeDate: String? = null,
		@Query("challenge_types") type: String? = TICKET_CHALLENGES_TYPE,
		@Query("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.TicketChallenge>>

	/**
	 * Returns one challenge of any type; ChallengeResponseAdapter decodes it, and a type it does
	 * not map throws.
	 */
	@GET(PUBLIC_API_GET_CHALLENGE)
	@Headers("Accept: application/json")
	fun get(@Path("patient") patientId: Long, @Path("challenge") challengeId: Long): Single<SingleChallengeResponse>

	/**
	 * Loads the participant list from the challenge's ranking path.
	 */
	@GET(PUBLIC_API_GET_PARTICIPANTS)
	@Headers("Accept: application/json")
	fun getParticipants(@Path("patient") patientId: Long, @Path("challenge") challengeId: Long): Single<ChallengeParticipantsResponse>

	/**
	 * Dates are passed as preformatted strings, limit is required, and order is sent as DESC
	 * unless the caller overrides it.
	 */
	@GET(PUBLIC_API_BASE_CHALLENGE_DAILY_RECORDS)
	@Headers("Accept: application/json")
	fun indexChallengeDailyRecords(
		@Path("patient") patientId: Long,
		@Query("date") date: String,
		@Query("limit") limit: Int,
		@Query("order") order: String = INDEX_CHALLENGE_DAILY_RECORDS_DEFAULT_ORDER
	): Single<ChallengeDailyRecordsResponse>

	/**
	 * Posts the records as a JSON body and gets back the same response shape as
	 * indexChallengeDailyRecords.
	 */
	@POST(PUBLIC_API_SYNC_CHALLENGES)
	@Headers("Accept: application/json")
	fun syncChallenges(
		@Path("patient") patientId: Long,
		@retrofit2.http.Body request: SyncChallengeActivityRecordsRequest
	): Single<ChallengeDailyRecordsResponse>

	/**
	 * Ticket records use their own sync path and their own request and response types.
	 */
	@POST(PUBLIC_API_SYNC_TICKET_CHALLENGE)
	@Headers("Accept: application/json")
	fun syncTicketChallenge(
		@Path("patient") patientId: Long,
		@retrofit2.http.Body request: SyncTicketChallengeRecordsRequest
	): Single<TicketChallengeDailyRecordsResponse>

	/**
	 * The paths begin with a slash, so Retrofit resolves them against the host root and drops any
	 * path in the base URL.
	 */
	companion object {
		private const val PUBLIC_API_JOIN_COMMUNITY_CHALLENGES = "/v2/patients/{patient}/challenges/{challenge}/join"
		private const val PUBLIC_API_GET_CHALLENGES = "/v2/patients/{patient}/challenges"
		private const val PUBLIC_API_GET_CHALLENGE = "/v2/patients/{patient}/challenges/{challenge}"
		private const val PUBLIC_API_GET_PARTICIPANTS = "/v2/patients/{patient}/challenges/{challenge}/ranking"
		private const val PUBLIC_API_SYNC_CHALLENGES = "/v2/patients/{patient}/challenge_daily_records/sync"
		private const val PUBLIC_API_SYNC_TICKET_CHALLENGE = "/v2/patients/{patient}/challenge_daily_records/sync_tickets"
		private const val PUBLIC_API_BASE_CHALLENGE_DAILY_RECORDS = "/v2/patients/{patient}/challenge_daily_records"
		// These public type strings also serve as challenge_types defaults; the first three match
		// the cases ChallengeResponseAdapter switches on.
		const val EVENT_COMMUNITY_CHALLENGES_TYPE = "event_community_challenges"
		const val RECURRING_COMMUNITY_CHALLENGE_TYPE = "recurring_community_challenges"
		const val STAR_CHALLENGES_TYPE = "star_challenges"
		const val TICKET_CHALLENGES_TYPE = "ticket_challenges"
		private const val INDEX_CHALLENGE_DAILY_RECORDS_DEFAULT_ORDER = "DESC"
	}
}
