/*
 * Runs ten independent loads as async children of the receiver scope and returns their results in
 * the listed order. awaitAll throws if any load fails. Rx sources are bridged with await, and
 * analytics must be a RecipeManagerImpl, or the cast throws.
 */
package patientmenu

import app.recipe.manager.RecipeManagerImpl
import co.torravel.mivemex.patient.data.local.PatientEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

// Starts every menu entry load concurrently and waits for all of them.
suspend fun CoroutineScope.invokeJobs(
  useCase: GetPatientMenuEntriesUseCase,
  patientDataSource: PatientEntity
) =
  listOf(
      async {
        // Widget loading switches to the dispatcher from the dependencies' settings instead of
        // running in the caller's context.
        withContext(
            context =
              useCase.dependencies.settings.dispatcher()
        ) { useCase.dependencies.loadPatientMenuWidgets() }
      },
      async { useCase.getProfessionalWithAvatar() },
      async { useCase.isMeasurementsEnable(patientDataSource) },
      async { useCase.menuRepository.fetchMenu().await() },
      async { useCase.widgetRepository.fetchWidgets().await() },
      async { useCase.dateProvider.isPrivaVexEnabled() },
      async { (useCase.analytics as RecipeManagerImpl).recipeDao.load() },
      async { useCase.featureGate() },
      async { useCase.remoteConfig.fetch() },
      async {
        // This check likewise runs on the appointment mapper's own settings dispatcher.
        withContext(
            context =
              useCase.appointmentMapper.settings.dispatcher()
        ) { useCase.appointmentMapper.hasLocalPritaTor() }
      }
    )
    .awaitAll()
