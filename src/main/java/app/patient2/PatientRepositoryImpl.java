/*
 * Keeps the signed-in patient in step between the user account, the local database and the remote
 * patient API, and exposes each operation as an RxJava type. Reads start from fetchRemotePatient,
 * which takes the patient id from the stored account. fetchPatient uses that id to load the cached
 * row and puts the account email on it, and requirePatient and isPatientSynced are built on
 * fetchPatient. For writes, sendAvatar uploads an image, turns the server response into an entity
 * with mapPatientResponse, stores it through savePatient and then emits it. sync fetches the
 * patient with service.get and hands the response to PatientSyncFunction. Most blocking work is
 * placed on the io scheduler with subscribeOn.
 */
package app.patient2;

import android.content.Context;

import app.database2.MivemexDatabase;
import app.lambdas.LocalDateUtils;
import app.account.UserAccount;
import app.preferences.PreferencesStore;
import app.shared.BaseRecord;
import account.MivemexAccountManager;
import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.exceptions.PatientNotFoundException;
import co.torravel.mivemex.patient.data.network.PatientRestResponse;
import co.torravel.mivemex.patient.data.network.SinglePatientResponse;
import co.torravel.mivemex.patient.network.v2.PatientService;
import co.torravel.mivemex.professional.network.v2.ProfessionalService;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import professional.ProfessionalProfile;
import transition.ViewUtils;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import java.util.Objects;

/**
 * Holds its collaborators in public final fields that only the constructor assigns, and keeps no
 * other mutable state of its own.
 */
public final class PatientRepositoryImpl implements PatientDataSource {
    /**
     * Remote patient API. uploadAvatar and get are each called with the Long that
     * observePatientChanges emits.
     */
    public final PatientService service;

    /**
     * Local database. patientDao.load reads a patient row by id, and professionalDao.findLatest
     * backs loadPatientFromLocal.
     */
    public final MivemexDatabase cache;

    public final PreferencesStore preferences;

    public final ProfessionalService professionalService;

    /**
     * Account source. loadAccount supplies the patient id in fetchRemotePatient and the email that
     * fetchPatient writes onto a stored row.
     */
    public final MivemexAccountManager settings;

    public final OkHttpClient httpClient;

    public final Context context;

    /**
     * Turns the optional stored patient into a required one, so a subscriber gets either the
     * entity or an error and never a bare completion.
     */
    public final Single<PatientEntity> requirePatient() {
        Maybe<PatientEntity> source = fetchPatient();
        // The exception object is created when this method is called, but it is signalled only if
        // fetchPatient completes with no value.
        Single<PatientEntity> error = Single.error(new PatientNotFoundException());
        return source.switchIfEmpty(error);
    }

    /**
     * Never completes empty. No account, no patient id or no stored row all give false, while
     * errors from the lookup still pass through.
     */
    public final Single<Boolean> isPatientSynced() {
        Maybe<PatientEntity> deferred = fetchPatient();
        // The fetched patient's isBusinessAccount is the Boolean result. Boolean.FALSE is the
        // fallback value when no patient is fetched.
        Function<PatientEntity, Boolean> mapper = patient -> patient.isBusinessAccount();
        return deferred.map(mapper).defaultIfEmpty(Boolean.FALSE);
    }

    /**
     * Each subscription runs a new PatientEmailCallable on the io scheduler and emits its single
     * result as a one-item Observable.
     */
    public final Observable<Long> loadCurrentPatient() {
        // The second argument is what separates this callable from the one in
        // observePatientChanges, which passes 0 and returns a Single.
        PatientEmailCallable callable = new PatientEmailCallable(this, 1);
        Observable<Long> observable = Observable.fromCallable(callable);
        // The scheduler is checked before wrapping, so a missing io.reactivex.rxjava3.schedulers.Schedulers.io() fails here with a named
        // message and not later when the stream runs.
        Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        return observable.subscribeOn(scheduler);
    }

