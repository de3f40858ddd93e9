/*
 * Maps the fetched patient to the step types for the consent dialog. The patient's external entity
 * must have consent type ids, no consent of those types may be stored for the patient, and the
 * sent-to-server list must be empty. If all of that holds, it adds 2 for each id that is neither
 * sent nor accepted. Otherwise the list is empty.
 */
package app.patient

import co.torravel.mivemex.enums.ExternalEntity
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.selsaro.data.local.SelsaRoDao
import io.reactivex.rxjava3.functions.Function

class PendingConsentChecker(private val activity: PatientBaseActivity) : Function<PatientEntity, List<Int>> {

    override fun apply(currentPatient: PatientEntity): List<Int> {
        return buildList {
            val externalEntity = ExternalEntity.fromCode(currentPatient.externalEntityId)
            val manager = activity.selsaRoManager
            if (manager.getEntityIds(externalEntity).isNotEmpty()) {
                val consentTypeIds = manager.getEntityIds(externalEntity)
                val dao = manager.database.selsaRoDao
                // Counts stored rows whose patient id is the patient's record id and whose consent
                // type is any of the ids.
                val queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(dao)
                queryBuilder.where(
                    SelsaRoDao.Properties.PatientId.eq(currentPatient.recordId),
                    SelsaRoDao.Properties.ConsentTypeId.`in`(consentTypeIds)
                )
                // Only ask again when no consent of these types is stored and none is waiting to be sent
                if (queryBuilder.count() <= 0L && manager.preferences.getStringList("patient_consents_sent_to_server").isEmpty()) {
                    for (identifier in activity.selsaRoManager.getEntityIds(externalEntity)) {
                        if (!activity.selsaRoManager.isSentToServer(identifier) &&
                            !activity.selsaRoManager.hasAcceptedConsent(currentPatient, identifier)
                        ) {
                            // One entry per pending id, so two pending ids give [2, 2].
                            add(2)
                        }
                    }
                }
            }
        }
    }

}
