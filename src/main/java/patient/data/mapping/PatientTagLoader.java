/*
 * Saves a list of ProfessionalPatient values locally. call converts each one to a local patient
 * entity and collects its tags, plus one patient–tag link per tag. It then hands all three
 * collections to TagWriteTransaction, run through DatabaseTransactions.runInTransaction on the
 * data source's database. The clearExisting flag is passed on unchanged.
 */
package patient.data.mapping;

import kotlin.Unit;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import patient.ProfessionalPatient;

import mapper.PatientMappers;

import app.tag.TagEntity;

import co.torravel.mivemex.patient.data.local.PatientTagLink;

import storage.DatabaseTransactions;

public final class PatientTagLoader implements Callable {
    public final List id;
    public final PatientLocalDataSource first;
    public final boolean second;

    public PatientTagLoader(List patients, PatientLocalDataSource patientLocalDataSource, boolean clearExisting) {
        this.id = patients;
        this.first = patientLocalDataSource;
        this.second = clearExisting;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        List list = this.id;
        PatientLocalDataSource patientLocalDataSource = this.first;
        Intrinsics.checkNotNullParameter(list, "$patients");
        Intrinsics.checkNotNullParameter(patientLocalDataSource, "this$0");
        ArrayList patientsLocal = new ArrayList();
        // Keyed by tag id, so a tag shared by several patients is written once; if the same id
        // arrives with different names, the last name seen wins.
        LinkedHashMap tags = new LinkedHashMap();
        // Links, unlike tags, are not deduplicated: a patient that lists tag 5 twice yields two
        // links.
        ArrayList patientTags = new ArrayList();
        for (ProfessionalPatient professionalPatient : (List<ProfessionalPatient>) list) {
            patientsLocal.add(PatientMappers.toLocalPatient(professionalPatient));
            for (ProfessionalPatient.Tag tag : professionalPatient.getTags()) {
                Long tagId = Long.valueOf(tag.getId());
                tags.put(tagId, new TagEntity(tag.getName(), tagId));
                patientTags.add(new PatientTagLink(professionalPatient.getId(), tagId));
            }
        }
        SQLiteDatabase database = patientLocalDataSource.database;
        Intrinsics.checkNotNullExpressionValue(database, "database");
        boolean clearExisting = this.second;
        DatabaseTransactions.runInTransaction(database, new TagWriteTransaction(clearExisting, patientLocalDataSource, tags, patientsLocal, patientTags));
        return Unit.INSTANCE;
    }
}
