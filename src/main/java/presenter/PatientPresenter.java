package presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.shared.BaseRecord;

import co.torravel.mivemex.patient.data.local.PatientEntity;

import items.BaseItem;

/**
 * Wraps the patient that a screen or a message list shows (name, avatar, permissions).
 */
public final class PatientPresenter extends BaseItem {

    public PatientEntity patient;

    public PatientPresenter(Context context, PatientEntity patient) {
        super(context, patient);
    }

    @Override
    public final void setRecord(BaseRecord record) {
        this.patient = (PatientEntity) record;
    }

    /** The line under the patient's name on the patient screen: the patient's email. */
    public final String getSubtitle() {
        return this.patient.email;
    }

    /** The stored avatar bytes decoded; null when the patient has none or they don't decode. */
    public final Bitmap getAvatarBitmap() {
        byte[] avatar = this.patient.avatar;
        return avatar == null ? null : BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
    }
}
