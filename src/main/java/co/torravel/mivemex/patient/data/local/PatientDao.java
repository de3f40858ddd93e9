/*
 * Converts between PatientEntity objects and rows of the PATIENT table for greenDAO's AbstractDao.
 * Writes go through bindValues, which clears a statement and fills bind indices 1 to 73. Reads go
 * through readEntity, which pulls cursor indices 0 to 72, builds a new PatientEntity and assigns
 * its fields; the in-place readEntity reuses that result and copies it onto an existing object by
 * reflection. The row key is recordId, which updateKeyAfterInsert fills from the SQLite row id and
 * getKey, readKey and hasKey read back. java.util.Date values are stored as epoch milliseconds,
 * LocalDate values through LocalDateUtils and CursorDates, and flags as 0 or 1.
 */
package co.torravel.mivemex.patient.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import co.torravel.mivemex.enums.Gender;
import app.android.CursorDates;
import app.lambdas.LocalDateUtils;
import java.time.LocalDate;
import java.util.Date;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import app.shared.BaseRecord;
import app.database2.MivemexDatabase;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps PatientEntity to and from one row of the PATIENT table, which has 73 columns. A column's
 * position is shared by three places: its Properties ordinal, its 0-based cursor index in readEntity, and
 * its 1-based bind index in bindValues, which is always the ordinal plus one. Adding, removing or
 * moving a column means changing all three together, in the same order as the table.
 */
public final class PatientDao extends AbstractDao<PatientEntity, Long>
{
    /**
     * Name of the table whose columns the Properties class lists.
     */
    public static final String TABLENAME = "PATIENT";
    /**
     * attachEntity hands whatever this field holds to each patient it attaches, as that patient's
     * links.
     */
    public MivemexDatabase daoSession;

    /**
     * Called after an insert with the new SQLite row id. Storing it in recordId makes hasKey true
     * and lets getKey find the row afterwards; for example, an insert that yields row 42 leaves
     * recordId 42 and returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(PatientEntity entity, long rowId)
    {
        ((PatientEntity) entity).recordId = rowId;
        return rowId;
    }

    /**
     * Ties a loaded or inserted patient to the session held in daoSession. readEntity never sets
     * links, so a patient built from a row gets its links only here.
     */
    @Override
    public final void attachEntity(PatientEntity entity)
    {
        ((PatientEntity) entity).links = daoSession;
    }

