package app.database.dao

import app.data.entity.EvmeNiaTagEntity

interface SubscriptionDao : BaseDao<EvmeNiaTagEntity>
