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

/**
 * Wrapper fields may be null. Primitive flags default to false, or 0 for syncVersion.
 */
public final class PatientEntity extends BaseRecord {
    public Gender gender;
    public String insuranceNumber;
    public String photoUrl;
    public String taxNumber;
    public Long professionalId;
    public String notes;
    public String observations;
    public Integer mealsPerDay;
    public Double height;
    public Long planId;
    public Double weight;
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
    public Boolean emailConfirmed;
    public String phoneNumber;
    public String language;
    public String currency;
    public String heightUnit;
    public String weightUnit;
    public String energyUnit;
    public String volumeUnit;
    public Boolean pregnant;
    public String referralCode;
    public Integer accountTypeId;
    public String subscriptionPlan;
    public LocalDate subscriptionEndDate;
    public Boolean subscriptionActive;
    public int syncVersion;
    public String externalId;
    public String companyName;
    public Date lastLoginAt;
    public Date lastSyncAt;
    public Boolean hasPassword;
    public Integer waterGoal;
    public Integer thresholdLimit;
    public String firstName;
    public Integer currentCount;
    public String lastName;
    public Integer stepsGoal;
    public String email;
    public Boolean marketingConsent;
    public String address;
    public Boolean createdAt;
    public String city;
    public Boolean dataSharingConsent;
    public String zipCode;
    public String companyLogoUrl;
    public String country;
    public Integer companyId;
    public String nationality;
    public Integer programId;
    public String occupation;
    public String programName;
    public LocalDate birthDate;
    public Integer programDuration;
    public boolean isNew;
    public Integer accountTypeCode;
    public String addressLine1;
    public String addressLine2;
    public Integer age;
    public byte[] avatarBytes;
    public Long birthYear;
    public String clinicCode;
    public String code;
    public Long countryId;
    public Date createdAt2;
    public Integer dailyGoal;
    public LocalDate dateOfBirth;
    public String description;
    public String emergencyContact;
    public boolean hasConsent;
    public Integer heartRate;
    public String id;
    public boolean isActive;
    public Boolean isArchived;
    public boolean isDeleted;
    public Boolean isFavorite;
    public Boolean isHidden;
    public Boolean isInsured;
    public boolean isMale;
    public Boolean isPinned;
    public boolean isPremium;
    public Boolean isReferred;
    public Boolean isShared;
    public boolean isSynced;
    public Boolean isTrial;
    public boolean isVerified;
    public String label;
    public String lastNameSuffix;
    public Integer maritalStatus;
    public String middleName;
    public String mobileNumber;
    public Long organizationId;
    public String partnerExternalId;
    public Long patientId;
    public String postalCode;
    public Integer rank;
    public String referralSource;
    public String serverId;
    public Integer sessionCount;
    public Integer sortOrder;
    public String status;
    public String title;
    public String token;
    public Date updatedAt4;
    public String uuid;
    public int version;
    public Integer visitCount;
    public Integer weeklyGoal;

    public PatientEntity() {
        super();
        // Only this constructor marks the record as new. The id constructor leaves isNew false.
        isNew = true;
    }

    public PatientEntity(Long id, Date createdAt, Date updateAt) {
        super(id, createdAt, updateAt);
    }

    @Deprecated
    public static PatientEntity getCurrentPatient(Context context) {
        Application application = (Application) context.getApplicationContext();
        // The stored patient is cached on the application
        if (application.patientLocalDatabase == null) {
            // A null result is not cached. With no stored patient, the table is queried again on
            // every call.
            List list = application.getSession().patientDao.loadAll();
            application.patientLocalDatabase = list.size() > 0 ? (PatientEntity) list.get(0) : null;
        }
        return application.patientLocalDatabase;
    }

    public final AccountType getAccountType() {
        // If either check holds, the type is B2B2C when accountTypeId is set and B2B otherwise. If
        // neither holds, it is SAAS. A null createdAt counts as false.
        return ((this.phoneNumber != null && !this.phoneNumber.isEmpty()) || Boolean.TRUE.equals(this.createdAt)) ? this.accountTypeId != null ? AccountType.B2B2C : AccountType.B2B : AccountType.SAAS;
    }

    public final AccountTier findAccountTypeByCode() {
        Integer accountTypeId = this.accountTypeId;
        if (accountTypeId != null) {
            // Unboxing happens only after the null check. The first tier with a matching code
            // wins. The result is null when the id is missing or no tier matches.
            int code = accountTypeId;
            Iterator it = AccountTier.getEntries().iterator();
            while (it.hasNext()) {
                AccountTier accountTier = (AccountTier) it.next();
                if (accountTier.code == code) {
                    return accountTier;
                }
            }
        }
        return null;
    }

    public final boolean hasReachedThreshold() {
        Integer maxClientAccount = this.thresholdLimit;
        // A missing limit or count gives false. Equal values count as reached, for example 5 of 5.
        return maxClientAccount != null && this.currentCount != null && this.currentCount.intValue() >= maxClientAccount.intValue();
    }

    public final boolean isB2b2cAccount() {
        return getAccountType() == AccountType.B2B2C;
    }

    /**
     * True for both business types, so only SAAS gives false.
     */
    public final boolean isBusinessAccount() {
        AccountType that = getAccountType();
        return that == AccountType.B2B || that == AccountType.B2B2C;
    }
}