    /**
     * Binds each field at its column's 1-based index. Nullable fields are bound only when
     * non-null, so after clearBindings a skipped index stays NULL. Primitive booleans become 1 or
     * 0, Date values their getTime milliseconds, and Double, Integer and Long values their numeric
     * value.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PatientEntity entity)
    {
        PatientEntity patient = (PatientEntity) entity;
        // A reused statement would otherwise keep the previous patient's value at any index
        // skipped below, and write it into this row instead of NULL.
        stmt.clearBindings();
        // Bind index 1 is the _id key column, Properties.Id at ordinal 0.
        stmt.bindLong(1, patient.recordId);
        // Local names in this method don't follow the fields they hold. Go by the field on the
        // right; for example, id holds name and goes to index 2, which is ordinal 1, NAME.
        String id = patient.name;
        if (id != null)
        {
            stmt.bindString(2, id);
        }
        // occupation goes to index 3 and is read back at cursor 2 into a local called firstName.
        String firstName = patient.occupation;
        if (firstName != null)
        {
            stmt.bindString(3, firstName);
        }
        // Gender is stored as its int code at index 4. readEntity reads that code at cursor 3 and
        // turns it back into the enum through Gender.fromCode.
        stmt.bindLong(4, patient.gender.code);
        LocalDate birthDate = patient.birthdate;
        if (birthDate != null)
        {
            // The LocalDate is stored as a long via LocalDateUtils and read back through
            // CursorDates.readDate. The two conversions must stay in step, or dates shift on
            // reload. The same pairing is used at column 44.
            stmt.bindLong(5, LocalDateUtils.toEpochMillis(birthDate));
        }
        // countryOfResidence goes to index 6 (ordinal 5). Both readers take it from cursor 5 into
        // a local called lastName.
        String lastName = patient.countryOfResidence;
        if (lastName != null)
        {
            stmt.bindString(6, lastName);
        }
        String serverId = patient.address;
        if (serverId != null)
        {
            stmt.bindString(7, serverId);
        }
        String token = patient.zipCode;
        if (token != null)
        {
            stmt.bindString(8, token);
        }
        // phoneNumber and email take indices 9 and 10. Each string column here is written only
        // when non-null and read back with an isNull guard, so null strings survive a round trip.
        String externalId = patient.phoneNumber;
        if (externalId != null)
        {
            stmt.bindString(9, externalId);
        }
        String code = patient.email;
        if (code != null)
        {
            stmt.bindString(10, code);
        }
        // processNumber, vatIdentifier, nationalIdentifier and healthIdentifier fill indices 11 to
        // 14, in that order.
        String uuid = patient.processNumber;
        if (uuid != null)
        {
            stmt.bindString(11, uuid);
        }
        String status = patient.vatIdentifier;
        if (status != null)
        {
            stmt.bindString(12, status);
        }
        String label = patient.nationalIdentifier;
        if (label != null)
        {
            stmt.bindString(13, label);
        }
        String conversationContactId = patient.healthIdentifier;
        if (conversationContactId != null)
        {
            stmt.bindString(14, conversationContactId);
        }
        // workplaceId is a Long bound as is at index 15 (ordinal 14). It is unrelated to the
        // Integer languageId field bound at index 69.
        Long languageId = patient.workplaceId;
        if (languageId != null)
        {
            stmt.bindLong(15, languageId);
        }
        // avatarUrl is bound with no null check. The reader takes column 15 without isNull as well, so
        // this column is written assuming it always holds a value.
        stmt.bindString(16, patient.avatarUrl);
        // The avatar bytes go in as a BLOB at index 17 and come back through getBlob at cursor 16.
        byte[] experienceId = patient.avatar;
        if (experienceId != null)
        {
            stmt.bindBlob(17, experienceId);
        }
        // Indices 18 to 21 hold four primitive flags that are always bound, true as 1 and false as
        // 0, so this method never leaves NULL in those columns.
        boolean responsibleId = patient.conversationsEnabled;
        // Constant 0, used only as the false value when companyAllowsReferrals is bound at index
        // 71.
        long skinTypeId = 0;
        stmt.bindLong(18, responsibleId ? 1 : 0);
        stmt.bindLong(19, patient.weightRegistrationEnabled ? 1 : 0);
        stmt.bindLong(20, patient.changeAppointmentStatusEnabled ? 1 : 0);
        stmt.bindLong(21, patient.privaVexEnabled ? 1 : 0);
        // Nullable Double fields go through bindDouble. A null leaves the index NULL, which
        // readEntity turns back into null through isNull.
        Double localityId = patient.recommendedDailyEnergyExpenditure;
        if (localityId != null)
        {
            stmt.bindDouble(22, localityId);
        }
        Double langId = patient.basalMetabolicRate;
        if (langId != null)
        {
            stmt.bindDouble(23, langId);
        }
        // Integer values are widened to long by bindLong and read back with getInt. A value that
        // fits an int, for example 7, comes back unchanged.
        Integer city = patient.basalMetabolicRateUnitId;
        if (city != null)
        {
            stmt.bindLong(24, city);
        }
        Integer weightUnitSwitchEnabled = patient.externalEntityId;
        if (weightUnitSwitchEnabled != null)
        {
            stmt.bindLong(25, weightUnitSwitchEnabled);
        }
        // isPrivacyPolicyAccepted is primitive, so index 26 always holds 0 or 1.
        stmt.bindLong(26, patient.isPrivacyPolicyAccepted ? 1 : 0);
        // createdAt is declared on BaseRecord, hence the cast. A Date is stored as epoch
        // milliseconds: a Date whose getTime is 1500 binds 1500, and readEntity rebuilds it as new
        // Date(1500).
        Date createdAt = ((BaseRecord) patient).createdAt;
        if (createdAt != null)
        {
            stmt.bindLong(27, createdAt.getTime());
        }
        Date billingProviderId = patient.updatedAt;
        if (billingProviderId != null)
        {
            stmt.bindLong(28, billingProviderId.getTime());
        }
        // hasFallbackAvatar and displayMealAnalysis are primitive flags, always bound as 0 or 1 at
        // indices 29 and 30.
        stmt.bindLong(29, patient.hasFallbackAvatar ? 1 : 0);
        stmt.bindLong(30, patient.displayMealAnalysis ? 1 : 0);
        // countryId is a Long at index 31. numberOfReviews follows as an Integer at 32.
        Long contactTitleId = patient.countryId;
        if (contactTitleId != null)
        {
            stmt.bindLong(31, contactTitleId);
        }
        Integer albumsEnabled = patient.numberOfReviews;
        if (albumsEnabled != null)
        {
            stmt.bindLong(32, albumsEnabled);
        }
        // Boolean fields here are nullable: true binds 1, false binds 0, and null binds nothing.
        // readEntity maps NULL back to null and any nonzero value to true, so all three states
        // survive a round trip.
        Boolean condensedCloseEnabled = patient.canReviewProfessional;
        if (condensedCloseEnabled != null)
        {
            stmt.bindLong(33, condensedCloseEnabled ? 1 : 0);
        }
        String currency = patient.companyName;
        if (currency != null)
        {
            stmt.bindString(34, currency);
        }
        // companyLogoUrl and the four thumbnail URLs take indices 35 to 39, in the same order as
        // ordinals 34 to 38.
        String billingCountryCode = patient.companyLogoUrl;
        if (billingCountryCode != null)
        {
            stmt.bindString(35, billingCountryCode);
        }
        String color = patient.companyLogoThumbnail16Url;
        if (color != null)
        {
            stmt.bindString(36, color);
        }
        String baseUrl = patient.companyLogoThumbnail32Url;
        if (baseUrl != null)
        {
            stmt.bindString(37, baseUrl);
        }
        String chatGlobalCardLogoUrl = patient.companyLogoThumbnail64Url;
        if (chatGlobalCardLogoUrl != null)
        {
            stmt.bindString(38, chatGlobalCardLogoUrl);
        }
        String chatGlobalCardLogoFullUrl = patient.companyLogoThumbnail128Url;
        if (chatGlobalCardLogoFullUrl != null)
        {
            stmt.bindString(39, chatGlobalCardLogoFullUrl);
        }
        Boolean chatGlobalCardHeaderEnabled = patient.challengesEnabled;
        if (chatGlobalCardHeaderEnabled != null)
        {
            stmt.bindLong(40, chatGlobalCardHeaderEnabled ? 1 : 0);
        }
        // professionalsSearchUrl, subscriptionStatusId and manageSubscriptionUrl fill indices 41
        // to 43, between the challengesEnabled flag and the LocalDate at 44.
        String favoritePlanId = patient.professionalsSearchUrl;
        if (favoritePlanId != null)
        {
            stmt.bindString(41, favoritePlanId);
        }
        Integer notificationsUnreadCount = patient.subscriptionStatusId;
        if (notificationsUnreadCount != null)
        {
            stmt.bindLong(42, notificationsUnreadCount);
        }
        String globalAnnouncement = patient.manageSubscriptionUrl;
        if (globalAnnouncement != null)
        {
            stmt.bindString(43, globalAnnouncement);
        }
        LocalDate dateOfBirth = patient.trialEndDate;
        if (dateOfBirth != null)
        {
            stmt.bindLong(44, LocalDateUtils.toEpochMillis(dateOfBirth));
        }
        Boolean isSalesSubscription = patient.hasPendingRequests;
        if (isSalesSubscription != null)
        {
            stmt.bindLong(45, isSalesSubscription ? 1 : 0);
        }
        // nextBillingDate and subscriptionEndDate are java.util.Date. Like createdAt, they are
        // stored as getTime milliseconds, not through the LocalDate conversion used at index 44.
        Date salesSubscriptionEndDate = patient.nextBillingDate;
        if (salesSubscriptionEndDate != null)
        {
            stmt.bindLong(46, salesSubscriptionEndDate.getTime());
        }
        Date dietitianRestriction = patient.subscriptionEndDate;
        if (dietitianRestriction != null)
        {
            stmt.bindLong(47, dietitianRestriction.getTime());
        }
        Boolean demoPatient = patient.recurringSubscription;
        if (demoPatient != null)
        {
            stmt.bindLong(48, demoPatient ? 1 : 0);
        }
        // billingCycleId, freeAppointmentsLimit and freeAppointmentsUsed take indices 49 to 51.
        // readEntity reads them back from cursors 48 to 50 into locals with unrelated names.
        Integer dietitianRating = patient.billingCycleId;
        if (dietitianRating != null)
        {
            stmt.bindLong(49, dietitianRating);
        }
        Integer numberOfDietitians = patient.freeAppointmentsLimit;
        if (numberOfDietitians != null)
        {
            stmt.bindLong(50, numberOfDietitians);
        }
        Integer newModuleLabelText = patient.freeAppointmentsUsed;
        if (newModuleLabelText != null)
        {
            stmt.bindLong(51, newModuleLabelText);
        }
        // Three nullable family flags follow at indices 52 to 54, each written as 1, 0 or left
        // NULL.
        Boolean newPlanLabelEnabled = patient.companyHasFamilyAddon;
        if (newPlanLabelEnabled != null)
        {
            stmt.bindLong(52, newPlanLabelEnabled ? 1 : 0);
        }
        Boolean newPlanLabelFilterEnabled = patient.invitedByFamilyMember;
        if (newPlanLabelFilterEnabled != null)
        {
            stmt.bindLong(53, newPlanLabelFilterEnabled ? 1 : 0);
        }
        Boolean showGratuitousConsultationToPatient = patient.hasInvitedFamilyMember;
        if (showGratuitousConsultationToPatient != null)
        {
            stmt.bindLong(54, showGratuitousConsultationToPatient ? 1 : 0);
        }
        String paidConsultationAutomaticBody = patient.inviterName;
        if (paidConsultationAutomaticBody != null)
        {
            stmt.bindString(55, paidConsultationAutomaticBody);
        }
        // partnerSubscriptionStatusId, partnerExternalEntityId, companyId and mainGoalId take
        // indices 56 to 59 as nullable Integers.
        Integer availableConsultationCredits = patient.partnerSubscriptionStatusId;
        if (availableConsultationCredits != null)
        {
            stmt.bindLong(56, availableConsultationCredits);
        }
        Integer selectedPlanId = patient.partnerExternalEntityId;
        if (selectedPlanId != null)
        {
            stmt.bindLong(57, selectedPlanId);
        }
        Integer lastAccessId = patient.companyId;
        if (lastAccessId != null)
        {
            stmt.bindLong(58, lastAccessId);
        }
        Integer planUnavailableId = patient.mainGoalId;
        if (planUnavailableId != null)
        {
            stmt.bindLong(59, planUnavailableId);
        }
        // mainGoalCodename, mainGoalName and mainGoalCategory take indices 60 to 62, then
        // companyCode at 63 and partnerExternalEntityName at 64.
        String coreCode = patient.mainGoalCodename;
        if (coreCode != null)
        {
            stmt.bindString(60, coreCode);
        }
        String globalCoreCode = patient.mainGoalName;
        if (globalCoreCode != null)
        {
            stmt.bindString(61, globalCoreCode);
        }
        String paidConsultationLimit = patient.mainGoalCategory;
        if (paidConsultationLimit != null)
        {
            stmt.bindString(62, paidConsultationLimit);
        }
        String paidConsultationUsageLimits = patient.companyCode;
        if (paidConsultationUsageLimits != null)
        {
            stmt.bindString(63, paidConsultationUsageLimits);
        }
        String familyAddonString = patient.partnerExternalEntityName;
        if (familyAddonString != null)
        {
            stmt.bindString(64, familyAddonString);
        }
        // emailConfirmed is primitive and always stored as 0 or 1, even though the reader also accepts NULL
        // at this column.
        stmt.bindLong(65, patient.emailConfirmed ? 1 : 0);
        // requiredPatientInfoRestrictionsId is a primitive int widened to long and always bound. The reader takes column 65
        // back with getInt and no null check.
        stmt.bindLong(66, patient.requiredPatientInfoRestrictionsId);
        // administrativeDivisionName and administrativeDivisionCode take indices 67 and 68.
        String enterpriseErrorText = patient.administrativeDivisionName;
        if (enterpriseErrorText != null)
        {
            stmt.bindString(67, enterpriseErrorText);
        }
        String cmsPlanId = patient.administrativeDivisionCode;
        if (cmsPlanId != null)
        {
            stmt.bindString(68, cmsPlanId);
        }
        // This is the Integer field languageId at index 69. The Long local named languageId near
        // the top of this method holds workplaceId.
        Integer nutritionAppId = patient.languageId;
        if (nutritionAppId != null)
        {
            stmt.bindLong(69, nutritionAppId);
        }
        // masterPatientId is a Long at index 70, read back with getLong at cursor 69.
        Long nutritionAppWebsiteUrl = patient.masterPatientId;
        if (nutritionAppWebsiteUrl != null)
        {
            stmt.bindLong(70, nutritionAppWebsiteUrl);
        }
        // Because skinTypeId is 0, false binds 0 and true binds 1, the same as every other Boolean
        // here.
        Boolean isLastAccessDentistName = patient.companyAllowsReferrals;
        if (isLastAccessDentistName != null)
        {
            stmt.bindLong(71, isLastAccessDentistName ? 1 : skinTypeId);
        }
        Integer dailyMealCounterText = patient.numberOfReferrals;
        if (dailyMealCounterText != null)
        {
            stmt.bindLong(72, dailyMealCounterText);
        }
        // Index 73 is the last column (ordinal 72). A new column would take bind index 74 here,
        // cursor 73 in readEntity and ordinal 73 in Properties.
        String refreshToken = patient.partnerExternalId;
        if (refreshToken != null)
        {
            stmt.bindString(73, refreshToken);
        }
    }

    /**
     * Returns null for a null entity, and otherwise recordId, which stays null until it is set or
     * filled by updateKeyAfterInsert.
     */
    @Override
    public final Long getKey(PatientEntity entity)
    {
        BaseRecord patient = (PatientEntity) entity;
        return patient != null ? patient.recordId : null;
    }

