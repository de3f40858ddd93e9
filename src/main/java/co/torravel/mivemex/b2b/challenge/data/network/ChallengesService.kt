package co.torravel.mivemex.b2b.challenge.data.network

import lj.f_2
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import lj.t_2

import xh.a_2
import io.reactivex.rxjava3.core.Single

/**
 * Challenge endpoints under /v2/patients/{patient}. Every call is scoped to a single patient id.
 */
interface ChallengesService {

	@POST(PUBLIC_API_JOIN_COMMUNITY_CHALLENGES)
	@Headers("Accept: application/json")
	fun joinCommunityChallenge(@Path("patient") patientId: Long, @Path("challenge") challengeId: Long): a_2

	/**
	 * The four list calls share one path and differ only in their challenge_types default. Keep
	 * each default in step with the element type of the list it returns.
	 */
	@f_2(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getEventCommunityChallenges(
		@Path("patient") patientId: Long,
		@t_2("after_date") afterDate: String? = null,
		@t_2("after_id") afterId: Long? = null,
		@t_2("before_date") beforeDate: String? = null,
		@t_2("challenge_types") type: String? = EVENT_COMMUNITY_CHALLENGES_TYPE,
		@t_2("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.EventCommunityChallenge>>

	@f_2(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getRecurringChallenge(
		@Path("patient") patientId: Long,
		@t_2("after_date") afterDate: String? = null,
		@t_2("after_id") afterId: String? = null,
		@t_2("before_date") beforeDate: String? = null,
		@t_2("challenge_types") type: String? = RECURRING_COMMUNITY_CHALLENGE_TYPE,
		@t_2("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.RecurringCommunityChallenge>>

	@f_2(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getStarChallenges(
		@Path("patient") patientId: Long,
		@t_2("after_date") afterDate: String? = null,
		@t_2("after_id") afterId: String? = null,
		@t_2("before_date") beforeDate: String? = null,
		@t_2("challenge_types") type: String? = STAR_CHALLENGES_TYPE,
		@t_2("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.StarChallenge>>

	@f_2(PUBLIC_API_GET_CHALLENGES)
	@Headers("Accept: application/json")
	fun getTicketChallenges(
		@Path("patient") patientId: Long,
		@t_2("after_date") afterDate: String? = null,
		@t_2("after_id") afterId: Long? = null,
		@t_2("before_date") beforeDate: String? = null,
		@t_2("challenge_types") type: String? = TICKET_CHALLENGES_TYPE,
		@t_2("limit") limit: Int? = null
	): Single<ChallengesResponse<ChallengeResponse.TicketChallenge>>

	@f_2(PUBLIC_API_GET_CHALLENGE)
	@Headers("Accept: application/json")
	fun get(@Path("patient") patientId: Long, @Path("challenge") challengeId: Long): Single<SingleChallengeResponse>

	/**
	 * Participants come from the challenge's ranking path.
	 */
	@f_2(PUBLIC_API_GET_PARTICIPANTS)
	@Headers("Accept: application/json")
	fun getParticipants(@Path("patient") patientId: Long, @Path("challenge") challengeId: Long): Single<ChallengeParticipantsResponse>

	/**
	 * Returns at most limit daily records for date. The order defaults to "DESC" unless the caller
	 * overrides it.
	 */
	@f_2(PUBLIC_API_BASE_CHALLENGE_DAILY_RECORDS)
	@Headers("Accept: application/json")
	fun indexChallengeDailyRecords(
		@Path("patient") patientId: Long,
		@t_2("date") date: String,
		@t_2("limit") limit: Int,
		@t_2("order") order: String = INDEX_CHALLENGE_DAILY_RECORDS_DEFAULT_ORDER
	): Single<ChallengeDailyRecordsResponse>

	@POST(PUBLIC_API_SYNC_CHALLENGES)
	@Headers("Accept: application/json")
	fun syncChallenges(
		@Path("patient") patientId: Long,
		@retrofit2.http.Body request: SyncChallengeActivityRecordsRequest
	): Single<ChallengeDailyRecordsResponse>

	/**
	 * Ticket records use their own sync path, request type and response type, separate from the
	 * general sync.
	 */
	@POST(PUBLIC_API_SYNC_TICKET_CHALLENGE)
	@Headers("Accept: application/json")
	fun syncTicketChallenge(
		@Path("patient") patientId: Long,
		@retrofit2.http.Body request: SyncTicketChallengeRecordsRequest
	): Single<TicketChallengeDailyRecordsResponse>

	companion object {
		private const val PUBLIC_API_JOIN_COMMUNITY_CHALLENGES = "/v2/patients/{patient}/challenges/{challenge}/join"
		private const val PUBLIC_API_GET_CHALLENGES = "/v2/patients/{patient}/challenges"
		private const val PUBLIC_API_GET_CHALLENGE = "/v2/patients/{patient}/challenges/{challenge}"
		private const val PUBLIC_API_GET_PARTICIPANTS = "/v2/patients/{patient}/challenges/{challenge}/ranking"
		private const val PUBLIC_API_SYNC_CHALLENGES = "/v2/patients/{patient}/challenge_daily_records/sync"
		private const val PUBLIC_API_SYNC_TICKET_CHALLENGE = "/v2/patients/{patient}/challenge_daily_records/sync_tickets"
		private const val PUBLIC_API_BASE_CHALLENGE_DAILY_RECORDS = "/v2/patients/{patient}/challenge_daily_records"
		// The first three values match the "type" strings that ChallengeResponseAdapter dispatches
		// on, so change them together.
		const val EVENT_COMMUNITY_CHALLENGES_TYPE = "event_community_challenges"
		const val RECURRING_COMMUNITY_CHALLENGE_TYPE = "recurring_community_challenges"
		const val STAR_CHALLENGES_TYPE = "star_challenges"
		const val TICKET_CHALLENGES_TYPE = "ticket_challenges"
		private const val INDEX_CHALLENGE_DAILY_RECORDS_DEFAULT_ORDER = "DESC"
	}
}
