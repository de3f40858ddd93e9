/*
 * Groups the patient source, patient flag, eligibility check, catalog, feature check and
 * dispatcher provider read by the quick-actions builder, which runs the catalog on the catalog's
 * own dispatcher.
 */
package app.account2

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import conversation2.IsPatientConversationsEnabledUseCase
import privavex.usecase.IsPrivaVexEnabledUseCase
import quickactions.QuickActionsCatalog
import patient.sync.PatientIdsFlagUseCase

class QuickActionsDependencies(
    val patientRepository: PatientDataSource,
    val quickActionsSource: PatientIdsFlagUseCase,
    val eligibilitySource: IsPatientConversationsEnabledUseCase,
    val catalog: QuickActionsCatalog,
    val challengeAvailability: IsPrivaVexEnabledUseCase,
    val dispatchers: ServiceProvider
)