    /**
     * Reads cursor indices 0 to 72 at fixed positions. Nullable columns are guarded by isNull so
     * that NULL becomes null, and primitive flags use getShort != 0. It then builds the entity
     * with its key and two timestamps and assigns every other field.
     */
    @Override
    public final PatientEntity readEntity(Cursor cursor, int offset)
    {
        // Cursor 0 is the _id column. It is read with getLong and no isNull check, then boxed into
        // the Long key.
        Long recordId = cursor.getLong(0);
        // Local names below mostly don't match the column they read; the index is what counts. For
        // example, code holds cursor 9, the EMAIL column, and is later assigned to email.
        String id = cursor.isNull(1) ? null : cursor.getString(1);
        String firstName = cursor.isNull(2) ? null : cursor.getString(2);
        // Gender stays a nullable Integer here, so a NULL column reaches Gender.fromCode as null
        // rather than 0.
        Integer gender = cursor.isNull(3) ? null : cursor.getInt(3);
        // Column 4 is read through the same helper as column 43, which both hold LocalDate values
        // written by LocalDateUtils.toEpochMillis.
        LocalDate birthDate = CursorDates.readDate(cursor, 0, 4);
        String lastName = cursor.isNull(5) ? null : cursor.getString(5);
        String serverId = cursor.isNull(6) ? null : cursor.getString(6);
        String token = cursor.isNull(7) ? null : cursor.getString(7);
        String externalId = cursor.isNull(8) ? null : cursor.getString(8);
        String code = cursor.isNull(9) ? null : cursor.getString(9);
        String uuid = cursor.isNull(10) ? null : cursor.getString(10);
        String status = cursor.isNull(11) ? null : cursor.getString(11);
        String label = cursor.isNull(12) ? null : cursor.getString(12);
        String conversationContactId = cursor.isNull(13) ? null : cursor.getString(13);
        // Cursor 14 is workplaceId, read as a Long despite the local's name.
        Long languageId = cursor.isNull(14) ? null : cursor.getLong(14);
        // avatarUrl is read without an isNull check, mirroring the unchecked bindString in bindValues.
        String email = cursor.getString(15);
        byte[] experienceId = cursor.isNull(16) ? null : cursor.getBlob(16);
        // Cursors 17 to 20 are the primitive flags that bindValues always writes as 0 or 1. Any
        // nonzero value reads as true.
        boolean responsibleId = cursor.getShort(17) != 0;
        boolean skinTypeId = cursor.getShort(18) != 0;
        boolean dentistNameLocalityId = cursor.getShort(19) != 0;
        boolean localityId = cursor.getShort(20) != 0;
        // The names are swapped relative to the values: langId holds cursor 21
        // (recommendedDailyEnergyExpenditure) and city holds cursor 22 (basalMetabolicRate). The
        // assignments below use them that way.
        Double langId = cursor.isNull(21) ? null : cursor.getDouble(21);
        Double city = cursor.isNull(22) ? null : cursor.getDouble(22);
        Integer weightUnitSwitchEnabled = cursor.isNull(23) ? null : cursor.getInt(23);
        Integer showGratuitousConsultationToPatient = cursor.isNull(24) ? null : cursor.getInt(24);
        boolean paidConsultationAutomaticBody = cursor.getShort(25) != 0;
        // Cursors 26 and 27 become Dates from stored milliseconds. A NULL gives null, not a Date
        // at 0.
        Date availableConsultationCredits = cursor.isNull(26) ? null : new Date(cursor.getLong(26));
        Date selectedPlanId = cursor.isNull(27) ? null : new Date(cursor.getLong(27));
        boolean nutritionAppId = cursor.getShort(28) != 0;
        boolean nutritionAppWebsiteUrl = cursor.getShort(29) != 0;
        Long isLastAccessDentistName = cursor.isNull(30) ? null : cursor.getLong(30);
        Integer lastAccessId = cursor.isNull(31) ? null : cursor.getInt(31);
        // Nullable Boolean: NULL gives null, and otherwise a nonzero value is true; for example, a
        // stored 0 gives false.
        Boolean cmsPlanId = cursor.isNull(32) ? null : cursor.getShort(32) != 0;
        // Cursors 33 to 38 are companyName and the five company logo URLs. For example,
        // refreshToken holds companyLogoUrl from cursor 34.
        String nutritionAppWebsiteUrl2 = cursor.isNull(33) ? null : cursor.getString(33);
        String refreshToken = cursor.isNull(34) ? null : cursor.getString(34);
        String newPlanLabelEnabled = cursor.isNull(35) ? null : cursor.getString(35);
        String newPlanLabelFilterEnabled = cursor.isNull(36) ? null : cursor.getString(36);
        String newModuleLabelText = cursor.isNull(37) ? null : cursor.getString(37);
        String dailyMealCounterText = cursor.isNull(38) ? null : cursor.getString(38);
        Boolean showGratuitousConsultationToDietitian = cursor.isNull(39) ? null : cursor.getShort(39) != 0;
        String paidConsultationBody = cursor.isNull(40) ? null : cursor.getString(40);
        Integer dailyMealFrequency = cursor.isNull(41) ? null : cursor.getInt(41);
        String conversationContact = cursor.isNull(42) ? null : cursor.getString(42);
        // conversationMessage holds trialEndDate, read from cursor 43.
        LocalDate conversationMessage = CursorDates.readDate(cursor, 0, 43);
        Boolean plansLastSyncAt = cursor.isNull(44) ? null : cursor.getShort(44) != 0;
        // Cursors 45 and 46 are plain Dates, nextBillingDate and subscriptionEndDate, unlike the
        // LocalDate at 43.
        Date plansDetailLastSyncAt = cursor.isNull(45) ? null : new Date(cursor.getLong(45));
        Date selectedPlanTemplateId = cursor.isNull(46) ? null : new Date(cursor.getLong(46));
        Boolean planDetailUnavailableId = cursor.isNull(47) ? null : cursor.getShort(47) != 0;
        // Cursors 48 to 50 are billingCycleId, freeAppointmentsLimit and freeAppointmentsUsed.
        Integer coreName = cursor.isNull(48) ? null : cursor.getInt(48);
        Integer globalCoreCode = cursor.isNull(49) ? null : cursor.getInt(49);
        Integer paidConsultationLimit = cursor.isNull(50) ? null : cursor.getInt(50);
        Boolean paidConsultationUsageLimits = cursor.isNull(51) ? null : cursor.getShort(51) != 0;
        Boolean familyAddonString = cursor.isNull(52) ? null : cursor.getShort(52) != 0;
        Boolean cmsTokenExpired = cursor.isNull(53) ? null : cursor.getShort(53) != 0;
        // Holds inviterName from cursor 54. The trailing 2 only keeps it apart from the Long local
        // of the same base name read at cursor 30.
        String isLastAccessDentistName2 = cursor.isNull(54) ? null : cursor.getString(54);
        // Cursors 55 to 58 are partnerSubscriptionStatusId, partnerExternalEntityId, companyId and
        // mainGoalId.
        Integer dailyMealCounter = cursor.isNull(55) ? null : cursor.getInt(55);
        Integer globalAnnouncementsEnabled = cursor.isNull(56) ? null : cursor.getInt(56);
        Integer enterpriseErrorDetailsEnabled = cursor.isNull(57) ? null : cursor.getInt(57);
        Integer globalAnnouncementDetailsEnabled = cursor.isNull(58) ? null : cursor.getInt(58);
        // Cursors 59 to 62 are mainGoalCodename, mainGoalName, mainGoalCategory and companyCode.
        // Cursor 63 is partnerExternalEntityName.
        String paidConsultationAutomaticTitle = cursor.isNull(59) ? null : cursor.getString(59);
        String paidConsultationAutomaticMessageBody = cursor.isNull(60) ? null : cursor.getString(60);
        String paidConsultationAutomaticMessageTitle = cursor.isNull(61) ? null : cursor.getString(61);
        String paidConsultationAutomaticMessageContent = cursor.isNull(62) ? null : cursor.getString(62);
        String globalAnnouncement = cursor.isNull(63) ? null : cursor.getString(63);
        // This is the only flag where a NULL column reads as true rather than false or null.
        // bindValues always writes 0 or 1 for emailConfirmed, so NULL only appears in rows not written by
        // this method.
        boolean planDetailError = cursor.isNull(64) ? true : cursor.getShort(64) != 0;
        // Column 65 is read with getInt and no null check, matching the primitive requiredPatientInfoRestrictionsId field
        // that is always bound.
        int chatGlobalCardLogoUrl = cursor.getInt(65);
        // Cursors 66 to 72 are administrativeDivisionName, administrativeDivisionCode, languageId,
        // masterPatientId, companyAllowsReferrals, numberOfReferrals and partnerExternalId.
        String chatGlobalCardLogoFullUrl = cursor.isNull(66) ? null : cursor.getString(66);
        String cmsPlanSynced = cursor.isNull(67) ? null : cursor.getString(67);
        Integer notificationsUnreadCount = cursor.isNull(68) ? null : cursor.getInt(68);
        Long planCachedVersionId = cursor.isNull(69) ? null : cursor.getLong(69);
        Boolean paidConsultationPrice = cursor.isNull(70) ? null : cursor.getShort(70) != 0;
        Integer chatGlobalCardHeaderEnabled = cursor.isNull(71) ? null : cursor.getInt(71);
        String favoritePlanId = cursor.isNull(72) ? null : cursor.getString(72);
        // recordId and the Dates from cursors 26 and 27 go into the constructor, and every other
        // column is assigned below. The assignments follow no column order, so a new column needs
        // both a read above and an assignment here.
        PatientEntity patientEntity = new PatientEntity(recordId, availableConsultationCredits, selectedPlanId);
        // Each assignment takes the local from its read above; for example, companyCode gets
        // paidConsultationAutomaticMessageContent, which is cursor 62.
        patientEntity.name = id;
        patientEntity.processNumber = uuid;
        patientEntity.address = serverId;
        patientEntity.phoneNumber = externalId;
        patientEntity.email = code;
        patientEntity.vatIdentifier = status;
        patientEntity.nationalIdentifier = label;
        patientEntity.healthIdentifier = conversationContactId;
        patientEntity.zipCode = token;
        patientEntity.birthdate = birthDate;
        patientEntity.occupation = firstName;
        patientEntity.avatarUrl = email;
        patientEntity.avatar = experienceId;
        patientEntity.hasFallbackAvatar = nutritionAppId;
        patientEntity.countryOfResidence = lastName;
        patientEntity.conversationsEnabled = responsibleId;
        patientEntity.weightRegistrationEnabled = skinTypeId;
        patientEntity.changeAppointmentStatusEnabled = dentistNameLocalityId;
        patientEntity.privaVexEnabled = localityId;
        patientEntity.basalMetabolicRate = city;
        patientEntity.basalMetabolicRateUnitId = weightUnitSwitchEnabled;
        patientEntity.recommendedDailyEnergyExpenditure = langId;
        patientEntity.workplaceId = languageId;
        patientEntity.externalEntityId = showGratuitousConsultationToPatient;
        patientEntity.isPrivacyPolicyAccepted = paidConsultationAutomaticBody;
        patientEntity.displayMealAnalysis = nutritionAppWebsiteUrl;
        patientEntity.countryId = isLastAccessDentistName;
        patientEntity.numberOfReviews = lastAccessId;
        patientEntity.canReviewProfessional = cmsPlanId;
        patientEntity.companyCode = paidConsultationAutomaticMessageContent;
        patientEntity.companyName = nutritionAppWebsiteUrl2;
        patientEntity.companyLogoUrl = refreshToken;
        patientEntity.companyLogoThumbnail16Url = newPlanLabelEnabled;
        patientEntity.companyLogoThumbnail32Url = newPlanLabelFilterEnabled;
        patientEntity.companyLogoThumbnail64Url = newModuleLabelText;
        patientEntity.companyLogoThumbnail128Url = dailyMealCounterText;
        patientEntity.challengesEnabled = showGratuitousConsultationToDietitian;
        patientEntity.professionalsSearchUrl = paidConsultationBody;
        patientEntity.hasPendingRequests = plansLastSyncAt;
        patientEntity.emailConfirmed = planDetailError;
        patientEntity.requiredPatientInfoRestrictionsId = chatGlobalCardLogoUrl;
        patientEntity.administrativeDivisionName = chatGlobalCardLogoFullUrl;
        patientEntity.administrativeDivisionCode = cmsPlanSynced;
        patientEntity.companyId = enterpriseErrorDetailsEnabled;
        patientEntity.subscriptionStatusId = dailyMealFrequency;
        patientEntity.manageSubscriptionUrl = conversationContact;
        patientEntity.trialEndDate = conversationMessage;
        patientEntity.nextBillingDate = plansDetailLastSyncAt;
        patientEntity.subscriptionEndDate = selectedPlanTemplateId;
        patientEntity.recurringSubscription = planDetailUnavailableId;
        patientEntity.billingCycleId = coreName;
        patientEntity.freeAppointmentsLimit = globalCoreCode;
        patientEntity.freeAppointmentsUsed = paidConsultationLimit;
        patientEntity.companyHasFamilyAddon = paidConsultationUsageLimits;
        patientEntity.invitedByFamilyMember = familyAddonString;
        patientEntity.hasInvitedFamilyMember = cmsTokenExpired;
        patientEntity.inviterName = isLastAccessDentistName2;
        patientEntity.partnerSubscriptionStatusId = dailyMealCounter;
        patientEntity.partnerExternalEntityId = globalAnnouncementsEnabled;
        patientEntity.partnerExternalEntityName = globalAnnouncement;
        // The code read at cursor 3 becomes the enum here, and bindValues writes it back as
        // gender.code, so the two directions must agree on code values.
        patientEntity.gender = Gender.fromCode(gender);
        patientEntity.mainGoalId = globalAnnouncementDetailsEnabled;
        patientEntity.mainGoalCodename = paidConsultationAutomaticTitle;
        patientEntity.mainGoalName = paidConsultationAutomaticMessageBody;
        patientEntity.mainGoalCategory = paidConsultationAutomaticMessageTitle;
        patientEntity.languageId = notificationsUnreadCount;
        patientEntity.masterPatientId = planCachedVersionId;
        patientEntity.companyAllowsReferrals = paidConsultationPrice;
        patientEntity.numberOfReferrals = chatGlobalCardHeaderEnabled;
        patientEntity.partnerExternalId = favoritePlanId;
        return patientEntity;
    }

