/*
 * Writes patient data to the local store through an RxJava Function whose behaviour is fixed by
 * the mode given at construction. Mode 0 takes a ready PatientEntity, writes it through the
 * patient DAO and keeps it on the Application object. Every other mode takes a RestResponse,
 * builds a new PatientEntity field by field from its attributes, derives consent rows and two
 * preference flags, then replaces every stored patient and consent inside one SQLite transaction.
 * Both paths set the in-memory patient only after the database write and emit that same entity.
 * The repository supplies the shared database, the context and the preferences store.
 */
package app.patient2;

import transition.ViewUtils;

import android.database.sqlite.SQLiteDatabase;

import app.database2.MivemexDatabase;
import io.reactivex.rxjava3.functions.Function;
import app.lambdas.LocalDateUtils;
import app.preferences.PreferencesStore;
import app.shared.BaseRecord;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.network.PatientRestAttributesResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import kotlin.collections.CollectionsKt;

import java.util.stream.Collectors;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.ScheduledEntry;
import co.torravel.mivemex.selsaro.network.SelsaRoResponse;
import java.util.Objects;

import co.torravel.mivemex.patient.data.local.PatientDao;
import co.torravel.mivemex.selsaro.data.local.SelsaRoDao;

/**
 * Stateless apart from its two final fields, so one instance can be reused for many emissions; the
 * expected input type depends on the mode.
 */
public final class PatientSyncFunction implements Function {
    /**
     * Selects the branch in apply: 0 stores an already built entity, and any other value, not only
     * 1, takes the REST mapping path.
     */
    public final int mode;
    /**
     * Source of the database (cache), the Application context and the preferences store used by
     * both branches.
     */
    public final PatientRepositoryImpl repository;

    public  PatientSyncFunction(PatientRepositoryImpl patientRepositoryImpl, int mode) {
        this.mode = mode;
        this.repository = patientRepositoryImpl;
    }



