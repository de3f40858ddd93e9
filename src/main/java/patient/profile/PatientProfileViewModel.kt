/*
 * Backs a patient profile screen: it loads the current patient from a PatientDataSource, turns it
 * into a header and an ordered list of profile rows, and publishes them through one state flow. A
 * picked avatar, in whatever form it arrives, is first written to a local file by one of three
 * image helpers, then sent as a multipart upload whose returned patient redraws the screen.
 * Processed images are cached under a random key per instance, and that cache is cleared after
 * each successful upload and when the view model is cleared. Failures other than cancellation
 * become a one-shot error event in the state, and the upload path also resets its loading flag
 * before raising it.
 */
package patient.profile

import android.net.Uri
import analytics.events.EventLogger
import analytics.events.UploadProfilePhotoEvent
import analytics.events2.AnalyticsTracker
import avatar.createAvatar
import app.di2.ServiceProvider
import app.image3.BitmapFileSaver
import app.image3.ImageCacheManager
import app.image3.ImageFileProcessor
import app.image3.ImageHolder
import app.imaging.BoundedBitmapScaler
import app.imaging.BoundedSampleOptions
import app.intent.SuccessBitmap
import app.intent.SuccessFileName
import app.intent.ImageCaptureResult
import app.intent.Canceled
import app.intent.SuccessUri
import app.patient2.PatientDataSource
import app.profile.ProfileUiState
import app.ui.event.ConsumedEvent
import app.ui.event.Event
import app.ui.event.TriggeredEvent
import dateformat.DateLabelFormatter
import app.ui2.BaseViewModel
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import co.torravel.mivemex.common.ui.text.ArgStringUiText
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patient.data.local.PatientEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingle
import kotlinx.coroutines.rx3.awaitSingleOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Each picked-image form maps to one helper: SuccessBitmap goes to avatarUploader, SuccessUri to
 * uriUploader and SuccessFileName to urlUploader. patientRepository serves both the patient read
 * and the avatar upload, and both analytics objects are called only after an upload succeeds.
 */
