package app.database.dao

import app.data.entity.TicketChallengeGoalTypeEntity

interface PhotoDao : BaseDao<TicketChallengeGoalTypeEntity>
