package patient.data.mapping

import android.database.sqlite.SQLiteDatabase
import app.database2.MivemexDatabase
import co.torravel.mivemex.patient.network.v2.PatientService

class PatientLocalDataSource(
  daoSession: MivemexDatabase,
  private val patientService: PatientService
) : PatientDataSource {
    private val patientDao = daoSession.patientDao

    private val workplaceDao = daoSession.workplaceDao
    private val tagDao = daoSession.tagDao
    private val taggedPatientDao = daoSession.taggedPatientDao

    /**
     * Throws ClassCastException at construction unless getDatabase() returns an Android
     * SQLiteDatabase.
     */
    private val database = daoSession.getDatabase() as SQLiteDatabase
}
