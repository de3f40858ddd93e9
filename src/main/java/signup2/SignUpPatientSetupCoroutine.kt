/*
 * Prepares the patient sign-up screen in one suspending pass. First it resolves the contact
 * source, either a company/family source from a company id or an external-entity source fetched by
 * id. Next it rebuilds the whole `SignUpPatientUiState` in a single state update, filled from
 * `savedStateHandle` and the view model's getters. External-entity sources without a saved partner
 * id then push that id to the partner backend and trigger a sync. Loading is cleared only at the
 * end, so a throw anywhere earlier leaves `loadingState` unchanged.
 */
package signup2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.patientonboarding.data.model.Department
import co.torravel.mivemex.patientonboarding.data.model.DiscoverySource
import dateutil.epochMillisToLocalDate
import discovery.BrandDiscoverySourceItem
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import profile.input.ContactSource
import profile.input.MeasurementInput
import auth.ui.state.BrandDiscoverySourceState
import auth.ui.state.CompanyDepartment
import signupui.CredentialField
import auth.ui.state.DepartmentInfoState
import auth.ui.state.ReferralCodeUiState
import auth.ui.state.SignUpPatientUiState

class SignUpPatientSetupCoroutine(private val viewModel: SignUpPatientViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
      val externalEntityId: Int? = viewModel.getExternalEntityIdForSignUp()
      val companyId: Int? = viewModel.getCompanyId()

      val partnerExternalId: String?

      if (externalEntityId == null) {
        if (companyId == null) {
          // With neither an external entity id nor a company id there is no source to build, so
          // setup stops with this exception.
          throw RuntimeException("User should not have access to the onboarding")
        }
        // The company is read on the IO dispatcher. `requireNotNull` then throws
        // `IllegalArgumentException` if no company exists for the id.
        val company = withContext(viewModel.localDataSource.dispatchers.io()) { viewModel.localDataSource.getCompanyById(companyId) }
        val companyLogo = requireNotNull(company)
        // Whether an invitation code is present decides the source type: with one it is
        // `FamilySource`, without one it is `CompanySource`.
        val invitationCode = viewModel.savedStateHandle.get<String>("invitationCode")
        viewModel.patientSource =
          if (invitationCode == null) ContactSource.CompanySource(companyId, companyLogo)
          else ContactSource.FamilySource(companyId, companyLogo, invitationCode)
      } else {
        // Saved state takes priority. The event tracker is only a fallback, so the id may still be
        // null.
        partnerExternalId =
          viewModel.savedStateHandle.get<String>("partnerExternalId")
            ?: viewModel.eventTracker.getPartnerExternalId()

        // The remote fetch runs before the local DAO lookup below. If the DAO then has no row for
        // the id, `requireNotNull` throws.
        withContext(viewModel.externalEntityRemoteDataSource.dispatchers.io()) {
          viewModel.externalEntityRemoteDataSource.fetchExternalEntity(externalEntityId)
        }

        val externalEntity = requireNotNull(viewModel.externalEntityDao.getById(externalEntityId))
        // This is true only when the partner id came from saved state rather than from the tracker
        // fallback. It decides whether the id is sent remotely at the end of setup.
        val hasExternalPatientId =
          viewModel.savedStateHandle.get<String>("partnerExternalId") != null

        viewModel.patientSource =
          ContactSource.ExternalEntitySource(partnerExternalId, externalEntity, hasExternalPatientId)
      }

      val supportEmail = viewModel.patientSource.helpEmail
      val supportUrlAvailable =
        !viewModel.patientSource.acceptsCode(viewModel.savedStateHandle.get<String>("faqUrl"))

      // Calculates the feet and inches
      val weightUnit = viewModel.getWeightUnit()
      val lengthUnit = viewModel.getLengthUnit()
      val emptyTextFieldValue =
        TextFieldValue("", selection = TextRange("".length))

      // In feet mode a stored height is split into a whole part and a fraction. For example, 5.5
      // gives `feet` = 5, and the remaining 0.5 is converted to inches. With no stored height,
      // both fields are empty.
      val bodyMeasurementsUiState =
        if (lengthUnit == UnitOfMeasurement.FOOT) {
          viewModel.getHeight()?.let {
            val feetRawValue = it
            val feet = feetRawValue.toInt()
            val inches =
              UnitOfMeasurement.FOOT.convert(feetRawValue - feet, UnitOfMeasurement.INCH)
                .toFloat()
            MeasurementInput.FeetAndInchInput(
              feet = TextFieldValue(feet.toString(), selection = TextRange("".length)),
              inches = TextFieldValue(inches.toString(), selection = TextRange("".length)),
            )
          }
            ?: MeasurementInput.FeetAndInchInput(
              feet = emptyTextFieldValue,
              inches = emptyTextFieldValue,
            )
        } else {
          // Other length units show the raw height as text, or an empty field when there is none.
          val centimeters = viewModel.getHeight()?.toString() ?: ""
          MeasurementInput.CentimeterInput(unit = viewModel.getLengthUnit(), textFieldValue = TextFieldValue(centimeters, selection = TextRange("".length)))
        }


      // `MutableStateFlow.update` may run this lambda more than once if another update happens at
      // the same time. The shuffle and random index below are redone on each run.
      viewModel.state.update { currentState ->
        var hasDefaultHealthBrand = false
        val healthBrandSources = viewModel.restrictionMapper.brandItems
        // These are the discovery choices left after removing the health-brand items, MARKETPLACE
        // and OTHER. They are shuffled next so their order differs between setups.
        val excludedSources =
          BrandDiscoverySourceItem.entries.filter {
            it !in healthBrandSources &&
              it != BrandDiscoverySourceItem.MARKETPLACE &&
              it != BrandDiscoverySourceItem.OTHER
          }
        val discoverySourcesItems =
          excludedSources.toMutableList().apply { this.shuffle() }.toMutableList()

        // `Random.nextInt` requires a non-empty list and throws otherwise. The index falls in 0
        // until size, so an item inserted there never lands at the end.
        val randomIndex = Random.nextInt(discoverySourcesItems.size)

        // Only an external-entity source whose entity id matches the single listed case shows the
        // health-brand items. Every other source gets MARKETPLACE instead.
        when (val source = viewModel.patientSource) {
          is ContactSource.ExternalEntitySource ->
            when (source.externalEntity.id) {
              // Id of the Arkopharma external entity
              13 -> {
                hasDefaultHealthBrand = true
              }
              else -> {
                hasDefaultHealthBrand = false
              }
            }
          else -> hasDefaultHealthBrand = false
        }

        if (hasDefaultHealthBrand) {
          // Adding at `randomIndex + index` keeps the health-brand items together and in their
          // original order. For example, with `randomIndex` 2 they fill positions 2, 3 and so on.
          healthBrandSources.forEachIndexed { healthBrandSourceIndex, itemHealthBrandSource ->
            discoverySourcesItems.add(
              randomIndex + healthBrandSourceIndex,
              itemHealthBrandSource,
            )
          }
        } else {
          discoverySourcesItems.add(randomIndex, BrandDiscoverySourceItem.MARKETPLACE)
        }

        // OTHER is appended after all insertions, so it is always the last choice.
        discoverySourcesItems.add(BrandDiscoverySourceItem.OTHER)

        // A previously saved choice is restored when possible. Null keeps the current state. A
        // list code with no matching item also falls back to the current state. Free text becomes
        // `Other`.
        val brandDiscoverySource = viewModel.savedStateHandle.get<DiscoverySource?>("brand_discovery_source").let {
          when (it) {
            null -> currentState.nameUiState.brandDiscoverySource

            is DiscoverySource.FromList -> {
              BrandDiscoverySourceItem.entries.find { item -> item.code == it.code }
                ?.let { source -> BrandDiscoverySourceState.FromList(source) }
                ?: currentState.nameUiState.brandDiscoverySource
            }

            is DiscoverySource.Other -> BrandDiscoverySourceState.Other(
                TextFieldValue(it.text))
          }
        }

        // Only linked sources get a referral field. It is prefilled with the stored referral code
        // when one exists; otherwise the state is null.
        val referralCodeUiState = if (viewModel.patientSource.isLinked()) {
            viewModel.getReferralCode()?.let { referralCodeValue ->
              ReferralCodeUiState(
                TextFieldValue(referralCodeValue),
              )
            } ?: ReferralCodeUiState()
          } else null

        // Goals, activities and habits are refreshed only when their state is already `Loaded`.
        // Otherwise the current state is kept as is.
        currentState.copy(
          patientSource = viewModel.patientSource,
          supportEmail = supportEmail,
          supportUrlAvailable = supportUrlAvailable,
          nameUiState = currentState.nameUiState.copy(
            fullName = currentState.nameUiState.fullName.copy(
              text = viewModel.savedStateHandle.get<String?>("full_name") ?: "",
            ),
            brandDiscoverySource = brandDiscoverySource,
            brandDiscoverySourceItems = discoverySourcesItems,
            referralCodeUiState = referralCodeUiState,
          ),
          genderUiState = currentState.genderUiState.copy(
            selectedGender = viewModel.savedStateHandle.get<Gender?>("gender")
          ),
          goalsUiState = (currentState.goalsUiState as? SignUpPatientUiState.GoalsUiState.Loaded)
            ?.copy(viewModel.getGoals())
            ?: currentState.goalsUiState,
          bodyMeasurementsUiState = currentState.bodyMeasurementsUiState.copy(
            height = bodyMeasurementsUiState,
            weight = currentState.bodyMeasurementsUiState.weight.copy(
              text = viewModel.savedStateHandle.get<Float?>("measurement_weight")?.toString() ?: "",
            ),
            goalWeight = currentState.bodyMeasurementsUiState.goalWeight.copy(
              text = viewModel.savedStateHandle.get<Float?>("measurement_weight_goal")?.toString() ?: "",
            ),
            selectedWeightUnitOfMeasurement = weightUnit,
          ),
          activityUiState = (currentState.activityUiState as? SignUpPatientUiState.ActivityUiState.Loaded)
            ?.copy(viewModel.getActivities())
            ?: currentState.activityUiState,
          habitsUiState = (currentState.habitsUiState as? SignUpPatientUiState.HabitsUiState.Loaded)
            ?.copy(viewModel.getHabits())
            ?: currentState.habitsUiState,
          locationUiState = currentState.locationUiState.copy(
            countryCode =
              if (viewModel.countryValidator.isAllowed(viewModel.patientSource, viewModel.getCountryCode())) {
                // The stored country code is kept only if `countryValidator` allows it for this
                // source; otherwise no country is preselected.
                viewModel.getCountryCode()
              } else {
                null
              },
            countryId = viewModel.getCountry()?.id,
          ),
          birthdateUiState = currentState.birthdateUiState.copy(
            selectedBirthdate = viewModel.savedStateHandle.get<Long?>("birthdate")?.let {
              epochMillisToLocalDate(it)
            }
          ),
          companyUiState = currentState.companyUiState.copy(
            company = currentState.companyUiState.company.copy(
              text = viewModel.savedStateHandle.get<String>("company_name") ?: "",
            ),
            departments = viewModel.getDepartments(),
            selectedDepartment =
              when (val department = viewModel.savedStateHandle.get<Department?>("company_department")) {
                // The department is restored like the discovery source. Null or an unknown list id
                // keeps the current selection, and free text becomes `Other`.
                null -> currentState.companyUiState.selectedDepartment
                is Department.FromList -> {
                  CompanyDepartment.entries.find { it.code == department.id }
                    ?.let { DepartmentInfoState.FromList(it) }
                    ?: currentState.companyUiState.selectedDepartment
                }
                is Department.Other -> DepartmentInfoState.Other(
                  TextFieldValue(department.text)
                )
              },
          ),
          credentials = currentState.credentials.copy(
            email = CredentialField.Email(
              TextFieldValue(
                if (viewModel.patientSource.isFromPartnerWithPatient()) {
                  // For partner-with-patient sources the email may be missing and the field is
                  // locked. For every other source `requireNotNull` throws when no email was
                  // saved.
                  viewModel.savedStateHandle.get<String>("email") ?: ""
                } else {
                  requireNotNull(viewModel.savedStateHandle.get<String>("email"))
                }
              )
            ),
            isEmailUnmodifiable = viewModel.patientSource.isFromPartnerWithPatient(),
            password = CredentialField.Password(
              TextFieldValue(viewModel.savedStateHandle.get<String>("password") ?: "")
            ),
            phoneNumber = CredentialField.Phone(
              TextFieldValue(viewModel.savedStateHandle.get<String>("national_phone_number") ?: ""),
              dialingCode = viewModel.getCountryName(viewModel.getCountryCode()),
            ),
            collaboratorNutritionistUiState =
              if (viewModel.patientSource.canEnterCompany()) {
                // The collaborator message appears only when the source can enter a company. It
                // fills both format arguments with the company name.
                SignUpPatientUiState.CredentialsUiState.RequiresCollaboratorVerification(
                  ArgResourceString(
                    R.string.message_you_are_collaborator,
                    arrayOf(viewModel.patientSource.getCompanyName(), viewModel.patientSource.getCompanyName()).map(::StringUiText),
                  )
                )
              } else {
                null
              },
          ),
        )
      }

      when (val patientSource = viewModel.patientSource) {
        is ContactSource.ExternalEntitySource -> {
          if (!patientSource.hasExternalPatientId) {
            // `ExternalEntitySource` is only created in the branch where `externalEntityId` is
            // non-null, so this check holds.
            val entityId = requireNotNull(externalEntityId)
            withContext(viewModel.partnerRemoteDataSource.dispatchers.io()) {
              // The partner id that came from the tracker is sent to the backend on IO. After that
              // a sync runs with the flags `false, true`.
              viewModel.partnerRemoteDataSource.updatePartnerExternalId(entityId, patientSource.partnerExternalId)
            }
            viewModel.syncManager.sync(false, true)
          }
        }

        else -> Unit
      }

      // This runs last and only if every step above finished without throwing.
      stateFlowReset()
    }

    /**
     * Only `loadingState` is reset to not-loading; the rest of the state built above is left as it
     * is.
     */
    private fun stateFlowReset() {
      viewModel.state.update { currentState ->
        currentState.copy(loadingState = SignUpPatientUiState.LoadingState(false))
      }
    }

  }
