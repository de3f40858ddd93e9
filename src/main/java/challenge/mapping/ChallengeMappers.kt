/*
 * Converts challenges, goals and daily records between three shapes: network responses, database
 * entities and domain models. Response mappers parse date strings with LocalDateUtils and
 * timestamp strings with ViewUtils, while entity mappers copy already-typed dates and assert
 * required fields with !!. Every mapper resolves goal type codes the same way: it scans
 * GoalType.getAll() and falls back to UnknownGoalType. Challenge entities are written without
 * their goals, which goalToEntity turns into separate rows keyed by targetTypeId (0 individual, 1
 * community), and the FromEntity readers select goals by that same key.
 */
package challenge.mapping

import app.data.entity.ChallengeDailyRecordWithGoalProgress
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeOwnerType
import app.data.entity.ChallengeWithGoals
import app.data.entity.TicketChallengeDailyRecordWithGoalProgress
import app.data.entity.TicketChallengeEntity
import app.lambdas.LocalDateUtils
import challenge.ChallengeDailyRecord
import challenge.ChallengeGoalProgress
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
 * Only joinedAt may be absent and stays null then; the begin, end, created and updated strings are
 * always parsed. Timestamps go through parseOffsetDateTime first and then toLocalDateTime2.
 */
fun ChallengeResponse.EventCommunityChallenge.toEventChallenge(): EventCommunityChallenge {
    return EventCommunityChallenge(
        challengeId = id,
        name = this.name,
        description = this.description,
        communityProgress = this.communityProgress,
        individualProgress = this.individualProgress,
        joinedAt = this.joinedAt?.let { LocalDateUtils.parseLocalDate(it) },
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.createdAt)),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.updatedAt)),
        communityGoal = this.communityGoal.toGoal(),
        beginDate = LocalDateUtils.parseLocalDate(this.beginDate),
        endDate = LocalDateUtils.parseLocalDate(this.endDate)
    )
}

fun ChallengeWithGoals.eventChallengeFromEntity(): EventCommunityChallenge {
    val entity = this
    // Goals stored with owner type 1 hold the community goal.
    val communityGoal = entity.goals.first {
        it.targetTypeId == 1
    }
    val challenge = entity.challenge
    // The !! assertions throw NullPointerException if the stored row lacks a name, description,
    // progress value or end date. beginDate and joinedAt are passed through unchecked.
    return EventCommunityChallenge(
        challengeId = challenge.id,
        name = challenge.name!!,
        description = challenge.description!!,
        communityProgress = challenge.communityProgress!!,
        individualProgress = challenge.individualProgress!!,
        joinedAt = challenge.joinedAt,
        createdAt = challenge.createdAt,
        updatedAt = challenge.updatedAt,
        communityGoal = communityGoal.goalFromEntity(),
        beginDate = challenge.beginDate,
        endDate = challenge.endDate!!
    )
}

/**
 * The type string separates event rows from recurring rows in the shared ChallengeEntity table.
 * The community goal is not copied here, so it needs its own goalToEntity row.
 */
fun EventCommunityChallenge.toEventChallengeEntity(): ChallengeEntity {
    return ChallengeEntity(
        id = challengeId,
        type = "event_community_challenges",
        beginDate = beginDate,
        endDate = endDate,
        name = name,
        description = description,
        communityProgress = communityProgress,
        individualProgress = individualProgress,
        joinedAt = joinedAt,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}

/**
 * Same layout as the event entity apart from the type string. Neither the individual goal nor the
 * community goal is written here.
 */
fun RecurringCommunityChallenge.toRecurringChallengeEntity(): ChallengeEntity {
    return ChallengeEntity(
        id = challengeId,
        type = "recurring_community_challenges",
        beginDate = beginDate,
        endDate = endDate,
        name = name,
        description = description,
        communityProgress = communityProgress,
        individualProgress = individualProgress,
        joinedAt = joinedAt,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}

/**
 * Mirrors toEventChallenge and additionally maps individualGoal through the same type-code lookup
 * as communityGoal.
 */
fun ChallengeResponse.RecurringCommunityChallenge.toRecurringChallenge(): RecurringCommunityChallenge {
    return RecurringCommunityChallenge(
        challengeId = id,
        name = this.name,
        description = this.description,
        communityProgress = this.communityProgress,
        individualProgress = this.individualProgress,
        joinedAt = this.joinedAt?.let { LocalDateUtils.parseLocalDate(it) },
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.createdAt)),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime(this.updatedAt)),
        communityGoal = this.communityGoal.toGoal(),
        beginDate = LocalDateUtils.parseLocalDate(this.beginDate),
        endDate = LocalDateUtils.parseLocalDate(this.endDate),
        individualGoal = this.individualGoal.toGoal()
    )
}