class PatientProfileViewModel(
    private val avatarUploader: BitmapFileSaver,
    private val uriUploader: ImageHolder,
    private val urlUploader: ImageFileProcessor,
    private val patientRepository: PatientDataSource,
    private val eventTracker: EventLogger,
    private val dateFormatter: DateLabelFormatter,
    private val cacheManager: ImageCacheManager,
    private val mivemexAnalytics: AnalyticsTracker,
    private val dispatcherProvider: ServiceProvider
) : BaseViewModel() {
    /**
     * The single writable source of UI state. Every change goes through update with copy, so
     * concurrent writers don't drop each other's fields. It starts with the camera icon shown and
     * a placeholder avatar until a patient arrives; being internal, code in the same module can
     * also set it directly.
     */
    internal val mutableState = MutableStateFlow(
        ProfileUiState(
            showCameraIcon = true,
            placeholderRes = R.drawable.ic_placeholder_header_avatar,
        ),
    )
    /**
     * Read-only view of mutableState for the UI to collect.
     */
    val uiState: StateFlow<ProfileUiState> = mutableState.asStateFlow()

    /**
     * Shared by loadCurrentPatient and onEditEmail; it only reports the error and leaves the
     * upload flag alone. It must be initialized before the init block below, which launches with
     * it.
     */
    private val exceptionHandler = ViewModelExceptionHandler(this)

    override fun onCleared() {
        super.onCleared()
        // Drops the images cached under instanceId. That key belongs to this instance alone, so
        // other instances keep their images.
        cacheManager.clear(instanceId)
    }

    /**
     * Loads the patient as soon as the view model is built. This runs before instanceId, declared
     * at the bottom of the class, is assigned, so nothing reached from here may read it.
     */
    init {
        loadCurrentPatient()
    }

    /**
     * Reads the patient once on the primary dispatcher. If the source completes empty, the state
     * is left as it is, keeping the placeholder header; errors go to reportError through
     * exceptionHandler.
     */
    internal fun loadCurrentPatient() {
        viewModelScope.launch(dispatcherProvider.primary + exceptionHandler) {
            patientRepository.fetchPatient().awaitSingleOrNull()?.let {
                showPatient(it)
            }
        }
    }

    /**
     * Fetches the patient only to check that one exists: with none, nothing happens, otherwise the
     * email confirmation event is triggered. The fetched value itself is not read, so the event
     * does not depend on account type or confirmation state.
     */
    fun onEditEmail() {
        viewModelScope.launch(dispatcherProvider.primary + exceptionHandler) {
            patientRepository.fetchPatient().awaitSingleOrNull()?.let { patient ->
                mutableState.update {
                    it.copy(
                        showEmailConfirmationEvent = Event.Triggered,
                    )
                }
            }
        }
    }

    /**
     * Every success branch hands uploadAvatar a suspend block that writes the image to a file
     * under instanceId with the same size bounds, so the upload step is identical for all three.
     * The file is produced inside the coroutine, after the loading flag is already set.
     */
    fun onProfilePictureSelected(selectedImage: ImageCaptureResult) {
        // For SuccessUri only the first URI is used. An empty list makes first() throw here,
        // outside the coroutine, so the exception reaches the caller and the loading flag is never
        // set.
        when (selectedImage) {
            is SuccessFileName -> uploadAvatar {
                urlUploader.saveFile(
                    selectedImage.fileName,
                    instanceId,
                    100,
                    BoundedSampleOptions(512f, 512f),
                ).await()
            }

            is SuccessUri -> selectedImage.uris.first().let { uri: Uri ->
                uploadAvatar {
                    uriUploader.saveFile(
                        uri,
                        instanceId,
                        100,
                        BoundedSampleOptions(512f, 512f),
                    ).await()
                }
            }

            is SuccessBitmap -> uploadAvatar {
                avatarUploader.saveBitmap(
                    selectedImage.bitmap,
                    instanceId,
                    100,
                    BoundedBitmapScaler(512f, 512f),
                ).await()
            }

            // Nothing was picked: there is nothing to upload.
            Canceled -> Unit
        }
    }

    /**
     * This method is used for every error handling purpose inside [PatientProfileViewModel].
     *
     * Which is used as in [uploadAvatar] and [loadCurrentPatient]
     */
    private fun reportError(throwable: Throwable) {
        // Cancellation is never shown as an error: on the JVM this class is the one coroutines use
        // for cancellation, so a cancelled job raises no event.
        if (throwable !is CancellationException) {
            logUnexpectedError(throwable)
            // Each error replaces any earlier error event, so only the latest failure is exposed.
            mutableState.update {
                it.copy(
                    processErrorEvent = TriggeredEvent(
                        throwable,
                    ),
                )
            }
        }
    }

    /**
     * uploadAvatar sets this to true before launching and back to false on both its success and
     * failure paths.
     */
    private fun setUploadingPhoto(isLoading: Boolean) {
        mutableState.update {
            it.copy(
                isUploadingPhoto = isLoading,
            )
        }
    }

    /**
     * Rows follow a fixed order: gender, birth date, ID, email, full address or country, notes, zip,
     * UUID, status, label, description. Null fields produce no row, but empty strings still do,
     * except for notes and the address parts.
     */
    private fun showPatient(patient: PatientEntity) {
        // Header and all rows are built in one update, so collectors never see a header from one
        // patient with rows from another.
        mutableState.update {
            it.copy(
                profileHeader = ProfileUiState.ProfileHeaderUiState(
                    avatarUiDrawable = createAvatar(
                        patient.avatarUrl.orEmpty(), patient.gender, patient.hasFallbackAvatar,
                    ),
                    title = patient.name.orEmpty(),
                ),
                profileData = ProfileUiState.ProfileData(
                    buildList {
                        // Gender
                        patient.gender?.let { genderValue ->
                            val icon = when (genderValue) {
                                // Both when expressions cover every Gender value with no else, so
                                // adding a value stops this from compiling until both are
                                // extended.
                                Gender.MALE -> R.drawable.ic_line_male
                                Gender.FEMALE -> R.drawable.ic_line_female
                                Gender.OTHER -> R.drawable.ic_line_neuter
                            }

                            val label = when (genderValue) {
                                Gender.MALE -> R.string.patients_profile_gender_male_label
                                Gender.FEMALE -> R.string.patients_profile_gender_female_label
                                Gender.OTHER -> R.string.patients_profile_gender_neutral_label
                            }

                            // The row label is always the generic gender label; the specific
                            // gender goes into the value as a resource string.
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = icon,
                                label = R.string.patients_profile_gender_label,
                                value = ResourceString(label),
                            )
                        }?.let {
                            add(it)
                        }

                        // Birth Date
                        patient.birthdate?.let {
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = R.drawable.ic_line_cake,
                                label = R.string.patients_summary_birth_date_label,
                                value = StringUiText(dateFormatter.format(it)),
                            )
                        }?.let {
                            add(it)
                        }

                        // External ID
                        patient.partnerExternalId?.let {
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = R.drawable.ic_line_dni,
                                label = R.string.general_id_label,
                                value = StringUiText(it),
                            )
                        }?.let {
                            add(it)
                        }

                        patient.email?.let { email ->
                            val isEditable = if (patient.isBusinessAccount()) {
                                // Only business accounts get an editable email row, with validity
                                // taken from emailConfirmed; other accounts get a plain row with
                                // editable left null.
                                ProfileUiState.ProfileData.ProfileDataItem.Editable(
                                    isValid = patient.emailConfirmed,
                                    editableType = ProfileUiState.ProfileData.ProfileDataItem.Editable.Email,
                                )
                            } else {
                                null
                            }
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = R.drawable.ic_line_email,
                                label = R.string.patients_email_label,
                                value = StringUiText(email),
                                editable = isEditable,
                            )
                        }?.let {
                            add(it)
                        }

                        // This list is non-empty only when address, zip code and country are all
                        // non-empty; it is then shown as one row, in place of the country and zip
                        // rows.
                        val fullAddress = if (patient.address.isNullOrEmpty().not() &&
                            patient.zipCode.isNullOrEmpty().not() &&
                            patient.countryOfResidence.isNullOrEmpty().not()
                        ) {
                            // Example: address "Main St 1", zip "28001" and country "Spain" give
                            // one row, "Main St 1, 28001, Spain", through the three %s slots. With
                            // the zip empty the list stays empty, the country row shows alone, and
                            // the address then gets no row at all.
                            listOf(
                                StringUiText(patient.address),
                                StringUiText(patient.zipCode),
                                StringUiText(patient.countryOfResidence),
                            )
                        } else {
                            emptyList()
                        }

                        val hasFullAddress = fullAddress.isNotEmpty()

                        // Kept as its own list so the address rows and the notes row stay
                        // together, in this order, before being appended.
                        val personalInformation = buildList {
                            // Full address
                            if (hasFullAddress) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_line_country,
                                        label = R.string.model_patient_attribute_full_address,
                                        value = ArgStringUiText("%s, %s, %s", fullAddress),
                                    ),
                                )
                            }

                            // Country of residence
                            if (hasFullAddress.not() && patient.countryOfResidence.isNullOrEmpty().not()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_line_country,
                                        label = R.string.patients_country_of_residence_label,
                                        value = StringUiText(patient.countryOfResidence),
                                    ),
                                )
                            }

                            // The notes row sits after the country or full-address row and before
                            // the zip row, so when both address rows appear, notes separate them.
                            patient.administrativeDivisionName?.takeIf { notes -> notes.isNotEmpty() }?.let { notes ->
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_line_edit_note,
                                        label = R.string.general_notes,
                                        value = StringUiText(notes),
                                    ),
                                )
                            }
                            // Zip code
                            if (hasFullAddress.not() && patient.zipCode.isNullOrEmpty().not()) {
                                add(
                                    ProfileUiState.ProfileData.ProfileDataItem(
                                        iconRes = R.drawable.ic_line_zip_code,
                                        label = R.string.patients_zip_code_label,
                                        value = StringUiText(patient.zipCode),
                                    ),
                                )
                            }
                        }

                        addAll(personalInformation)

                        // Patient Uuid
                        patient.processNumber?.let {
                            // processNumber, vatIdentifier, nationalIdentifier and
                            // healthIdentifier fill the UUID, status, label and description rows,
                            // in that order.
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = R.drawable.ic_line_uuid,
                                label = R.string.general_uuid_label,
                                value = StringUiText(it),
                            )
                        }?.let {
                            add(it)
                        }

                        // Patient Status
                        patient.vatIdentifier?.let {
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = R.drawable.ic_line_status,
                                label = R.string.general_status,
                                value = StringUiText(it),
                            )
                        }?.let {
                            add(it)
                        }

                        // Patient Label
                        patient.nationalIdentifier?.let {
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = R.drawable.ic_line_label,
                                label = R.string.general_label,
                                value = StringUiText(it),
                            )
                        }?.let {
                            add(it)
                        }

                        // Patient Description
                        patient.healthIdentifier?.let {
                            ProfileUiState.ProfileData.ProfileDataItem(
                                iconRes = R.drawable.ic_line_editor_text_fields,
                                label = R.string.general_description,
                                value = StringUiText(it),
                            )
                        }?.let {
                            add(it)
                        }
                    },
                ),
            )
        }
    }

    /**
     * Sets the loading flag synchronously, then runs the upload on viewModelScope with its own
     * handler instead of exceptionHandler. No dispatcher is passed, so this coroutine uses
     * viewModelScope's default rather than dispatcherProvider.primary.
     */
    private fun uploadAvatar(uploadFile: suspend () -> File) {
        setUploadingPhoto(true)
        viewModelScope.launch(
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, throwable: Throwable) {
                    // On any failure other than cancellation the spinner is cleared before the
                    // error event is raised; coroutine handlers do not receive cancellation.
                    setUploadingPhoto(false)
                    reportError(throwable)
                }
            },
        ) {
            // An exception from the image helper lands in the handler above, so no request is
            // sent.
            val file = uploadFile()
            patientRepository.sendAvatar(
                file.asRequestBody("image/*".toMediaTypeOrNull()).let { mediaType ->
                    MultipartBody.Part.createFormData("avatar", file.name, mediaType)
                },
            )
                .awaitSingle()
                .also {
                    // Local files under instanceId are dropped only after the upload succeeds;
                    // after a failure they stay until onCleared.
                    cacheManager.clear(instanceId)
                    eventTracker.logEvent(
                        "profile_photo_upload",
                        EventPropertiesWithoutValue(
                            category = "profile",
                            label = "patient_current_profile",
                        ),
                    )
                    mivemexAnalytics.trackWithDefaults(
                        event = UploadProfilePhotoEvent,
                    )
                    setUploadingPhoto(false)
                    // The returned patient replaces the displayed one, so the new avatar shows
                    // without a second fetch.
                    showPatient(it)
                }
        }
    }

    /**
     * Named handler for the launches that don't upload; it keys itself as the
     * CoroutineExceptionHandler element so that launch picks it up, and it forwards every
     * exception to reportError.
     */
    private class ViewModelExceptionHandler(
        private val viewModel: PatientProfileViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            viewModel.reportError(throwable)
        }
    }

    // Key for the images this view model processes and caches
    private val instanceId: String = UUID.randomUUID().toString()

    internal companion object
}
