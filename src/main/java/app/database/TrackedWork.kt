/*
 * Wraps the generational work id that TrackedWorkStore uses as its key.
 */
package app.database

class TrackedWork(@JvmField val id: androidx.work.impl.model.WorkGenerationalId)