    /**
     * sendAvatar and sync both take the emitted Long as the patient id for their service call. The
     * callable runs again, on the io scheduler, for every subscription.
     */
    public final Single<Long> observePatientChanges() {
        PatientEmailCallable callable = new PatientEmailCallable(this, 0);
        return Single.<Long>fromCallable(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * The patient is captured by the action, so saving starts only when the returned value is
     * subscribed to, and it runs with io.reactivex.rxjava3.schedulers.Schedulers.io().
     */
    public final Completable savePatient(PatientEntity patient) {
        // PatientSyncFunction is the store step here with argument 0. sync uses the same class
        // with argument 1 as its response mapper.
        PatientSyncFunction store = new PatientSyncFunction(this, 0);
        // Any value that apply returns is dropped. Only normal completion, or an exception thrown
        // by apply, reaches the subscriber.
        return Completable.fromAction(() -> store.apply(patient)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    // Updates the cached patient when one exists, otherwise builds a new entity from the response.
    public final PatientEntity mapPatientResponse(SinglePatientResponse response) {
        // The patient id from the response is passed to patientDao.load, and a non-null result
        // decides the update branch. That cached instance is changed in place and returned. This
        // method makes no write call of its own.
        PatientEntity entity = (PatientEntity) cache.patientDao.load(response.getPatient()
                .getId());
        // This stays null. It is only the fallback for numberOfReferrals when the response has no
        // pritaTor block.
        Integer referralCount = null;
        // The update branch writes many more fields than the new-entity branch below.
        // emailConfirmed, requiredPatientInfoRestrictionsId, companyCode, languageId and the
        // subscription, family, partner, goal, master and pritaTor fields are set only here.
        if (entity != null) {
            PatientRestResponse patient = response.getPatient();
            PatientRestResponse.CorporateWellnessData corporateWellnessData = patient.getCorporateWellnessData();
            PatientRestResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl;
            // Each nested block is read once from corporateWellnessData. When that block is
            // missing, all five locals stay null, and every field taken from them below is stored
            // as null.
            if (corporateWellnessData != null) {
                companyLogoUrl = corporateWellnessData.getCompanyLogoUrl();
            } else {
                companyLogoUrl = null;
            }
            PatientRestResponse.CorporateWellnessData.MivemexCareCustomer mivemexCareCustomer;
            if (corporateWellnessData != null) {
                mivemexCareCustomer = corporateWellnessData.getMivemexCareCustomer();
            } else {
                mivemexCareCustomer = null;
            }
            PatientRestResponse.CorporateWellnessData.FamilyStatus family;
            if (corporateWellnessData != null) {
                family = corporateWellnessData.getFamily();
            } else {
                family = null;
            }
            PatientRestResponse.CorporateWellnessData.ValmeNo valmeNo;
            if (corporateWellnessData != null) {
                valmeNo = corporateWellnessData.getValmeNo();
            } else {
                valmeNo = null;
            }
            PatientRestResponse.CorporateWellnessData.PritaTor pritaTor;
            if (corporateWellnessData != null) {
                pritaTor = corporateWellnessData.getPritaTor();
            } else {
                pritaTor = null;
            }
            // These top-level blocks are optional, and each one is null-checked where it is used
            // below.
            PatientRestResponse.MainGoal mainGoal = patient.getMainGoal();
            PatientRestResponse.AdministrativeDivision administrativeDivision = patient.getAdministrativeDivision();
            // This is kept boxed so that a missing value can be told apart from an explicit false
            // when the default is applied below.
            Boolean emailConfirmed = patient.getEmailConfirmed();
            PatientRestResponse.OnboardingData onboardingData = patient.getOnboardingData();
            PatientRestResponse.MasterPatient masterPatient = patient.getMasterPatient();
            // On update, recordId, createdAt, updatedAt and displayMealAnalysis are never
            // assigned. They keep whatever the cached entity already held.
            entity.name = patient.getName();
            entity.hasFallbackAvatar = patient.getHasFallbackAvatar();
            entity.avatarUrl = patient.getAvatarUrlWithHost();
            entity.processNumber = patient.getProcessNumber();
            entity.address = patient.getAddress();
            entity.phoneNumber = patient.getPhoneNumber();
            entity.email = patient.getEmail();
            // Birthdate and gender use the same parsers as the new-entity branch, so both branches
            // depend on one response format.
            entity.birthdate = LocalDateUtils.parseLocalDate(patient.getBirthdate());
            entity.gender = Gender.fromCode(patient.getGenderId());
            entity.occupation = patient.getOccupation();
            entity.countryOfResidence = patient.getCountryOfResidence();
            entity.zipCode = patient.getZipCode();
            entity.vatIdentifier = patient.getVatIdentifier();
            entity.healthIdentifier = patient.getHealthIdentifier();
            entity.nationalIdentifier = patient.getNationalIdentifier();
            entity.conversationsEnabled = patient.getConversationsEnabled();
            entity.weightRegistrationEnabled = patient.getWeighRegistrationEnabled();
            entity.changeAppointmentStatusEnabled = patient.getChangeAppointmentStatusEnabled();
            entity.privaVexEnabled = patient.getPrivaVexEnabled();
            entity.workplaceId = patient.getWorkplaceId();
            entity.numberOfReviews = patient.getNumberOfReviews();
            // A missing value counts as confirmed. For example, null gives true and Boolean.FALSE
            // gives false.
            entity.emailConfirmed = emailConfirmed != null ? emailConfirmed.booleanValue() : true;
            entity.requiredPatientInfoRestrictionsId = patient.getRequiredPatientInfoRestrictionsId();
            entity.administrativeDivisionName = administrativeDivision != null ? administrativeDivision.getName() : null;
            entity.administrativeDivisionCode = administrativeDivision != null ? administrativeDivision.getCode() : null;
            entity.canReviewProfessional = patient.getCanReviewProfessional();
            entity.companyId = corporateWellnessData != null ? corporateWellnessData.getCompanyId() : null;
            entity.companyCode = corporateWellnessData != null ? corporateWellnessData.getCompanyCode() : null;
            entity.companyName = corporateWellnessData != null ? corporateWellnessData.getCompanyName() : null;
            entity.challengesEnabled = corporateWellnessData != null ? corporateWellnessData.getChallengesEnabled() : null;
            entity.professionalsSearchUrl = corporateWellnessData != null ? corporateWellnessData.getSydaFenUrl() : null;
            entity.companyLogoUrl = companyLogoUrl != null ? companyLogoUrl.getOriginal() : null;
            entity.companyLogoThumbnail16Url = companyLogoUrl != null ? companyLogoUrl.getThumbnail16() : null;
            entity.companyLogoThumbnail32Url = companyLogoUrl != null ? companyLogoUrl.getThumbnail32() : null;
            entity.companyLogoThumbnail64Url = companyLogoUrl != null ? companyLogoUrl.getThumbnail64() : null;
            entity.companyLogoThumbnail128Url = companyLogoUrl != null ? companyLogoUrl.getThumbnail128() : null;
            // Subscription fields are boxed so that a missing MivemexCareCustomer block stores
            // null rather than 0 or false. The same holds for the family, partner, goal and master
            // blocks below.
            entity.subscriptionStatusId = mivemexCareCustomer != null ? Integer.valueOf(mivemexCareCustomer.getSubscriptionStatusId()) : null;
            entity.manageSubscriptionUrl = mivemexCareCustomer != null ? mivemexCareCustomer.getManageSubscriptionUrl() : null;
            // The trial end date goes through LocalDateUtils.parseLocalDate. Next billing and subscription
            // end are parsed as offset date-times. The two groups use different parsers, so their
            // formats cannot be swapped. Each parser is called only when its string is non-null.
            entity.trialEndDate = mivemexCareCustomer != null && mivemexCareCustomer.getTrialEndDate() != null
                    ? LocalDateUtils.parseLocalDate(mivemexCareCustomer.getTrialEndDate())
                    : null;
            entity.nextBillingDate = mivemexCareCustomer != null && mivemexCareCustomer.getNextBilling() != null
                    ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mivemexCareCustomer.getNextBilling()))
                    : null;
            entity.subscriptionEndDate = mivemexCareCustomer != null && mivemexCareCustomer.getSubscriptionEnd() != null
                    ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mivemexCareCustomer.getSubscriptionEnd()))
                    : null;
            entity.recurringSubscription = mivemexCareCustomer != null ? Boolean.valueOf(mivemexCareCustomer.getRecurringSubscription()) : null;
            entity.billingCycleId = mivemexCareCustomer != null ? Integer.valueOf(mivemexCareCustomer.getBillingCycleId()) : null;
            entity.freeAppointmentsLimit = mivemexCareCustomer != null ? mivemexCareCustomer.getFreeAppointmentsLimit() : null;
            entity.freeAppointmentsUsed = mivemexCareCustomer != null ? mivemexCareCustomer.getFreeAppointmentsUsed() : null;
            entity.companyHasFamilyAddon = family != null ? Boolean.valueOf(family.getCompanyHasFamilyAddon()) : null;
            entity.invitedByFamilyMember = family != null ? Boolean.valueOf(family.getInvitedByFamilyMember()) : null;
            entity.hasInvitedFamilyMember = family != null ? Boolean.valueOf(family.getHasInvitedFamilyMembers()) : null;
            entity.inviterName = family != null ? family.getInviterName() : null;
            entity.partnerSubscriptionStatusId = valmeNo != null ? Integer.valueOf(valmeNo.getSubscriptionStatusId()) : null;
            entity.partnerExternalEntityId = valmeNo != null ? Integer.valueOf(valmeNo.getExternalEntityId()) : null;
            entity.partnerExternalEntityName = valmeNo != null ? valmeNo.getExternalEntityName() : null;
            entity.partnerExternalId = valmeNo != null ? valmeNo.getExternalId() : null;
            entity.mainGoalId = mainGoal != null ? Integer.valueOf(mainGoal.getId()) : null;
            entity.mainGoalCodename = mainGoal != null ? mainGoal.getCodename() : null;
            entity.mainGoalName = mainGoal != null ? mainGoal.getName() : null;
            entity.mainGoalCategory = mainGoal != null ? mainGoal.getCategory() : null;
            entity.languageId = onboardingData != null ? onboardingData.getLanguageId() : null;
            // The master patient id is boxed as Long, while the goal and status ids above are
            // boxed as Integer.
            entity.masterPatientId = masterPatient != null ? Long.valueOf(masterPatient.getId()) : null;
            entity.companyAllowsReferrals = pritaTor != null ? Boolean.valueOf(pritaTor.getCompanyAllowsReferrals()) : null;
            // With no pritaTor block this stores referralCount, which is always null, so a missing
            // block clears the referral count as it does the other optional fields.
            entity.numberOfReferrals = pritaTor != null ? pritaTor.getNumberOfReferrals() : referralCount;
            // Returns the cached instance, whose changes stay in memory until someone saves it.
            // sendAvatar passes the result to savePatient before emitting it.
            return entity;
        }
        // Reached only when patientDao.load found no row for the response's patient id.
        PatientRestResponse patientRestResponse = response.getPatient();
        // Fails with the parameter name patientRestResponse if getPatient returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patientRestResponse, "patientRestResponse");
        PatientEntity ent = new PatientEntity();
        // recordId, createdAt and updatedAt are set only here. A cached entity keeps the ones it
        // was first stored with.
        ent.recordId = patientRestResponse.getId();
        // A timestamp string is parsed as an offset date-time and converted with ViewUtils.toDate.
        // A null string skips the parser and leaves the field null.
        String createdAtStr = patientRestResponse.getCreatedAt();
        ((BaseRecord) ent).createdAt = createdAtStr != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(createdAtStr)) : null;
        String updatedAtStr = patientRestResponse.getUpdatedAt();
        ent.updatedAt = updatedAtStr != null ? ViewUtils.toDate(ViewUtils.parseOffsetDateTime(updatedAtStr)) : null;
        ent.name = patientRestResponse.getName();
        ent.avatarUrl = patientRestResponse.getAvatarUrlWithHost();
        ent.processNumber = patientRestResponse.getProcessNumber();
        ent.address = patientRestResponse.getAddress();
        ent.phoneNumber = patientRestResponse.getPhoneNumber();
        ent.email = patientRestResponse.getEmail();
        ent.occupation = patientRestResponse.getOccupation();
        ent.countryOfResidence = patientRestResponse.getCountryOfResidence();
        ent.zipCode = patientRestResponse.getZipCode();
        ent.vatIdentifier = patientRestResponse.getVatIdentifier();
        ent.healthIdentifier = patientRestResponse.getHealthIdentifier();
        ent.nationalIdentifier = patientRestResponse.getNationalIdentifier();
        ent.conversationsEnabled = patientRestResponse.getConversationsEnabled();
        ent.weightRegistrationEnabled = patientRestResponse.getWeighRegistrationEnabled();
        ent.changeAppointmentStatusEnabled = patientRestResponse.getChangeAppointmentStatusEnabled();
        ent.privaVexEnabled = patientRestResponse.getPrivaVexEnabled();
        ent.workplaceId = patientRestResponse.getWorkplaceId();
        ent.numberOfReviews = patientRestResponse.getNumberOfReviews();
        ent.canReviewProfessional = patientRestResponse.getCanReviewProfessional();
        // Each nested block is fetched from the response again for every field, and every fetch is
        // null-checked on its own, so a missing block leaves every field drawn from it null.
        PatientRestResponse.AdministrativeDivision administrativeDivisionByName = patientRestResponse.getAdministrativeDivision();
        ent.administrativeDivisionName = administrativeDivisionByName != null ? administrativeDivisionByName.getName() : null;
        PatientRestResponse.AdministrativeDivision administrativeDivisionByCode = patientRestResponse.getAdministrativeDivision();
        ent.administrativeDivisionCode = administrativeDivisionByCode != null ? administrativeDivisionByCode.getCode() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataById = patientRestResponse.getCorporateWellnessData();
        ent.companyId = corporateWellnessDataById != null ? corporateWellnessDataById.getCompanyId() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataByName = patientRestResponse.getCorporateWellnessData();
        ent.companyName = corporateWellnessDataByName != null ? corporateWellnessDataByName.getCompanyName() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataByOriginalUrl = patientRestResponse.getCorporateWellnessData();
        // Each of the five logo fields reads CompanyLogoUrl through its own null-checked chain.
        // The original goes to companyLogoUrl and each thumbnail size goes to its matching field.
        PatientRestResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl = corporateWellnessDataByOriginalUrl != null ? corporateWellnessDataByOriginalUrl.getCompanyLogoUrl() : null;
        ent.companyLogoUrl = companyLogoUrl != null ? companyLogoUrl.getOriginal() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataById16 = patientRestResponse.getCorporateWellnessData();
        PatientRestResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl16 = corporateWellnessDataById16 != null ? corporateWellnessDataById16.getCompanyLogoUrl() : null;
        ent.companyLogoThumbnail16Url = companyLogoUrl16 != null ? companyLogoUrl16.getThumbnail16() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataById32 = patientRestResponse.getCorporateWellnessData();
        PatientRestResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl32 = corporateWellnessDataById32 != null ? corporateWellnessDataById32.getCompanyLogoUrl() : null;
        ent.companyLogoThumbnail32Url = companyLogoUrl32 != null ? companyLogoUrl32.getThumbnail32() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataById64 = patientRestResponse.getCorporateWellnessData();
        PatientRestResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl64 = corporateWellnessDataById64 != null ? corporateWellnessDataById64.getCompanyLogoUrl() : null;
        ent.companyLogoThumbnail64Url = companyLogoUrl64 != null ? companyLogoUrl64.getThumbnail64() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataById128 = patientRestResponse.getCorporateWellnessData();
        PatientRestResponse.CorporateWellnessData.CompanyLogoUrl companyLogoUrl128 = corporateWellnessDataById128 != null ? corporateWellnessDataById128.getCompanyLogoUrl() : null;
        ent.companyLogoThumbnail128Url = companyLogoUrl128 != null ? companyLogoUrl128.getThumbnail128() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataById1 = patientRestResponse.getCorporateWellnessData();
        ent.challengesEnabled = corporateWellnessDataById1 != null ? corporateWellnessDataById1.getChallengesEnabled() : null;
        PatientRestResponse.CorporateWellnessData corporateWellnessDataById2 = patientRestResponse.getCorporateWellnessData();
        ent.professionalsSearchUrl = corporateWellnessDataById2 != null ? corporateWellnessDataById2.getSydaFenUrl() : null;
        // birthDate and gender are parsed from the raw response values with no null check here,
        // unlike the timestamps above. Any null handling rests on LocalDateUtils.parseLocalDate and
        // Gender.fromCode.
        ent.birthdate = LocalDateUtils.parseLocalDate(patientRestResponse.getBirthdate());
        ent.gender = Gender.fromCode(patientRestResponse.getGenderId());
        ent.hasFallbackAvatar = patientRestResponse.getHasFallbackAvatar();
        ent.displayMealAnalysis = patientRestResponse.getDisplayMealAnalysis();
        return ent;
    }

    /**
     * Uploads the avatar for the signed-in patient; the patient that the server returns is stored
     * and emitted.
     */
    @SuppressWarnings("unchecked")
    public final Maybe<PatientEntity> sendAvatar(MultipartBody.Part avatar) {
        // The avatar part is captured here, and the patient id arrives as the value.
        Single<SinglePatientResponse> upload = observePatientChanges().flatMap(id -> service.uploadAvatar(id, avatar).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()));
        // The order is map the response, wait for savePatient to complete, then emit the same
        // entity, so subscribers see it only after the store step finishes. A failure in mapping
        // or saving becomes the Maybe's error. The result is not empty in practice, because both
        // branches of mapPatientResponse return a non-null entity.
        return upload.flatMapMaybe(response -> Maybe.fromCallable(() -> mapPatientResponse(response)).flatMap(patient -> savePatient(patient).andThen(Maybe.just(patient))).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()));
    }

    /** Fetches the signed-in patient from the server and replaces the stored patient with it. */
    @SuppressWarnings("unchecked")
    public final Single<PatientEntity> sync() {
        // service.get runs on the io scheduler, then observeOn moves the response to
        // Schedulers.single(). So the PatientSyncFunction mapping runs on that one shared thread,
        // not on an io thread. An error from the id lookup, the request or the mapper becomes the
        // Single's error.
        return observePatientChanges().flatMap(id -> service.get(id).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single()).map(new PatientSyncFunction(this, 1)));
    }

    /**
     * Reads the latest professional profile, not a patient row. A null from findLatest makes
     * Maybe.fromCallable complete empty.
     */
    public final Maybe<ProfessionalProfile> loadPatientFromLocal() {
        return Maybe.<ProfessionalProfile>fromCallable(() -> cache.professionalDao.findLatest()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Builds on fetchRemotePatient, so every remote fetch first goes through the stored-patient
     * lookup before reaching callers such as requirePatient and isPatientSynced.
     */
    public final Maybe<PatientEntity> fetchPatient() {
        // This completes empty when there is no account or the account has no patient id. In that
        // case the flatMap below never runs and the result is empty.
        Maybe<Long> source = fetchRemotePatient();
        Function<Long, Maybe<PatientEntity>> function = patientId -> {
            // A stored patient has its email overwritten with the account email when an account
            // exists. Without a stored row, an empty Maybe is returned instead.
            PatientEntity patientEntity = (PatientEntity) cache.patientDao.load(patientId);
            if (patientEntity != null) {
                // The account is read again on every subscription, so the email reflects the
                // account at that moment rather than the stored value.
                UserAccount userAccount = settings.loadAccount();
                if (userAccount != null) {
                    // Only the loaded object is changed. Nothing here writes it back, so the
                    // stored email is unchanged unless a caller saves this entity.
                    patientEntity.email = userAccount.getEmail();
                }
                return Maybe.just(patientEntity);
            }
            return Maybe.empty();
        };
        // subscribeOn moves both the account read in fetchRemotePatient and the DAO load onto the
        // io scheduler.
        return source.flatMap(function).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * No network call is made. The patient id comes from the stored account, and a null return
     * from the callable makes Maybe.fromCallable complete empty.
     */
    public final Maybe<Long> fetchRemotePatient() {
        return Maybe.<Long>fromCallable(() -> {
            UserAccount userAccount = settings.loadAccount();
            // A missing account and an account without a patient id both end in the same empty
            // result, so callers cannot tell the two apart.
            if (userAccount == null || !userAccount.hasPatientId()) {
                return null;
            }
            return userAccount.getPatientId();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Stores each dependency as given with no null checks, so a null argument fails only when a
     * method first uses that field.
     */
    public PatientRepositoryImpl(Context context, PatientService patientService, MivemexDatabase cache, PreferencesStore preferences, ProfessionalService professionalService, MivemexAccountManager settings, OkHttpClient httpClient) {
        this.context = context;
        this.service = patientService;
        this.cache = cache;
        this.preferences = preferences;
        this.professionalService = professionalService;
        this.settings = settings;
        this.httpClient = httpClient;
    }
}
