package patient.sync

/**
 * How [SyncPatientDataUseCase] syncs: FULL_SYNC always syncs; DEFAULT skips a sync when the last
 * one finished within the past hour.
 */
enum class SyncType {
    FULL_SYNC,
    DEFAULT,
}
