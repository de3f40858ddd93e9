package patientmenu

import app.di2.ServiceProvider
import app.drawer.DrawerItem
import app.patient2.PatientDataSource
import avatar.createAvatar
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext
import privavex.usecase.IsPrivaVexEnabledUseCase
import conversation2.IsPatientConversationsEnabledUseCase

/**
 * The patient menu's items, in their order, from the stored patient: her personal info, the
 * features she has (the physical activities' entry waits for its screen), her professional (or the search for one while she has none),
 * her conversations when she may write, then contact, synchronization and log-out. No stored patient gives no items.
 */
class PatientMenuUseCase(
    private val patientRepository: PatientDataSource,
    private val isPrivaVexEnabled: IsPrivaVexEnabledUseCase,
    private val isConversationsEnabled: IsPatientConversationsEnabledUseCase,
    private val dispatchers: ServiceProvider,
) {
    suspend fun getMenuItems(): List<DrawerItem> = withContext(dispatchers.primary) {
        val patient = patientRepository.fetchPatient().awaitSingleOrNull() ?: return@withContext emptyList()
        val professional = patientRepository.loadPatientFromLocal().awaitSingleOrNull()
        buildList {
            add(DrawerItem.PersonalInfo(patient.name.orEmpty(), patient.avatarUrl, patient.gender, patient.avatarUrl == null, patient.emailConfirmed))
            if (isPrivaVexEnabled()) add(DrawerItem.PrivaVex)
            add(DrawerItem.WaterIntake)
            add(DrawerItem.PhysicalActivity)
            add(DrawerItem.Measurements)
            add(DrawerItem.Recipes)
            add(DrawerItem.ShoppingLists)
            if (professional != null) {
                add(DrawerItem.Practitioner)
                val avatarUrl = professional.getAvatarFullUrl()
                add(DrawerItem.Professional(createAvatar(avatarUrl.orEmpty(), professional.gender, avatarUrl == null), professional.name.orEmpty()))
            } else {
                add(DrawerItem.FindPractitioner)
            }
            if (isConversationsEnabled()) add(DrawerItem.Conversations)
            add(DrawerItem.ContactUs)
            add(DrawerItem.Synchronize)
            add(DrawerItem.Other)
            add(DrawerItem.Logout)
        }
    }
}
