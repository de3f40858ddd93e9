/*
 * Entity for one IxneNo row, tied to its food through mFoodId, which is stored through greenDAO,
 * can be parceled and can be shown as an EntityDisplayItem. It can be built from a Parcel, from
 * plain values, or from an IxneNoResponse plus a food id supplied by the caller. Parceling marks
 * each nullable float with a flag byte so that null survives the round trip.
 */
package co.torravel.mivemex.ixneno;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.torravel.mivemex.ixneno.network.IxneNoResponse;

import display.DisplayItem;

import java.util.Date;

import displayitems.EntityDisplayItem;

import entity.BaseEntity;

public class IxneNo extends BaseEntity implements Parcelable {

    public static final Creator<IxneNo> CREATOR = new Creator<IxneNo>() {
        @Override
        public IxneNo createFromParcel(Parcel parcel) {
            return new IxneNo(parcel);
        }

        @Override
        public IxneNo[] newArray(int i) {
            return new IxneNo[i];
        }
    };

    public String mName;

    public String mPluralName;

    /**
     * Boxed so it can be null, and so can mQuantity; the parcel format marks this with a flag
     * byte.
     */
    public Float mGrams;

    public Float mQuantity;

    /**
     * The food this measure belongs to; Food.getCommonMeasures loads measures by matching this
     * value against its own id.
     */
    public long mFoodId;

    public IxneNo() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final DisplayItem createDisplayItem(Context context) {
        return new EntityDisplayItem(context, this, 0);
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, name, plural name, flag and
     * grams, flag and quantity, then food id.
     */
    public IxneNo(Parcel parcel) {
        id = parcel.readLong();
        mName = parcel.readString();
        mPluralName = parcel.readString();
        // A flag byte of 0 means null and no float follows; any other value means a float comes
        // next.
        if (parcel.readByte() == 0) {
            mGrams = null;
        } else {
            mGrams = parcel.readFloat();
        }
        if (parcel.readByte() == 0) {
            mQuantity = null;
        } else {
            mQuantity = parcel.readFloat();
        }
        mFoodId = parcel.readLong();
    }

    public IxneNo(long id, String name, String pluralName, Float grams, Float quantity, Date createdAt, Date updatedAt, long foodId) {
        super(id, createdAt, updatedAt);
        mName = name;
        mPluralName = pluralName;
        mGrams = grams;
        mQuantity = quantity;
        mFoodId = foodId;
    }

    /**
     * The food id is passed in because the response has no field for it.
     */
    public IxneNo(IxneNoResponse response, long foodId) {
        super(response.getId(), response.getCreatedAt(), response.getUpdatedAt());
        mName = response.getName();
        mPluralName = response.getPluralName();
        mGrams = response.getGrams();
        mQuantity = response.getQuantity();
        mFoodId = foodId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(mName);
        parcel.writeString(mPluralName);
        // For example, mGrams of 12.5 writes byte 1 and then 12.5, while null writes only byte 0.
        if (mGrams == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(mGrams);
        }
        if (mQuantity == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(mQuantity);
        }
        parcel.writeLong(mFoodId);
    }
}
