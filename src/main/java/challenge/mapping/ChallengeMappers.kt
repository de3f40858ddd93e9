package challenge.mapping

import app.data.entity.ChallengeDailyRecordWithGoalProgress
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeOwnerType
import app.data.entity.ChallengeWithGoals
import app.data.entity.TicketChallengeDailyRecordWithGoalProgress
import app.data.entity.TicketChallengeEntity
import app.lambdas.DateUtils2
import challenge.ChallengeDailyRecord
import challenge.ChallengeGoal2
import challenge.ChallengeGoalProgress2
import challenge.DailyRecord
import challenge.EventCommunityChallenge
import challenge.GoalProgress
import challenge.GoalType
import challenge.RecurringCommunityChallenge
import challenge.TicketChallenge
import co.torravel.mivemex.b2b.challenge.data.network.ChallengeDailyRecordResponse
import co.torravel.mivemex.b2b.challenge.data.network.ChallengeGoal
import co.torravel.mivemex.b2b.challenge.data.network.ChallengeResponse
import co.torravel.mivemex.b2b.challenge.data.network.TicketChallengeDailyRecordResponse
import transition.ViewUtils

/**
 * joinedAt is optional and stays null when absent. The timestamps are parsed with their offset and
 * then turned into local date-times.
 */
fun ChallengeResponse.EventCommunityChallenge.toEventChallenge(): EventCommunityChallenge {
    return EventCommunityChallenge(
        id = id,
        name = this.name,
        description = this.description,
        communityProgress = this.communityProgress,
        individualProgress = this.individualProgress,
        individualJoinedDate = this.joinedAt?.let { DateUtils2.parseLocalDate(it) },
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.createdAt)),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.updatedAt)),
        communityGoal = this.communityGoal.toGoal(),
        beginDate = DateUtils2.parseLocalDate(this.beginDate),
        endDate = DateUtils2.parseLocalDate(this.endDate)
    )
}

/**
 * Throws NoSuchElementException if no stored goal has owner type 1, and the !! reads below throw
 * if the row lacks name, description, progress or end date.
 */
fun eventChallengeFromEntity(entity: ChallengeWithGoals): EventCommunityChallenge {
    // Goals stored with owner type 1 hold the community goal.
    val communityGoal = entity.goals.first {
        it.targetChallengeOwnerTypeId == 1
    }
    val challenge = entity.challenge
    return EventCommunityChallenge(
        id = challenge.id,
        name = challenge.name!!,
        description = challenge.description!!,
        communityProgress = challenge.communityProgress!!,
        individualProgress = challenge.individualProgress!!,
        individualJoinedDate = challenge.joinedAt,
        createdAt = challenge.createdAt,
        updatedAt = challenge.updatedAt,
        communityGoal = communityGoal.goalFromEntity(),
        beginDate = challenge.beginDate,
        endDate = challenge.endDate!!
    )
}

/**
 * The type string is the only value telling an event row apart from a recurring one, since both
 * build the same ChallengeEntity fields.
 */
fun EventCommunityChallenge.toEventChallengeEntity(): ChallengeEntity {
    return ChallengeEntity(
        id = id,
        type = "event_community_challenges",
        beginDate = beginDate,
        endDate = endDate,
        name = name,
        description = description,
        communityProgress = communityProgress,
        individualProgress = individualProgress,
        joinedAt = individualJoinedDate,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}

/**
 * Same field layout as the event entity. Only the type string differs.
 */
fun RecurringCommunityChallenge.toRecurringChallengeEntity(): ChallengeEntity {
    return ChallengeEntity(
        id = id,
        type = "recurring_community_challenges",
        beginDate = beginDate,
        endDate = endDate,
        name = name,
        description = description,
        communityProgress = communityProgress,
        individualProgress = individualProgress,
        joinedAt = individualJoinedDate,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}

/**
 * Unlike the event mapping, this also carries an individual goal.
 */
fun ChallengeResponse.RecurringCommunityChallenge.toRecurringChallenge(): RecurringCommunityChallenge {
    return RecurringCommunityChallenge(
        id = id,
        name = this.name,
        description = this.description,
        communityProgress = this.communityProgress,
        individualProgress = this.individualProgress,
        individualJoinedDate = this.joinedAt?.let { DateUtils2.parseLocalDate(it) },
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.createdAt)),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.updatedAt)),
        communityGoal = this.communityGoal.toGoal(),
        beginDate = DateUtils2.parseLocalDate(this.beginDate),
        endDate = DateUtils2.parseLocalDate(this.endDate),
        individualGoal = this.individualGoal.toGoal()
    )
}

fun recurringChallengeFromEntity(entity: ChallengeWithGoals): RecurringCommunityChallenge {
    val goals = entity.goals
    // Owner type 0 holds the individual goal, owner type 1 the community goal.
    val individualGoal = goals.first {
        it.targetChallengeOwnerTypeId == 0
    }
    val communityGoal = goals.first {
        it.targetChallengeOwnerTypeId == 1
    }
    val challenge = entity.challenge
    return RecurringCommunityChallenge(
        id = challenge.id,
        name = challenge.name!!,
        description = challenge.description!!,
        communityProgress = challenge.communityProgress!!,
        individualProgress = challenge.individualProgress!!,
        individualJoinedDate = challenge.joinedAt,
        createdAt = challenge.createdAt,
        updatedAt = challenge.updatedAt,
        communityGoal = communityGoal.goalFromEntity(),
        beginDate = challenge.beginDate,
        endDate = challenge.endDate!!,
        individualGoal = individualGoal.goalFromEntity()
    )
}

