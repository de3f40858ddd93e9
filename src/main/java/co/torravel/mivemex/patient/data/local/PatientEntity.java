/*
 * Local record of a patient's profile, account, subscription and feature data, kept in a table
 * read through the session's patientDao. getCurrentPatient loads the first stored row once and
 * caches it on the Application, so later calls reuse that object. The account helpers derive
 * everything from three fields: companyName and the createdAt flag choose between business and
 * SAAS, subscriptionStatusId splits B2B2C from B2B and is matched against AccountTier codes.
 * hasReachedThreshold compares freeAppointmentsUsed with freeAppointmentsLimit.
 */
package co.torravel.mivemex.patient.data.local;

import android.content.Context;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.enums.Gender;

import account.AccountType;

import co.torravel.mivemex.patient.domain.AccountTier;

import java.time.LocalDate;

import java.util.List;
import java.util.Date;
import java.util.Iterator;

import app.shared.BaseRecord;

public final class PatientEntity extends BaseRecord {
    public Gender gender;
    public String insuranceNumber;
    public String photoUrl;
    public String taxNumber;
    public Long professionalId;
    public String administrativeDivisionName;
    public String observations;
    public Integer mealsPerDay;
    public Double recommendedDailyEnergyExpenditure;
    public Long planId;
    public Double basalMetabolicRate;
    public Boolean chatEnabled;
    public Integer activityLevel;
    public Integer badgeCount;
    public String timezone;
    public String theme;
    public boolean notificationsEnabled;
    public byte[] photo;
    public boolean hasMealPlan;
    public boolean hasDiary;
    public boolean hasMessaging;
    public boolean hasGoals;
    public boolean hasMeasurements;
    public Integer unreadMessages;
    public boolean termsAccepted;
    public Long clinicId;
    public Integer workplaceCount;
    /**
     * A non-empty value makes getAccountType return a business type.
     */
    public String companyName;
    public String manageSubscriptionUrl;
    public String currency;
    public String heightUnit;
    public String weightUnit;
    public String energyUnit;
    public String volumeUnit;
    public Boolean pregnant;
    public String referralCode;
    /**
     * Decides B2B2C versus B2B in getAccountType, and is matched against AccountTier codes in
     * findAccountTypeByCode.
     */
    public Integer subscriptionStatusId;
    public String subscriptionPlan;
    public Boolean subscriptionActive;
    public int syncVersion;
    public String phoneNumber;
    public Date lastLoginAt;
    public Date lastSyncAt;
    public Boolean hasPassword;
    public Integer waterGoal;
    /**
     * Read together with freeAppointmentsUsed in hasReachedThreshold; a null in either field makes
     * that check false.
     */
    public Integer freeAppointmentsLimit;
    public String occupation;
    public Integer freeAppointmentsUsed;
    public String countryOfResidence;
    public Integer stepsGoal;
    public String avatarUrl;
    public Boolean marketingConsent;
    /**
     * getAccountType reads this as a flag: TRUE has the same effect there as a non-empty
     * companyName.
     */
    public Boolean createdAt;
    public String companyLogoThumbnail32Url;
    public Boolean dataSharingConsent;
    public String companyLogoThumbnail128Url;
    public String partnerExternalId;
    public Integer programId;
    public String professionalsSearchUrl;
    public String programName;
    public LocalDate birthdate;
    public Integer programDuration;
    public boolean emailConfirmed;
    public Integer languageId;
    public String companyLogoUrl;
    public String companyLogoThumbnail16Url;
    public Integer basalMetabolicRateUnitId;
    public byte[] avatar;
    public Long workplaceId;
    public String partnerExternalEntityName;
    public String email;
    public Long countryId;
    public Date nextBillingDate;
    public Integer partnerExternalEntityId;
    public LocalDate trialEndDate;
    public String healthIdentifier;
    public String inviterName;
    public boolean conversationsEnabled;
    public Integer externalEntityId;
    public String name;
    public boolean privaVexEnabled;
    public Boolean companyAllowsReferrals;
    public boolean displayMealAnalysis;
    public Boolean canReviewProfessional;
    public Boolean hasInvitedFamilyMember;
    public Boolean challengesEnabled;
    public boolean hasFallbackAvatar;
    public Boolean companyHasFamilyAddon;
    public boolean weightRegistrationEnabled;
    public Boolean hasPendingRequests;
    public Boolean invitedByFamilyMember;
    public boolean isPrivacyPolicyAccepted;
    public Boolean recurringSubscription;
    public boolean changeAppointmentStatusEnabled;
    public String nationalIdentifier;
    public String mainGoalName;
    public Integer numberOfReferrals;
    public String mainGoalCodename;
    public String companyCode;
    public Long masterPatientId;
    public Long patientId;
    public String companyLogoThumbnail64Url;
    public Integer billingCycleId;
    public String administrativeDivisionCode;
    public String address;
    public Integer numberOfReviews;
    public Integer companyId;
    public String vatIdentifier;
    public String mainGoalCategory;
    public String zipCode;
    public Date subscriptionEndDate;
    public String processNumber;
    public int requiredPatientInfoRestrictionsId;
    public Integer mainGoalId;
    public Integer partnerSubscriptionStatusId;