    /**
     * Casts the input to the type its branch expects, so an input of the other type fails with a
     * ClassCastException before anything is written; the result is always the entity that was
     * stored.
     */
    @Override
    public final Object apply(Object obj) {
        PatientEntity patient;
        int mode = this.mode;
        PatientRepositoryImpl repository = this.repository;
        switch (mode) {
            case 0:
                // Stores the given patient locally and keeps it in memory
                patient = (PatientEntity) obj;
                // A one-element array goes through the DAO's transactional insert-or-replace;
                // unlike the REST path, nothing is deleted first and the consent rows are left as
                // they are.
                repository.cache.patientDao.insertOrReplaceInTx(new PatientEntity[]{patient});
                ((Application) repository.context).patientLocalDatabase = patient;
                // Nothing in this branch touches preferences or consents, so it fits callers that
                // already hold a full entity.
                break;
            default:
                // Maps the REST response to a patient and replaces the stored patient and consents
                RestResponse response = (RestResponse) obj;
                // All reads of DAOs below come from this one database object, so the transaction
                // begun on its raw SQLite handle covers both DAOs.
                MivemexDatabase database = repository.cache;
                // The raw handle is needed to open one transaction that covers the patient and
                // consent DAOs together instead of one per DAO.
                SQLiteDatabase db = (SQLiteDatabase) database.getDatabase().getRawDatabase();
                PatientDao patientDao = database.patientDao;
                SelsaRoDao selsaRoDao = database.selsaRoDao;
                // Every attribute read below goes back through this element, casting its
                // attributes to PatientRestAttributesResponse each time.
                RestElement data = (RestElement) response.getData();
                // A response without data stops here with an exception that names
                // patientRestElement, before any entity is built or any row is touched.
                Intrinsics.checkNotNull(data, "patientRestElement");
                // A new entity is filled from scratch, so any field not set below keeps the
                // entity's own default rather than a value from the stored patient.
                patient = new PatientEntity();
                patient.recordId = data.getId();
                String createdAt = ((PatientRestAttributesResponse) data.getAttributes()).getCreatedAt();
                ((BaseRecord) patient).createdAt = createdAt != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(createdAt)) : null;
                String updatedAt =  ((PatientRestAttributesResponse) data.getAttributes()).getUpdatedAt();
                patient.updatedAt = updatedAt != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(updatedAt)) : null;
                patient.name = ((PatientRestAttributesResponse) data.getAttributes()).getName();
                patient.avatarUrl = ((PatientRestAttributesResponse) data.getAttributes()).getAvatarUrlWithHost();
                patient.processNumber = ((PatientRestAttributesResponse) data.getAttributes()).getProcessNumber();
                patient.address = ((PatientRestAttributesResponse) data.getAttributes()).getAddress();
                patient.phoneNumber = ((PatientRestAttributesResponse) data.getAttributes()).getPhoneNumber();
                patient.occupation = ((PatientRestAttributesResponse) data.getAttributes()).getOccupation();
                patient.countryOfResidence = ((PatientRestAttributesResponse) data.getAttributes()).getCountryOfResidence();
                patient.zipCode = ((PatientRestAttributesResponse) data.getAttributes()).getZipCode();
                patient.vatIdentifier = ((PatientRestAttributesResponse) data.getAttributes()).getVatIdentifier();
                patient.healthIdentifier = ((PatientRestAttributesResponse) data.getAttributes()).getHealthIdentifier();
                patient.nationalIdentifier = ((PatientRestAttributesResponse) data.getAttributes()).getNationalIdentifier();
                patient.conversationsEnabled = ((PatientRestAttributesResponse) data.getAttributes()).getConversationsEnabled();
                patient.weightRegistrationEnabled = ((PatientRestAttributesResponse) data.getAttributes()).getWeighRegistrationEnabled();
                patient.changeAppointmentStatusEnabled = ((PatientRestAttributesResponse) data.getAttributes()).getChangeAppointmentStatusEnabled();
                patient.privaVexEnabled = ((PatientRestAttributesResponse) data.getAttributes()).getPrivaVexEnabled();
                patient.numberOfReviews =  ((PatientRestAttributesResponse) data.getAttributes()).getNumberOfReviews();
                patient.isPrivacyPolicyAccepted = ((PatientRestAttributesResponse) data.getAttributes()).getPrivacyPolicyConsented();
                BaseRestResponse country = ((PatientRestAttributesResponse) data.getAttributes()).getCountry();
                // Only the country's id is kept; a response with no country object leaves
                // countryId null.
                patient.countryId = country != null ? country.getId() : null;
                patient.basalMetabolicRateUnitId = ((PatientRestAttributesResponse) data.getAttributes()).getBasalMetabolicRateUnitId();
                PatientRestAttributesResponse.ExternalPatient externalPatient =  ((PatientRestAttributesResponse) data.getAttributes()).getExternalPatient();
                // The external entity id is boxed so that an absent external patient can be stored
                // as null.
                patient.externalEntityId = externalPatient != null ? Integer.valueOf(externalPatient.getExternalEntityId()) : null;
                Boolean emailConfirmed = ((PatientRestAttributesResponse) data.getAttributes()).getEmailConfirmed();
                // A missing emailConfirmed counts as confirmed: null becomes true, and only an
                // explicit false is stored as false.
                patient.emailConfirmed = emailConfirmed != null ? emailConfirmed.booleanValue() : true;
                patient.requiredPatientInfoRestrictionsId =  ((PatientRestAttributesResponse) data.getAttributes()).getRequiredPatientInfoRestrictionsId();
                patient.canReviewProfessional =  ((PatientRestAttributesResponse) data.getAttributes()).getCanReviewProfessional();
                PatientRestAttributesResponse.AdministrativeDivision administrativeDivision =  ((PatientRestAttributesResponse) data.getAttributes()).getAdministrativeDivision();
                // The division is fetched twice, once per field, with the same null check on each;
                // no division means both name and code are null.
                patient.administrativeDivisionName = administrativeDivision != null ? administrativeDivision.getName() : null;
                PatientRestAttributesResponse.AdministrativeDivision administrativeDivision2 = ((PatientRestAttributesResponse) data.getAttributes()).getAdministrativeDivision();
                patient.administrativeDivisionCode = administrativeDivision2 != null ? administrativeDivision2.getCode() : null;
                // Each nested object is fetched again and null-checked at every level. With no
                // corporate wellness data, every field filled from it down to
                // patient.nationality (the partner external id) ends up null.
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                patient.companyId = corporateWellnessData != null ? corporateWellnessData.getCompanyId() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData2 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                patient.companyName = corporateWellnessData2 != null ? corporateWellnessData2.getCompanyName() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData3 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                patient.companyCode = corporateWellnessData3 != null ? corporateWellnessData3.getCompanyCode() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData4 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl = corporateWellnessData4 != null ? corporateWellnessData4.getCompanyLogoUrl() : null;
                // The logo is two levels deep, so both the wellness data and its logo object must
                // be present; if either is missing the URL is null.
                patient.companyLogoUrl = companyLogoUrl != null ? companyLogoUrl.getOriginal() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData5 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl2 = corporateWellnessData5 != null ? corporateWellnessData5.getCompanyLogoUrl() : null;
                // Each thumbnail size (16, 32, 64, 128) repeats the same two-level lookup and is
                // nulled on its own when a level is missing.
                patient.companyLogoThumbnail16Url = companyLogoUrl2 != null ? companyLogoUrl2.getThumbnail16() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData6 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl3 = corporateWellnessData6 != null ? corporateWellnessData6.getCompanyLogoUrl() : null;
                patient.companyLogoThumbnail32Url = companyLogoUrl3 != null ? companyLogoUrl3.getThumbnail32() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData7 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl4 = corporateWellnessData7 != null ? corporateWellnessData7.getCompanyLogoUrl() : null;
                patient.companyLogoThumbnail64Url = companyLogoUrl4 != null ? companyLogoUrl4.getThumbnail64() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData8 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl5 = corporateWellnessData8 != null ? corporateWellnessData8.getCompanyLogoUrl() : null;
                patient.companyLogoThumbnail128Url = companyLogoUrl5 != null ? companyLogoUrl5.getThumbnail128() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData9 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                patient.challengesEnabled = corporateWellnessData9 != null ? corporateWellnessData9.getChallengesEnabled() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData10 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                // professionalsSearchUrl is filled from getSydaFenUrl on the wellness data.
                patient.professionalsSearchUrl = corporateWellnessData10 != null ? corporateWellnessData10.getSydaFenUrl() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData11 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer = corporateWellnessData11 != null ? corporateWellnessData11.getMivemexCareCustomer() : null;
                // Subscription fields come from the nested MivemexCareCustomer object; without it,
                // status, URL, dates, cycle and appointment counts all become null.
                patient.subscriptionStatusId = mivemexCareCustomer != null ? mivemexCareCustomer.getSubscriptionStatusId() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData12 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer2 = corporateWellnessData12 != null ? corporateWellnessData12.getMivemexCareCustomer() : null;
                patient.manageSubscriptionUrl = mivemexCareCustomer2 != null ? mivemexCareCustomer2.getManageSubscriptionUrl() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData13 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer3 = corporateWellnessData13 != null ? corporateWellnessData13.getMivemexCareCustomer() : null;
                String trialEndDate = mivemexCareCustomer3 != null ? mivemexCareCustomer3.getTrialEndDate() : null;
                // The trial end date is parsed as a local date (no time part). The billing and
                // subscription-end values below go through ViewUtils as full timestamps.
                patient.trialEndDate = trialEndDate != null ? LocalDateUtils.parseLocalDate(trialEndDate) : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData14 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer4 = corporateWellnessData14 != null ? corporateWellnessData14.getMivemexCareCustomer() : null;
                String nextBillingDate = mivemexCareCustomer4 != null ? mivemexCareCustomer4.getNextBilling() : null;
                // Next billing is parsed as a full timestamp and converted to a Date, the same way
                // as createdAt.
                patient.nextBillingDate = nextBillingDate != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(nextBillingDate)) : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData15 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer5 = corporateWellnessData15 != null ? corporateWellnessData15.getMivemexCareCustomer() : null;
                String subscriptionEndDate = mivemexCareCustomer5 != null ? mivemexCareCustomer5.getSubscriptionEnd() : null;
                patient.subscriptionEndDate = subscriptionEndDate != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(subscriptionEndDate)) : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData16 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer6 = corporateWellnessData16 != null ? corporateWellnessData16.getMivemexCareCustomer() : null;
                patient.recurringSubscription = mivemexCareCustomer6 != null ? mivemexCareCustomer6.getRecurringSubscription() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData17 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer7 = corporateWellnessData17 != null ? corporateWellnessData17.getMivemexCareCustomer() : null;
                patient.billingCycleId = mivemexCareCustomer7 != null ? mivemexCareCustomer7.getBillingCycleId() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData18 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer8 = corporateWellnessData18 != null ? corporateWellnessData18.getMivemexCareCustomer() : null;
                // The free appointment limit and used count are copied as given, with no check
                // that the used count stays within the limit.
                patient.freeAppointmentsLimit = mivemexCareCustomer8 != null ? mivemexCareCustomer8.getFreeAppointmentsLimit() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData19 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer9 = corporateWellnessData19 != null ? corporateWellnessData19.getMivemexCareCustomer() : null;
                patient.freeAppointmentsUsed = mivemexCareCustomer9 != null ? mivemexCareCustomer9.getFreeAppointmentsUsed() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData20 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.FamilyStatus familyStatus = corporateWellnessData20 != null ? corporateWellnessData20.getFamily() : null;
                // Family fields read the FamilyStatus object under the wellness data, and each
                // field is nulled on its own when that object is missing.
                patient.companyHasFamilyAddon = familyStatus != null ? familyStatus.getCompanyHasFamilyAddon() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData21 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.FamilyStatus familyStatus2 = corporateWellnessData21 != null ? corporateWellnessData21.getFamily() : null;
                patient.invitedByFamilyMember = familyStatus2 != null ? familyStatus2.getInvitedByFamilyMember() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData22 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.FamilyStatus familyStatus3 = corporateWellnessData22 != null ? corporateWellnessData22.getFamily() : null;
                patient.hasInvitedFamilyMember = familyStatus3 != null ? familyStatus3.getHasInvitedFamilyMembers() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData23 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.FamilyStatus familyStatus4 = corporateWellnessData23 != null ? corporateWellnessData23.getFamily() : null;
                patient.inviterName = familyStatus4 != null ? familyStatus4.getInviterName() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData24 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.ValmeNo valmeNo = corporateWellnessData24 != null ? corporateWellnessData24.getValmeNo() : null;
                // Partner fields are filled from the ValmeNo object under the wellness data; its
                // external id is read again at the end of this block.
                patient.partnerSubscriptionStatusId = valmeNo != null ? valmeNo.getSubscriptionStatusId() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData25 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.ValmeNo valmeNo2 = corporateWellnessData25 != null ? corporateWellnessData25.getValmeNo() : null;
                patient.partnerExternalEntityId = valmeNo2 != null ? valmeNo2.getExternalEntityId() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData26 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.ValmeNo valmeNo3 = corporateWellnessData26 != null ? corporateWellnessData26.getValmeNo() : null;
                patient.partnerExternalEntityName = valmeNo3 != null ? valmeNo3.getExternalEntityName() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData27 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.PritaTor pritaTor = corporateWellnessData27 != null ? corporateWellnessData27.getPritaTor() : null;
                // Referral settings come from the PritaTor object under the wellness data, with
                // the same null handling as the other nested objects.
                patient.companyAllowsReferrals = pritaTor != null ? pritaTor.getCompanyAllowsReferrals() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData28 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.PritaTor pritaTor2 = corporateWellnessData28 != null ? corporateWellnessData28.getPritaTor() : null;
                patient.numberOfReferrals = pritaTor2 != null ? pritaTor2.getNumberOfReferrals() : null;
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData29 = ((PatientRestAttributesResponse) data.getAttributes()).getCorporateWellnessData();
                PatientRestAttributesResponse.CorporateWellnessData.ValmeNo valmeNo4 = corporateWellnessData29 != null ? corporateWellnessData29.getValmeNo() : null;
                patient.partnerExternalId = valmeNo4 != null ? valmeNo4.getExternalId() : null;
                PatientRestAttributesResponse.MainGoal mainGoal = ((PatientRestAttributesResponse) data.getAttributes()).getMainGoal();
                // The goal id is boxed like the other optional ids, and a missing main goal makes
                // all four goal fields null.
                patient.mainGoalId = mainGoal != null ? Integer.valueOf(mainGoal.getId()) : null;
                PatientRestAttributesResponse.MainGoal mainGoal2 = ((PatientRestAttributesResponse) data.getAttributes()).getMainGoal();
                patient.mainGoalCodename = mainGoal2 != null ? mainGoal2.getCodename() : null;
                PatientRestAttributesResponse.MainGoal mainGoal3 = ((PatientRestAttributesResponse) data.getAttributes()).getMainGoal();
                patient.mainGoalName = mainGoal3 != null ? mainGoal3.getName() : null;
                PatientRestAttributesResponse.MainGoal mainGoal4 = ((PatientRestAttributesResponse) data.getAttributes()).getMainGoal();
                patient.mainGoalCategory = mainGoal4 != null ? mainGoal4.getCategory() : null;
                PatientRestAttributesResponse.OnboardingData onboardingData = ((PatientRestAttributesResponse) data.getAttributes()).getOnboardingData();
                // The language comes from the onboarding data only, not from a top-level
                // attribute.
                patient.languageId = onboardingData != null ? onboardingData.getLanguageId() : null;
                PatientRestAttributesResponse.MasterPatient masterPatient = ((PatientRestAttributesResponse) data.getAttributes()).getMasterPatient();
                // The master patient id is widened to a Long and stored; when no master patient is
                // present it stays null.
                patient.masterPatientId = masterPatient != null ? Long.valueOf(masterPatient.getId()) : null;
                // Birthdate and gender are handed to their parsers without a null check here, so
                // their handling of a missing value is left to LocalDateUtils and Gender.fromCode.
                patient.birthdate = LocalDateUtils.parseLocalDate(((PatientRestAttributesResponse) data.getAttributes()).getBirthdate());
                patient.gender = Gender.fromCode(((PatientRestAttributesResponse) data.getAttributes()).getGenderId());
                patient.hasFallbackAvatar = ((PatientRestAttributesResponse) data.getAttributes()).getHasFallbackAvatar();
                patient.displayMealAnalysis = ((PatientRestAttributesResponse) data.getAttributes()).getDisplayMealAnalysis();

                // Energy values are converted to kcal/day when the unit is kcal/day or kJ/day
                Number basalMetabolicRateUnitId = ((PatientRestAttributesResponse) data.getAttributes()).getBasalMetabolicRateUnitId();
                // When the unit id is missing, or is any code other than the two energy units,
                // both energy values are never assigned and keep the new entity's defaults.
                if (basalMetabolicRateUnitId != null) {
                    int intValue = basalMetabolicRateUnitId.intValue();
                    UnitOfMeasurement unitOfMeasurement = UnitOfMeasurement.KILOCALORIE_PER_DAY;
                    // The accepted codes are those of kcal/day and kJ/day; any other unit id skips
                    // the energy block.
                    List<Integer> energyUnitCodes = CollectionsKt.listOf(new Integer[]{unitOfMeasurement.code, UnitOfMeasurement.KILOJOULE_PER_DAY.code});

                    if (energyUnitCodes.contains(Integer.valueOf(intValue))) {
                        UnitOfMeasurement storedUnit = UnitOfMeasurement.fromCode(intValue);
                        // fromCode is checked for null as well, so a code that passed the list
                        // check but has no enum constant still skips conversion.
                        if (storedUnit != null) {
                            // The local named height starts null so basalMetabolicRate is set to
                            // null, not left unset, when the response has an energy unit but no
                            // rate.
                            Double height = null;
                            Number recommendedDailyEnergyExpenditure = ((PatientRestAttributesResponse) data.getAttributes()).getRecommendedDailyEnergyExpenditure();
                            // storedUnit.convert moves the value from the response's unit to
                            // kcal/day; for a kcal/day response this converts kcal to kcal, and a
                            // missing expenditure is stored as null.
                            patient.recommendedDailyEnergyExpenditure = recommendedDailyEnergyExpenditure != null ? Double.valueOf(storedUnit.convert(recommendedDailyEnergyExpenditure.doubleValue(), unitOfMeasurement)) : null;
                            Number basalMetabolicRate = ((PatientRestAttributesResponse) data.getAttributes()).getBasalMetabolicRate();
                            if (basalMetabolicRate != null) {
                                double doubleValue = basalMetabolicRate.doubleValue();
                                height = Double.valueOf(storedUnit.convert(doubleValue, unitOfMeasurement));
                            }
                            patient.basalMetabolicRate = height;
                        }
                    }
                }

                // patient is assigned in both switch branches and so is not effectively final;
                // this final copy lets the lambda below read it.
                final PatientEntity consentPatient = patient;
                // The consent rows are built before the transaction opens, so a failure while
                // mapping them leaves the stored patient and consents untouched.
                List list = (List) ((PatientRestAttributesResponse) ((RestElement) response.getData()).getAttributes()).getPatientConsents().stream().map(value -> {
                    BaseRecord record = consentPatient;
                    SelsaRoResponse selsaRoResponse = (SelsaRoResponse) value;
                    // The consent row (SelsaRoDao): scheduleId is its PATIENT_ID column and
                    // durationMinutes its CONSENT_TYPE_ID column.
                    ScheduledEntry consent = new ScheduledEntry();
                    consent.durationMinutes = selsaRoResponse.getConsentTypeId();
                    Long recordId = record.recordId;
                    // Each row takes the patient's record id, and a response without an id fails
                    // here with a NullPointerException before anything is deleted.
                    Objects.requireNonNull(recordId);
                    consent.scheduleId = recordId;
                    return consent;
                }).collect(Collectors.toList());
                PatientRestAttributesResponse.CorporateWellnessData corporateWellnessData30 = ((PatientRestAttributesResponse) ((RestElement) response.getData()).getAttributes()).getCorporateWellnessData();
                Boolean amplitudeEnable = corporateWellnessData30 != null ? corporateWellnessData30.getAmplitudeEnable() : null;
                // Absent wellness data or an absent flag both count as enabled; only an explicit
                // false turns analytics off.
                boolean analyticsEnabled = amplitudeEnable != null ? amplitudeEnable : true;
                PatientRestAttributesResponse attributes = (PatientRestAttributesResponse) ((RestElement) response.getData()).getAttributes();

                Boolean canReviewApp = attributes != null ? attributes.getCanReviewApp() : null;
                // The app review flag uses the same rule: null becomes true and only false
                // disables it.
                boolean appReviewEnabled = canReviewApp != null ? canReviewApp : true;
                // The editor is opened here, but its values are applied only after the transaction
                // block completes without an exception.
                PreferencesStore.Editor edit = repository.preferences.edit();
                // Deletes and inserts share one transaction, so readers never see an empty patient
                // table between the delete and the insert once it commits.
                db.beginTransaction();
                try {
                    // Clearing both tables first means the database ends up holding exactly the
                    // synced patient and the consents from this response; a consent missing from
                    // the response is dropped locally.
                    patientDao.deleteAll();
                    selsaRoDao.deleteAll();
                    // These writes only stage values in the editor; they sit inside the try so
                    // they share the same success path as the database writes.
                    edit.putBoolean("key_analytics_is_enable", analyticsEnabled);
                    edit.putBoolean("key_app_review_is_enable", appReviewEnabled);
                    patientDao.insertOrReplaceInTx(new PatientEntity[]{patient});
                    // An empty consent list leaves the consent table empty after the delete above.
                    selsaRoDao.insertInTx(list);
                    // Without this call endTransaction rolls back, and if any step above throws,
                    // it is skipped so both deletes are undone.
                    db.setTransactionSuccessful();
                } finally {
                    // Runs on success and on failure; on failure the exception then propagates,
                    // skipping the preference apply and the in-memory update below.
                    db.endTransaction();
                }
                // Reached only when the transaction committed, so the preferences never reflect a
                // sync that was rolled back.
                edit.apply();
                ((Application) repository.context).patientLocalDatabase = patient;
                break;
        }
        // Emits the entity that was stored, so downstream operators get exactly what is now in the
        // database and on the Application object.
        return patient;
    }
}