/**
 * Type codes not listed in GoalType.getAll() become UnknownGoalType carrying the raw code, so a
 * new server-side goal type does not fail the mapping.
 */
fun ChallengeGoalEntity.goalFromEntity(): ChallengeGoal2 {
    return ChallengeGoal2(
        type = GoalType.getAll().firstOrNull { it.typeCode == typeId }
            ?: GoalType.UnknownGoalType(typeId),
        value = targetValue
    )
}

/**
 * ownerType.id is what the FromEntity readers filter on: 0 for the individual goal, 1 for the
 * community goal. targetTypeId comes from the caller unchanged.
 */
fun ChallengeGoal2.goalToEntity(
    targetTypeId: Long,
    ownerType: ChallengeOwnerType,
): ChallengeGoalEntity {
    return ChallengeGoalEntity(
        typeId = type.typeCode,
        targetValue = value,
        targetChallengeOwnerTypeId = ownerType.id,
        targetTypeId = targetTypeId
    )
}

/**
 * Same unknown-code fallback as goalFromEntity, applied to the network goal.
 */
fun ChallengeGoal.toGoal(): ChallengeGoal2 {
    return ChallengeGoal2(
        type = GoalType.getAll().firstOrNull { it.typeCode == typeId }
            ?: GoalType.UnknownGoalType(typeId),
        value = targetValue
    )
}

/**
 * Each progress entry does a linear scan of GoalType.getAll(). An empty progress list gives an
 * empty goalsProgress.
 */
fun ChallengeDailyRecordResponse.toDailyRecord(): ChallengeDailyRecord {
    return ChallengeDailyRecord(
        id = id,
        date = DateUtils2.parseLocalDate(date),
        goalsProgress = challengeGoalProgress.map {
            ChallengeGoalProgress2(
                type = GoalType.getAll().firstOrNull { gGoal ->
                    gGoal.typeCode == it.typeId
                } ?: GoalType.UnknownGoalType(it.typeId),
                value = it.value
            )
        },
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime((createdAt))),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime((updatedAt))),
        allCompleted = achievedGoal
    )
}

/**
 * The record id is the stored row id, unlike the ticket variant, which uses remoteId.
 */
fun ChallengeDailyRecordWithGoalProgress.dailyRecordFromEntity(): ChallengeDailyRecord {
    return ChallengeDailyRecord(
        date = challengeDailyRecord.date,
        goalsProgress = challengeGoalProgresses.map {
            ChallengeGoalProgress2(
                type = GoalType.getAll().firstOrNull { gGoal ->
                    gGoal.typeCode == it.typeId
                } ?: GoalType.UnknownGoalType(it.typeId),
                value = it.value
            )
        },
        id = challengeDailyRecord.id,
        createdAt = challengeDailyRecord.createdAt,
        updatedAt = challengeDailyRecord.updatedAt,
        allCompleted = challengeDailyRecord.achievedGoal
    )
}

/**
 * Field-for-field copy. No date parsing happens here because the domain model already holds parsed
 * values.
 */
fun TicketChallenge.toTicketChallengeEntity(): TicketChallengeEntity =
    TicketChallengeEntity(
        id = id,
        beginDate = beginDate,
        endDate = endDate,
        name = name,
        description = description,
        challengeLandingPage = challengeLandingPage,
        challengeTargetValue = challengeTargetValue,
        challengeProgress = challengeProgress,
        createdAt = createdAt,
        updatedAt = updatedAt,
        joinedAt = joinedAt,
        isVisible = isVisible
    )

/**
 * Every progress entry comes from the server response, so it is marked as synced.
 */
fun TicketChallengeDailyRecordResponse.toTicketDailyRecord(): DailyRecord =
    DailyRecord(
        id = id,
        date = DateUtils2.parseLocalDate(date),
        goalsProgress = challengeGoalProgress.map {
            GoalProgress(
                type = GoalType.getAll().firstOrNull { gGoal ->
                    gGoal.typeCode == it.typeId
                } ?: GoalType.UnknownGoalType(it.typeId),
                isSync = true,
                value = it.value
            )
        },
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime((createdAt))),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime((updatedAt))),
        allCompleted = achievedGoal
    )

/**
 * The id is the server-side remoteId. isSync keeps the stored flag, so progress not yet sent stays
 * marked unsynced.
 */
fun TicketChallengeDailyRecordWithGoalProgress.ticketDailyRecordFromEntity(): DailyRecord =
    DailyRecord(
        id = ticketChallengeDailyRecord.remoteId,
        date = ticketChallengeDailyRecord.date,
        goalsProgress = ticketChallengeGoalProgresses.map {
            GoalProgress(
                type = GoalType.getAll().firstOrNull { gGoal ->
                    gGoal.typeCode == it.typeId
                } ?: GoalType.UnknownGoalType(it.typeId),
                isSync = it.isSync,
                value = it.value
            )
        },
        createdAt = ticketChallengeDailyRecord.createdAt,
        updatedAt = ticketChallengeDailyRecord.updatedAt,
        allCompleted = ticketChallengeDailyRecord.achievedGoal
    )
