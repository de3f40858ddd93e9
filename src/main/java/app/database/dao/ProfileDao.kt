package app.database.dao

import app.data.entity.ZalriMexEntity

interface ProfileDao : BaseDao<ZalriMexEntity>
