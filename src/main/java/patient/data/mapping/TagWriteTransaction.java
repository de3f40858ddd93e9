/*
 * Writes prepared patients, tags and patient–tag links in a fixed order. With clearExisting set,
 * it first empties the patient and link tables, but never the tag table. Tags and patients are
 * upserted, then each incoming patient's stored links are removed before the new links are
 * inserted. As a result, each patient's links end up being exactly the ones just supplied.
 */
package patient.data.mapping;

import kotlin.Unit;

import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.local.TaggedPatientDao;

import co.torravel.mivemex.patient.data.local.PatientDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class TagWriteTransaction implements Function0 {
    public final boolean clearExisting;
    public final PatientLocalDataSource first;
    public final Map second;
    public final List id;
    public final List patientTags;

    public TagWriteTransaction(boolean clearExisting, PatientLocalDataSource patientLocalDataSource, LinkedHashMap tags, ArrayList patientsLocal, ArrayList patientTags) {
        this.clearExisting = clearExisting;
        this.first = patientLocalDataSource;
        this.second = tags;
        this.id = patientsLocal;
        this.patientTags = patientTags;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PatientLocalDataSource patientLocalDataSource = this.first;
        Intrinsics.checkNotNullParameter(patientLocalDataSource, "this$0");
        Map map = this.second;
        Intrinsics.checkNotNullParameter(map, "$tags");
        List list = this.id;
        Intrinsics.checkNotNullParameter(list, "$patientsLocal");
        List list2 = this.patientTags;
        Intrinsics.checkNotNullParameter(list2, "$patientTags");
        boolean clearExisting = this.clearExisting;
        PatientDao patientDao = patientLocalDataSource.patientDao;
        TaggedPatientDao taggedPatientDao = patientLocalDataSource.taggedPatientDao;
        if (clearExisting) {
            patientDao.deleteAll();
            taggedPatientDao.deleteAll();
        }
        // Tags go first and are only upserted, so tags that no patient links to any more stay in
        // the table.
        patientLocalDataSource.tagDao.insertOrReplaceInTx(map.values());
        patientDao.insertOrReplaceInTx(list);
        for (PatientEntity patientEntity : (Iterable<PatientEntity>) list) {
            // This must run before insertInTx. For example, patient 7, stored with links to tags 1
            // and 2 and resent with tags 2 and 3, loses both old links here and gains 7→2 and 7→3
            // below; running the steps the other way round would also delete the new links.
            taggedPatientDao.deleteByPatientId(patientEntity.recordId);
        }
        taggedPatientDao.insertInTx(list2);
        return Unit.INSTANCE;
    }
}