    /**
     * The key is cursor 0, the same _id column that readEntity puts into recordId. The long from
     * getLong is boxed into the Long result.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset)
    {
        return cursor.getLong(0);
    }

    /**
     * Refreshes the given patient from the row: every public field that a newly read patient
     * holds is copied onto it, except the transient links.
     */
    @Override
    public final void readEntity(Cursor cursor, PatientEntity entity, int offset)
    {
        // Builds a fresh patient from the row first, then copies its values onto the caller's
        // object, so the caller keeps the same instance. Field.get hands over references, so the
        // target shares objects such as the avatar array and the Date instances with the discarded
        // temporary.
        PatientEntity read = (PatientEntity) readEntity(cursor, offset);
        try
        {
            // getFields lists only public fields, including public ones inherited from BaseRecord
            // such as recordId. Non-public fields keep their old values.
            for (Field field : PatientEntity.class.getFields())
            {
                int modifiers = field.getModifiers();
                // Static fields are not per-row, and Field.set on a final field would throw
                // IllegalAccessException, so both are skipped. Transient fields are left as they
                // were on the target.
                if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !Modifier.isTransient(modifiers))
                {
                    field.set(entity, field.get(read));
                }
            }
        }
        catch (IllegalAccessException e)
        {
            // Only public, non-final fields reach field.set, so this is not expected. The
            // overridden method declares no checked exceptions, hence the unchecked wrapper.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The greenDAO wrapper form of bindValues. It unwraps the platform statement so that both
     * paths share one binding routine, and the cast assumes the wrapped statement is an Android
     * SQLiteStatement.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PatientEntity entity)
    {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    /**
     * A patient counts as having a key once recordId is non-null, whether the caller set it or
     * updateKeyAfterInsert filled it.
     */
    @Override
    public final boolean hasKey(PatientEntity entity)
    {
        return ((BaseRecord) entity).recordId != null;
    }

    /**
     * Returning true tells AbstractDao that rows of this table may be updated in place.
     */
    @Override
    public final boolean isEntityUpdateable()
    {
        return true;
    }

    /**
     * Passes the table configuration and session to AbstractDao.
     */
    public PatientDao(DaoConfig config, MivemexDatabase daoSession)
    {
        super(config, daoSession);
    }

    /**
     * Column metadata in ordinal order. The ordinal is the cursor index used in readEntity, and the bind
     * index in bindValues is the ordinal plus one. Each Java name is the PatientEntity field that the
     * column holds; ordinal 0 is BaseRecord.recordId.
     */
    public static class Properties
    {
        /**
         * One static Property per column, declared in ordinal order and filled by the static block
         * below.
         */
        public static final Property Id;
        public static final Property Name;
        public static final Property Occupation;
        public static final Property Gender;
        public static final Property Birthdate;
        public static final Property CountryOfResidence;
        public static final Property Address;
        public static final Property ZipCode;
        public static final Property PhoneNumber;
        public static final Property Email;
        public static final Property ProcessNumber;
        public static final Property VatIdentifier;
        public static final Property NationalIdentifier;
        public static final Property HealthIdentifier;
        public static final Property WorkplaceId;
        public static final Property AvatarUrl;
        public static final Property Avatar;
        public static final Property ConversationsEnabled;
        public static final Property WeightRegistrationEnabled;
        public static final Property ChangeAppointmentStatusEnabled;
        public static final Property PrivaVexEnabled;
        public static final Property RecommendedDailyEnergyExpenditure;
        public static final Property BasalMetabolicRate;
        public static final Property BasalMetabolicRateUnitId;
        public static final Property ExternalEntityId;
        public static final Property IsPrivacyPolicyAccepted;
        public static final Property CreatedAt;
        public static final Property UpdatedAt;
        public static final Property HasFallbackAvatar;
        public static final Property DisplayMealAnalysis;
        public static final Property CountryId;
        public static final Property NumberOfReviews;
        public static final Property CanReviewProfessional;
        public static final Property CompanyName;
        public static final Property CompanyLogoUrl;
        public static final Property CompanyLogoThumbnail16Url;
        public static final Property CompanyLogoThumbnail32Url;
        public static final Property CompanyLogoThumbnail64Url;
        public static final Property CompanyLogoThumbnail128Url;
        public static final Property ChallengesEnabled;
        public static final Property ProfessionalsSearchUrl;
        public static final Property SubscriptionStatusId;
        public static final Property ManageSubscriptionUrl;
        public static final Property TrialEndDate;
        public static final Property HasPendingRequests;
        public static final Property NextBillingDate;
        public static final Property SubscriptionEndDate;
        public static final Property RecurringSubscription;
        public static final Property BillingCycleId;
        public static final Property FreeAppointmentsLimit;
        public static final Property FreeAppointmentsUsed;
        public static final Property CompanyHasFamilyAddon;
        public static final Property InvitedByFamilyMember;
        public static final Property HasInvitedFamilyMember;
        public static final Property InviterName;
        public static final Property PartnerSubscriptionStatusId;
        public static final Property PartnerExternalEntityId;
        public static final Property CompanyId;
        public static final Property MainGoalId;
        public static final Property MainGoalCodename;
        public static final Property MainGoalName;
        public static final Property MainGoalCategory;
        public static final Property CompanyCode;
        public static final Property PartnerExternalEntityName;
        public static final Property EmailConfirmed;
        public static final Property RequiredPatientInfoRestrictionsId;
        public static final Property AdministrativeDivisionName;
        public static final Property AdministrativeDivisionCode;
        public static final Property LanguageId;
        public static final Property MasterPatientId;
        public static final Property CompanyAllowsReferrals;
        public static final Property NumberOfReferrals;
        public static final Property PartnerExternalId;

        static {
            // Each Property takes an ordinal, a Java type, a Java name, a primary-key flag and an
            // SQL column name. Only Id is a primary key; it uses a primitive long type and the
            // column _id.
            Id = new Property(0, Long.TYPE, "id", true, "_id");
            Name = new Property(1, String.class, "name", false, "NAME");
            Occupation = new Property(2, String.class, "occupation", false, "OCCUPATION");
            Gender = new Property(3, Integer.class, "gender", false, "GENDER");
            Birthdate = new Property(4, Date.class, "birthdate", false, "BIRTHDATE");
            CountryOfResidence = new Property(5, String.class, "countryOfResidence", false, "COUNTRY_OF_RESIDENCE");
            Address = new Property(6, String.class, "address", false, "ADDRESS");
            ZipCode = new Property(7, String.class, "zipCode", false, "ZIP_CODE");
            PhoneNumber = new Property(8, String.class, "phoneNumber", false, "PHONE_NUMBER");
            Email = new Property(9, String.class, "email", false, "EMAIL");
            ProcessNumber = new Property(10, String.class, "processNumber", false, "PROCESS_NUMBER");
            VatIdentifier = new Property(11, String.class, "vatIdentifier", false, "VAT_IDENTIFIER");
            NationalIdentifier = new Property(12, String.class, "nationalIdentifier", false, "NATIONAL_IDENTIFIER");
            HealthIdentifier = new Property(13, String.class, "healthIdentifier", false, "HEALTH_IDENTIFIER");
            WorkplaceId = new Property(14, Long.class, "workplaceId", false, "WORKPLACE_ID");
            AvatarUrl = new Property(15, String.class, "avatarUrl", false, "AVATAR_URL");
            Avatar = new Property(16, byte[].class, "avatar", false, "AVATAR");
            // Each ordinal declared with Boolean.TYPE (17 to 20, 25, 28 and 29) is a primitive
            // flag that bindValues binds unconditionally.
            ConversationsEnabled = new Property(17, Boolean.TYPE, "conversationsEnabled", false, "CONVERSATIONS_ENABLED");
            WeightRegistrationEnabled = new Property(18, Boolean.TYPE, "weightRegistrationEnabled", false, "WEIGHT_REGISTRATION_ENABLED");
            ChangeAppointmentStatusEnabled = new Property(19, Boolean.TYPE, "changeAppointmentStatusEnabled", false, "CHANGE_APPOINTMENT_STATUS_ENABLED");
            // The Java name and the SQL name differ here. Queries on the database see the column
            // FOOD_DIARY_ENABLED, while the entity field is privaVexEnabled.
            PrivaVexEnabled = new Property(20, Boolean.TYPE, "privaVexEnabled", false, "FOOD_DIARY_ENABLED");
            RecommendedDailyEnergyExpenditure = new Property(21, Double.class, "recommendedDailyEnergyExpenditure", false, "RECOMMENDED_DAILY_ENERGY_EXPENDITURE");
            BasalMetabolicRate = new Property(22, Double.class, "basalMetabolicRate", false, "BASAL_METABOLIC_RATE");
            BasalMetabolicRateUnitId = new Property(23, Integer.class, "basalMetabolicRateUnitId", false, "BASAL_METABOLIC_RATE_UNIT_ID");
            ExternalEntityId = new Property(24, Integer.class, "externalEntityId", false, "EXTERNAL_ENTITY_ID");
            IsPrivacyPolicyAccepted = new Property(25, Boolean.TYPE, "isPrivacyPolicyAccepted", false, "IS_PRIVACY_POLICY_ACCEPTED");
            // Ordinals 26 and 27 are the two dates handed to the PatientEntity constructor in readEntity,
            // stored as epoch milliseconds.
            CreatedAt = new Property(26, Date.class, "createdAt", false, "CREATED_AT");
            UpdatedAt = new Property(27, Date.class, "updatedAt", false, "UPDATED_AT");
            HasFallbackAvatar = new Property(28, Boolean.TYPE, "hasFallbackAvatar", false, "HAS_FALLBACK_AVATAR");
            DisplayMealAnalysis = new Property(29, Boolean.TYPE, "displayMealAnalysis", false, "DISPLAY_MEAL_ANALYSIS");
            CountryId = new Property(30, Long.class, "countryId", false, "COUNTRY_ID");
            NumberOfReviews = new Property(31, Integer.class, "numberOfReviews", false, "NUMBER_OF_REVIEWS");
            CanReviewProfessional = new Property(32, Boolean.class, "canReviewProfessional", false, "CAN_REVIEW_PROFESSIONAL");
            CompanyName = new Property(33, String.class, "companyName", false, "COMPANY_NAME");
            CompanyLogoUrl = new Property(34, String.class, "companyLogoUrl", false, "COMPANY_LOGO_URL");
            CompanyLogoThumbnail16Url = new Property(35, String.class, "companyLogoThumbnail16Url", false, "COMPANY_LOGO_THUMBNAIL16_URL");
            CompanyLogoThumbnail32Url = new Property(36, String.class, "companyLogoThumbnail32Url", false, "COMPANY_LOGO_THUMBNAIL32_URL");
            CompanyLogoThumbnail64Url = new Property(37, String.class, "companyLogoThumbnail64Url", false, "COMPANY_LOGO_THUMBNAIL64_URL");
            CompanyLogoThumbnail128Url = new Property(38, String.class, "companyLogoThumbnail128Url", false, "COMPANY_LOGO_THUMBNAIL128_URL");
            ChallengesEnabled = new Property(39, Boolean.class, "challengesEnabled", false, "CHALLENGES_ENABLED");
            ProfessionalsSearchUrl = new Property(40, String.class, "professionalsSearchUrl", false, "PROFESSIONALS_SEARCH_URL");
            SubscriptionStatusId = new Property(41, Integer.class, "subscriptionStatusId", false, "SUBSCRIPTION_STATUS_ID");
            ManageSubscriptionUrl = new Property(42, String.class, "manageSubscriptionUrl", false, "MANAGE_SUBSCRIPTION_URL");
            TrialEndDate = new Property(43, Date.class, "trialEndDate", false, "TRIAL_END_DATE");
            HasPendingRequests = new Property(44, Boolean.class, "hasPendingRequests", false, "HAS_PENDING_REQUESTS");
            NextBillingDate = new Property(45, Date.class, "nextBillingDate", false, "NEXT_BILLING_DATE");
            SubscriptionEndDate = new Property(46, Date.class, "subscriptionEndDate", false, "SUBSCRIPTION_END_DATE");
            RecurringSubscription = new Property(47, Boolean.class, "recurringSubscription", false, "RECURRING_SUBSCRIPTION");
            BillingCycleId = new Property(48, Integer.class, "billingCycleId", false, "BILLING_CYCLE_ID");
            FreeAppointmentsLimit = new Property(49, Integer.class, "freeAppointmentsLimit", false, "FREE_APPOINTMENTS_LIMIT");
            FreeAppointmentsUsed = new Property(50, Integer.class, "freeAppointmentsUsed", false, "FREE_APPOINTMENTS_USED");
            CompanyHasFamilyAddon = new Property(51, Boolean.class, "companyHasFamilyAddon", false, "COMPANY_HAS_FAMILY_ADDON");
            InvitedByFamilyMember = new Property(52, Boolean.class, "invitedByFamilyMember", false, "INVITED_BY_FAMILY_MEMBER");
            HasInvitedFamilyMember = new Property(53, Boolean.class, "hasInvitedFamilyMember", false, "HAS_INVITED_FAMILY_MEMBER");
            InviterName = new Property(54, String.class, "inviterName", false, "INVITER_NAME");
            PartnerSubscriptionStatusId = new Property(55, Integer.class, "partnerSubscriptionStatusId", false, "PARTNER_SUBSCRIPTION_STATUS_ID");
            PartnerExternalEntityId = new Property(56, Integer.class, "partnerExternalEntityId", false, "PARTNER_EXTERNAL_ENTITY_ID");
            CompanyId = new Property(57, Integer.class, "companyId", false, "COMPANY_ID");
            MainGoalId = new Property(58, Integer.class, "mainGoalId", false, "MAIN_GOAL_ID");
            MainGoalCodename = new Property(59, String.class, "mainGoalCodename", false, "MAIN_GOAL_CODENAME");
            MainGoalName = new Property(60, String.class, "mainGoalName", false, "MAIN_GOAL_NAME");
            MainGoalCategory = new Property(61, String.class, "mainGoalCategory", false, "MAIN_GOAL_CATEGORY");
            CompanyCode = new Property(62, String.class, "companyCode", false, "COMPANY_CODE");
            PartnerExternalEntityName = new Property(63, String.class, "partnerExternalEntityName", false, "PARTNER_EXTERNAL_ENTITY_NAME");
            EmailConfirmed = new Property(64, Boolean.class, "emailConfirmed", false, "EMAIL_CONFIRMED");
            RequiredPatientInfoRestrictionsId = new Property(65, Integer.class, "requiredPatientInfoRestrictionsId", false, "REQUIRED_PATIENT_INFO_RESTRICTIONS_ID");
            AdministrativeDivisionName = new Property(66, String.class, "administrativeDivisionName", false, "ADMINISTRATIVE_DIVISION_NAME");
            AdministrativeDivisionCode = new Property(67, String.class, "administrativeDivisionCode", false, "ADMINISTRATIVE_DIVISION_CODE");
            LanguageId = new Property(68, Integer.class, "languageId", false, "LANGUAGE_ID");
            MasterPatientId = new Property(69, Long.class, "masterPatientId", false, "MASTER_PATIENT_ID");
            CompanyAllowsReferrals = new Property(70, Boolean.class, "companyAllowsReferrals", false, "COMPANY_ALLOWS_REFERRALS");
            NumberOfReferrals = new Property(71, Integer.class, "numberOfReferrals", false, "NUMBER_OF_REFERRALS");
            // Ordinal 72 is the last of the 73 columns, matching bind index 73 and cursor index
            // 72.
            PartnerExternalId = new Property(72, String.class, "partnerExternalId", false, "PARTNER_EXTERNAL_ID");
        }
    }

}
