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
        super(context, item);
        this.classId = 0;
    }

    @Override
    public final void setRecord(BaseRecord record) {
        // setRecord runs inside super(), before classId is assigned, so it goes by the record's class
        int classId = record instanceof ProfessionalProfile ? 1 : 0;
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
        // The statement after super() relies on it having stored item through setRecord, then
        // gives the profile the application's session.
        super(context, item);
        this.classId = 1;
        ((ProfessionalProfile) this.target).links =
         ((Application)
          context.getApplicationContext()).getSession();
    }

}
