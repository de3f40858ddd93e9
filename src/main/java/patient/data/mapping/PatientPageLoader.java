/*
 * Loads one page of locally stored patients as ProfessionalPatient values, optionally filtered by
 * a name substring. call builds a PatientDao query sorted by id, with its limit and offset taken
 * from pageSize and page, then maps each PatientEntity field by field. Tags come from the entity's
 * own session: first the TaggedPatientDao links for that patient, then one TagDao load per link.
 * The workplace name comes from the data source's workplace DAO, so a page costs one patient query
 * plus link, tag and workplace lookups for each patient.
 */
package patient.data.mapping;

import app.database.DateTimeUtils;
import app.database2.MivemexDatabase;
import app.text.StringUtils;
import workplace.Workplace;
import app.shared.BaseRecord;

import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.patient.data.local.PatientDao;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.local.TaggedPatientDao;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.Property;

import patient.ProfessionalPatient;

import org.greenrobot.greendao.query.QueryBuilder;

import app.tag.TagEntity;

import co.torravel.mivemex.patient.data.local.PatientTagLink;

public final class PatientPageLoader implements Callable {
    public final PatientLocalDataSource dataSource;
    public final String name;
    /**
     * Zero-based page index; with pageSize 20, page 0 returns the first 20 patients in id order,
     * and page 2 skips 40 rows and returns the 41st to 60th.
     */
    public final int page;
    public final int pageSize;

    public PatientPageLoader(PatientLocalDataSource patientLocalDataSource, String name, int page, int pageSize) {
        this.dataSource = patientLocalDataSource;
        this.name = name;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PatientLocalDataSource patientLocalDataSource = this.dataSource;
        Intrinsics.checkNotNullParameter(patientLocalDataSource, "this$0");
        PatientDao patientDao = patientLocalDataSource.patientDao;
        patientDao.getClass();
        QueryBuilder queryBuilder = patientDao.queryBuilder();
        String searchName = this.name;
        // An empty or blank name adds no filter, so every patient is paged.
        if (StringUtils.isNotBlank(searchName)) {
            Property nameProperty = PatientDao.Properties.Name;
            // Wrapping the name in % makes LIKE match it anywhere in the stored name, so "ann"
            // finds "Joanna".
            String pattern = "%" + searchName + "%";
            nameProperty.getClass();
            queryBuilder.where(nameProperty.like(pattern));
        }
        // Ordering by id gives each row a fixed place, so consecutive pages neither overlap nor
        // skip rows while the table is unchanged.
        queryBuilder.orderAsc(PatientDao.Properties.Id);
        int pageSize = this.pageSize;
        queryBuilder.limit(pageSize);
        // skip the rows of all earlier pages
        queryBuilder.offset(pageSize * this.page);
        // A page past the last row yields an empty list, and call then returns an empty result.
        ArrayList patientEntities = new ArrayList(queryBuilder.list());
        ArrayList arrayList = new ArrayList(patientEntities.size());
        for (PatientEntity patientEntity : (ArrayList<PatientEntity>) patientEntities) {
            Intrinsics.checkNotNull(patientEntity);
            Long patientId = patientEntity.recordId;
            // Each of these non-null checks throws if the stored field is null, which fails the
            // whole page rather than skipping the row.
            Intrinsics.checkNotNull(patientId);
            long longValue = patientId.longValue();
            String patientName = patientEntity.name;
            Intrinsics.checkNotNullExpressionValue(patientName, "getName(...)");
            // Re-resolves the stored gender through its code; a null gender field throws here.
            Gender gender = Gender.fromCode(patientEntity.gender.code);
            Intrinsics.checkNotNullExpressionValue(gender, "valueOf(...)");
            // This value is not null-checked, so a missing value passes through as null.
            String externalId = patientEntity.phoneNumber;
            LocalDate birthdate = patientEntity.birthdate;
            Intrinsics.checkNotNullExpressionValue(birthdate, "getBirthdate(...)");
            String email = patientEntity.email;
            Intrinsics.checkNotNullExpressionValue(email, "getEmail(...)");
            Number number = patientEntity.workplaceId;
            // Holds only the workplace id for now; the name is filled in at the end of the loop
            // body.
            ProfessionalPatient.Workplace workplace = number != null ? new ProfessionalPatient.Workplace(number.longValue(), null) : null;
            String countryOfResidence = patientEntity.countryOfResidence;
            Intrinsics.checkNotNullExpressionValue(countryOfResidence, "getCountryOfResidence(...)");
            ArrayList tagEntities = new ArrayList();
            // Tag lookups go through the session held on the entity, not through the data source's
            // DAOs.
            MivemexDatabase daoSession = patientEntity.links;
            TaggedPatientDao taggedPatientDao = daoSession.taggedPatientDao;
            Long tagPatientId = patientEntity.recordId;
            taggedPatientDao.getClass();
            QueryBuilder tagQuery = taggedPatientDao.queryBuilder();
            tagQuery.where(TaggedPatientDao.Properties.PatientId.eq(tagPatientId));
            for (PatientTagLink patientTagLink : (ArrayList<PatientTagLink>) tagQuery.list()) {
                Long tagId = patientTagLink.tagId;
                // One load per link, in link-query order; a patient with no links gets an empty
                // tag list.
                tagEntities.add((TagEntity) daoSession.tagDao.load(tagId));
            }
            ArrayList tags = new ArrayList(tagEntities.size());
            for (TagEntity tagEntity : (ArrayList<TagEntity>) tagEntities) {
                Number tagIdNumber = tagEntity.recordId;
                Intrinsics.checkNotNullExpressionValue(tagIdNumber, "getId(...)");
                long tagIdValue = tagIdNumber.longValue();
                String tagName = tagEntity.name;
                Intrinsics.checkNotNullExpressionValue(tagName, "getName(...)");
                tags.add(new ProfessionalPatient.Tag(tagIdValue, tagName));
            }
            String avatarUrl = patientEntity.avatarUrl;
            Intrinsics.checkNotNullExpressionValue(avatarUrl, "getAvatarUrl(...)");
            // PatientEntity's own createdAt is a flag; the record's creation date is BaseRecord's.
            Date createdAt = ((BaseRecord) patientEntity).createdAt;
            // Missing timestamps stay null instead of failing the row.
            LocalDateTime createdAtTime = createdAt != null ? DateTimeUtils.toLocalDateTime(createdAt) : null;
            Date updatedAt = patientEntity.updatedAt;
            LocalDateTime updatedAtTime = updatedAt != null ? DateTimeUtils.toLocalDateTime(updatedAt) : null;
            if (workplace != null) {
                // A workplace id with no stored workplace keeps that id with a null name.
                Workplace workplaceEntity = patientLocalDataSource.workplaceDao.load(patientEntity.workplaceId);
                workplace = new ProfessionalPatient.Workplace(workplace.getId(), workplaceEntity != null ? workplaceEntity.name : null);
            }
            arrayList.add(new ProfessionalPatient(longValue, patientName, avatarUrl, gender, externalId, birthdate, email, workplace, countryOfResidence, tags, createdAtTime, updatedAtTime));
        }
        return arrayList;
    }
}