    public PatientEntity() {
        super();
        // Only this constructor sets emailConfirmed. The id constructor leaves it false.
        emailConfirmed = true;
    }

    /**
     * Passes the id and both dates to BaseRecord; every field declared here keeps its Java
     * default.
     */
    public PatientEntity(Long id, Date createdAt, Date updateAt) {
        super(id, createdAt, updateAt);
    }

    @Deprecated
    public static PatientEntity getCurrentPatient(Context context) {
        Application application = (Application) context.getApplicationContext();
        // The stored patient is cached on the application
        if (application.patientLocalDatabase == null) {
            // An empty table leaves the cache null, so the next call queries the database again.
            List list = application.getSession().patientDao.loadAll();
            // Only the first loaded row is used; any further rows are ignored.
            application.patientLocalDatabase = list.size() > 0 ? (PatientEntity) list.get(0) : null;
        }
        return application.patientLocalDatabase;
    }

    /**
     * Example: companyName "" with createdAt null gives SAAS; companyName "Acme" with
     * subscriptionStatusId 4 gives B2B2C; the same with subscriptionStatusId null gives B2B.
     */
    public final AccountType getAccountType() {
        // If either check holds, the type is B2B2C when subscriptionStatusId is set and B2B otherwise. If
        // neither holds, it is SAAS. A null createdAt counts as false.
        return ((this.companyName != null && !this.companyName.isEmpty()) || Boolean.TRUE.equals(this.createdAt)) ? this.subscriptionStatusId != null ? AccountType.B2B2C : AccountType.B2B : AccountType.SAAS;
    }

    public final AccountTier findAccountTypeByCode() {
        Integer accountTypeId = this.subscriptionStatusId;
        if (accountTypeId != null) {
            int code = accountTypeId;
            // Linear search over every AccountTier entry, returning the first whose code equals
            // the status id.
            Iterator it = AccountTier.getEntries().iterator();
            while (it.hasNext()) {
                AccountTier accountTier = (AccountTier) it.next();
                if (accountTier.code == code) {
                    return accountTier;
                }
            }
        }
        // Reached when subscriptionStatusId is null or no tier has a matching code.
        return null;
    }

    public final boolean hasReachedThreshold() {
        Integer maxClientAccount = this.freeAppointmentsLimit;
        // Example: limit 2 and used 2 gives true, used 1 gives false; a limit of 0 is already
        // reached at 0 used.
        return maxClientAccount != null && this.freeAppointmentsUsed != null && this.freeAppointmentsUsed.intValue() >= maxClientAccount.intValue();
    }

    public final boolean isB2b2cAccount() {
        // SAAS and B2B both give false.
        return getAccountType() == AccountType.B2B2C;
    }

    public final boolean isBusinessAccount() {
        AccountType that = getAccountType();
        // True for both company-backed types; only SAAS gives false.
        return that == AccountType.B2B || that == AccountType.B2B2C;
    }
}
