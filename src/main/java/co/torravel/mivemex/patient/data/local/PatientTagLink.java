package co.torravel.mivemex.patient.data.local;

/**
 * One row of the TAGGED_PATIENT table: a tag given to a patient. The id is set when the row is
 * inserted.
 */
public final class PatientTagLink {
    public Long id;
    public Long patientId;
    public Long tagId;

    public PatientTagLink(Long patientId, Long tagId) {
        this.patientId = patientId;
        this.tagId = tagId;
    }
}
