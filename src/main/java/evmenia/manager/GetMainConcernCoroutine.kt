/*
 * Reads the patient's stored main concern from key-value storage, possibly null.
 */
package evmenia.manager

internal class GetMainConcernCoroutine(
  private val manager: ProfessionalsRecommendationManagerImpl
) {

  suspend operator fun invoke(): String? = manager.keyValueStorage.getString(KEY_PATIENT_MAIN_CONCERN)
}
