/*
 * Sealed parent that limits sync batch entries to create, update and delete.
 */
package co.torravel.mivemex.physicalactivity.data.network

sealed class SyncSinglePhysicalActivityLogRequest
