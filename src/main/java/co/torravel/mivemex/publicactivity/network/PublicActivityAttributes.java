/*
 * Maps a public activity record from JSON through Gson, keeping its key, notification time and
 * nested parameters as raw strings. Each date getter parses its string again on every call through
 * ViewUtils, turning an offset date-time into a Date, and returns null when the string is absent.
 * The outer begin-date getters forward to Parameters, so they need the "parameters" object to have
 * been present in the JSON.
 */
package co.torravel.mivemex.publicactivity.network;

import transition.ViewUtils;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PublicActivityAttributes extends RestAttributes {
    @SerializedName("key")
    private String mKey;
    @SerializedName("notified_at")
    private String mNotifiedAt;
    @SerializedName("parameters")
    private Parameters mParameters;

    public PublicActivityAttributes() {}

    /**
     * Leaves mParameters null, so the begin-date getters have nothing to forward to on an instance
     * built this way.
     */
    public PublicActivityAttributes(String mKey, String mNotifiedAt) {
        this.mKey = mKey;
        this.mNotifiedAt = mNotifiedAt;
    }

    public Date getBeginDate() {
        return mParameters.getBeginDate();
    }

    public String getKey() {
        return mKey;
    }

    public Date getNewBeginDate() {
        return mParameters.getNewBeginDate();
    }

    public Date getNotifiedAt() {
        return mNotifiedAt == null ? null : ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mNotifiedAt));
    }

    public Date getOldBeginDate() {
        return mParameters.getOldBeginDate();
    }

    public Parameters getParameters() {
        return mParameters;
    }


    /**
     * Holds the three begin dates sent under "parameters". A key missing from the JSON leaves its
     * field null, and its getter then returns null.
     */
    public static class Parameters {
        @SerializedName("begin_date")
        private String mBeginDate;
        @SerializedName("new_begin_date")
        private String mNewBeginDate;
        @SerializedName("old_begin_date")
        private String mOldBeginDate;

        public Date getBeginDate() {
            return mBeginDate == null ? null : ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mBeginDate));
        }

        public Date getNewBeginDate() {
            return mNewBeginDate == null ? null : ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mNewBeginDate));
        }

        public Date getOldBeginDate() {
            return mOldBeginDate == null ? null : ViewUtils.toDate(ViewUtils.parseOffsetDateTime(mOldBeginDate));
        }
    }
}
