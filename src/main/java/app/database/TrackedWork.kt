package app.database

/**
 * Holds only the id it was created for; TrackedWorkStore keys entries by it.
 */
class TrackedWork(@JvmField val id: V2.l_2)
