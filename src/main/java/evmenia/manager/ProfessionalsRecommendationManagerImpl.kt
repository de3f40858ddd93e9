/*
 * Implements the recommendation manager by building a one-shot coroutine object for each call and
 * passing it this manager. That object reads the service, storage, DAOs and transaction runner
 * exposed here. Fetching and storing are separate steps: fetchRemoteRecommendation only returns
 * data, and the local getters see that data only after replaceRemoteRecommendations has written
 * it. A shared key names the main concern in key-value storage, and an extension turns
 * per-recommendation tag lists into tag rows.
 */
package evmenia.manager

import app.data.entity.EvmeNiaTagEntity
import app.database.dao.EvmeNiaRoomDao
import app.database.dao.EvmeNiaTagRoomDao
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.professional.network.v2.ProfessionalService
import evmenia.model.PatientProfessionalsRecommendations
import evmenia.model.TagType

internal const val KEY_PATIENT_MAIN_CONCERN = "key_patient_main_concern"

internal class ProfessionalsRecommendationManagerImpl(
  serviceProvider: ServiceProviderImpl,
  internal val service: ProfessionalService,
  internal val keyValueStorage: PreferencesStore,
  internal val localRecommendationDao: EvmeNiaRoomDao,
  internal val localTagDao: EvmeNiaTagRoomDao,
  transactionRunner: app.database.transactions.TransactionRunner
) : ProfessionalsRecommendationManager {

  internal val serviceProvider: ServiceProvider = serviceProvider

  /**
   * Held as persistence.TransactionRunner, whose runInTransaction the replace step uses.
   */
  internal val transactionRunner: persistence.TransactionRunner = transactionRunner

  override suspend fun fetchRemoteRecommendation(patientId: Long): PatientProfessionalsRecommendations =
    GetRemoteProfessionalsRecommendationCoroutine(this, patientId)()

  override suspend fun replaceRemoteRecommendations(recommendations: PatientProfessionalsRecommendations) =
    ReplaceProfessionalRecommendationsCoroutine(recommendations, this)()

  override suspend fun getRecommendedProfessionals(): PatientProfessionalsRecommendations =
    GetLocalProfessionalsRecommendationCoroutine(this)()

  override suspend fun getRecommendedProfessional(id: Long): PatientProfessionalsRecommendations.EvmeNia? =
    GetEvmeNiaCoroutine(this, id)()

  override suspend fun getMainConcern(): String? = GetMainConcernCoroutine(this)()
}

/**
 * Expands an id-to-tags map into one row per tag, with position taken from the tag's index in its
 * list. For example, {7: [a, b]} gives rows (7, a, 0) and (7, b, 1), all of the given type.
 */
internal fun Map<Long, List<String>>.buildTagEntities(tagType: TagType): List<EvmeNiaTagEntity> =
  map { (id, tags) ->
    tags.mapIndexed { index, name ->
      EvmeNiaTagEntity(
        id = null,
        evmeNiaId = id,
        name = name,
        typeId = tagType.typeId,
        position = index
      )
    }
  }.flatten()
