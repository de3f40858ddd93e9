package measurement;

import items.BaseItem;

import android.content.Context;

import app.shared.BaseRecord;

import co.torravel.mivemex.Application;

import professional.ProfessionalProfile;

/**
 * Wraps a Measurement when classId is 0, otherwise a ProfessionalProfile; setRecord casts to the
 * matching type.
 */
public final class MeasurementPresenter extends BaseItem {

    public BaseRecord target;
    public final int classId;

    public MeasurementPresenter(Context context, Measurement item) {
        // assigned before super(), as setRecord switches on it
        this.classId = 0;
        super(context, item);
    }

    @Override
    public final void setRecord(BaseRecord record) {
        int classId = this.classId;
        BaseRecord target = record;
        switch(classId) {
            case 0:
                this.target = (Measurement) target;
                return;
            default:
                this.target = (ProfessionalProfile) target;
                return;
        }
    }

    public MeasurementPresenter(Context context, ProfessionalProfile item) {
        // assigned before super(), as setRecord switches on it
        this.classId = 1;
        // The statement after super() relies on it having stored item through setRecord, then
        // gives the profile the application's session.
        super(context, item);
        ((ProfessionalProfile) this.target).session =
         ((Application)
          context.getApplicationContext()).getSession();
    }

}
