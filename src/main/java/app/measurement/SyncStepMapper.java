package app.measurement;

import app.patient2.PatientRepositoryImpl;
import app.shared.BaseRecord;

import java.io.ByteArrayOutputStream;

import professional.ProfessionalProfile;

/**
 * Kind 1, built by app/patient2/PatientFunction: stores the fetched avatar of the patient's
 * professional. The other merged kinds (shopping item send error, shopping item upload) stand in
 * SyncStepMapperMergedCopies.
 */
public final class SyncStepMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Object target;
    public final BaseRecord record;

    public SyncStepMapper(final Object target, final BaseRecord record, final int kind) {
        this.kind = kind;
        this.target = target;
        this.record = record;
    }

    @Override
    public final Object apply(Object data) {
        final BaseRecord record = this.record;
        final Object target = this.target;
        PatientRepositoryImpl repository = (PatientRepositoryImpl) target;
        ProfessionalProfile profile = (ProfessionalProfile) record;
        ByteArrayOutputStream stream = (ByteArrayOutputStream) data;
        // The full byte content replaces any earlier content before the row is written
        // back.
        profile.avatarBytes = stream.toByteArray();
        repository.cache.professionalDao.updateInTx(new ProfessionalProfile[]{profile});
        return profile;
    }
}
