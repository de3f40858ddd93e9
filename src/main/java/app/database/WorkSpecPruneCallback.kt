/*
 * Room database callback that, inside a transaction, deletes workspec rows in states 2, 3 or 5
 * that are past their retention and that no other work depends on.
 */
package app.database

class WorkSpecPruneCallback(clock: F2.B_2) : androidx.room.RoomDatabase.b_2() {
    @JvmField
    val clock: androidx.work.Clock = clock

    // Deletes finished work past its retention that no unfinished work depends on.
    override fun a(db: androidx.sqlite.db.SupportSQLiteDatabase) {
        db.n()
        try {
            // Cutoff is now minus PruneSettings.thresholdMillis; a row goes when last_enqueue_time
            // plus minimum_retention_duration falls before it.
            val long = clock.currentTimeMillis() - PruneSettings.thresholdMillis
            db.s("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < $long AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))")
            db.U()
        } finally {
            db.l0()
        }
    }
}