fun ChallengeWithGoals.recurringChallengeFromEntity(): RecurringCommunityChallenge {
    val entity = this
    val goals = entity.goals
    // Owner type 0 holds the individual goal, owner type 1 the community goal.
    val individualGoal = goals.first {
        it.targetTypeId == 0
    }
    val communityGoal = goals.first {
        it.targetTypeId == 1
    }
    val challenge = entity.challenge
    return RecurringCommunityChallenge(
        challengeId = challenge.id,
        name = challenge.name!!,
        description = challenge.description!!,
        communityProgress = challenge.communityProgress!!,
        individualProgress = challenge.individualProgress!!,
        joinedAt = challenge.joinedAt,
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
fun ChallengeGoalEntity.goalFromEntity(): challenge.ChallengeGoal {
    return challenge.ChallengeGoal(
        type = GoalType.getAll().firstOrNull { it.typeCode == typeId }
            ?: GoalType.UnknownGoalType(typeId),
        value = targetValue
    )
}

/**
 * The parameter named targetTypeId is stored as challengeId, and ownerType.id becomes the entity's
 * targetTypeId. For example, goalToEntity(42, owner) yields challengeId 42 and targetTypeId
 * owner.id, which is the field the FromEntity readers filter on.
 */
fun challenge.ChallengeGoal.goalToEntity(
    targetTypeId: Long,
    ownerType: ChallengeOwnerType,
): ChallengeGoalEntity {
    return ChallengeGoalEntity(
        typeId = type.typeCode,
        targetValue = value,
        challengeId = targetTypeId,
        targetTypeId = ownerType.id
    )
}

/**
 * Maps the network goal with the same lookup as goalFromEntity, so a typeId of 99 that matches no
 * known type becomes UnknownGoalType(99) instead of failing.
 */
fun ChallengeGoal.toGoal(): challenge.ChallengeGoal {
    return challenge.ChallengeGoal(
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
    // Progress entries keep the server's order. Unknown typeIds are kept as UnknownGoalType and
    // are not dropped, so goalProgresses has the same size as challengeGoalProgress.
    return ChallengeDailyRecord(
        remoteId = id,
        date = LocalDateUtils.parseLocalDate(date),
        goalProgresses = challengeGoalProgress.map {
            ChallengeGoalProgress(
                type = GoalType.getAll().firstOrNull { gGoal ->
                    gGoal.typeCode == it.typeId
                } ?: GoalType.UnknownGoalType(it.typeId),
                value = it.value
            )
        },
        createdAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime((createdAt))),
        updatedAt = ViewUtils.toLocalDateTime2(ViewUtils.parseOffsetDateTime((updatedAt))),
        goalAchieved = achievedGoal
    )
}

/**
 * No parsing is needed because the entity already holds typed dates. The row's id becomes
 * remoteId, and goal progress comes from the related progress rows instead of the record itself.
 */
fun ChallengeDailyRecordWithGoalProgress.dailyRecordFromEntity(): ChallengeDailyRecord {
    return ChallengeDailyRecord(
        date = challengeDailyRecord.date,
        goalProgresses = challengeGoalProgresses.map {
            ChallengeGoalProgress(
                type = GoalType.getAll().firstOrNull { gGoal ->
                    gGoal.typeCode == it.typeId
                } ?: GoalType.UnknownGoalType(it.typeId),
                value = it.value
            )
        },
        remoteId = challengeDailyRecord.id,
        createdAt = challengeDailyRecord.createdAt,
        updatedAt = challengeDailyRecord.updatedAt,
        goalAchieved = challengeDailyRecord.achievedGoal
    )
}

/**
 * Several fields are renamed on the way: remoteId becomes id, landingPage challengeLandingPage,
 * targetValue challengeTargetValue, totalProgress challengeProgress and joinDate joinedAt. No goal
 * or daily-record rows are produced here.
 */
fun TicketChallenge.toTicketChallengeEntity(): TicketChallengeEntity =
    TicketChallengeEntity(
        id = remoteId,
        beginDate = beginDate,
        endDate = endDate,
        name = name,
        description = description,
        challengeLandingPage = landingPage,
        challengeTargetValue = targetValue,
        challengeProgress = totalProgress,
        createdAt = createdAt,
        updatedAt = updatedAt,
        joinedAt = joinDate,
        isVisible = isVisible
    )

/**
 * Every progress built from a server response gets isSync = true, whereas
 * ticketDailyRecordFromEntity keeps whatever flag was stored.
 */
fun TicketChallengeDailyRecordResponse.toTicketDailyRecord(): DailyRecord =
    DailyRecord(
        remoteId = id,
        date = LocalDateUtils.parseLocalDate(date),
        goalProgresses = challengeGoalProgress.map {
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
        achievedGoal = achievedGoal
    )

/**
 * isSync is copied per progress row from storage, so within one DailyRecord some progresses can be
 * true and others false. The other fields map one to one from ticketChallengeDailyRecord.
 */
fun TicketChallengeDailyRecordWithGoalProgress.ticketDailyRecordFromEntity(): DailyRecord =
    DailyRecord(
        remoteId = ticketChallengeDailyRecord.remoteId,
        date = ticketChallengeDailyRecord.date,
        goalProgresses = ticketChallengeGoalProgresses.map {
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
        achievedGoal = ticketChallengeDailyRecord.achievedGoal
    )
