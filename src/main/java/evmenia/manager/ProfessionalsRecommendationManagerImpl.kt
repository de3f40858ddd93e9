package evmenia.manager

import app.data.entity.EvmeNiaTagEntity
import app.database.DatabaseTransactionRunner
import app.database.dao.MeasurementDao2
import app.database.dao.SubscriptionDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import co.torravel.mivemex.professional.network.v2.ProfessionalService
import evmenia.model.TagType

/**
 * Same key for writing the main concern after a replace and for reading it back.
 */
internal const val KEY_PATIENT_MAIN_CONCERN = "key_patient_main_concern"

internal class ProfessionalsRecommendationManagerImpl(
  serviceProvider: ServiceProviderImpl,
  internal val service: ProfessionalService,
  internal val keyValueStorage: PreferencesStore,
  internal val localRecommendationDao: MeasurementDao2,
  internal val localTagDao: SubscriptionDao,
  transactionRunner: DatabaseTransactionRunner
) : ProfessionalsRecommendationManager {

  /**
   * The constructor takes concrete types, but they are exposed only through the ServiceProvider
   * and TransactionRunner interfaces.
   */
  internal val serviceProvider: ServiceProvider = serviceProvider

  internal val transactionRunner: TransactionRunner = transactionRunner
}

/**
 * Produces one entity per tag. position is the tag's index within its own list, so tags [a, b] for
 * id 7 give positions 0 and 1.
 */
internal fun Map<Long, List<String>>.buildTagEntities(tagType: TagType): List<EvmeNiaTagEntity> =
  map { (id, tags) ->
    tags.mapIndexed { index, name ->
      EvmeNiaTagEntity(
        id = null,
        professionalId = id,
        name = name,
        type = tagType.typeId,
        position = index
      )
    }
  }.flatten()
