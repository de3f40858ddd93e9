/*
 * Gson model of a page of appointments: the appointment list comes under "appointments" and the
 * paging numbers under "meta".
 */
package co.torravel.mivemex.professionalappointment.network;

import co.torravel.mivemex.appointment.data.network.AppointmentResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfessionalAppointmentsResponse {
    @SerializedName(value = "appointments")
    private List<AppointmentResponse> mAppointments;

    @SerializedName(value = "meta")
    private Meta mMeta;

    public List<AppointmentResponse> getAppointments() {
        return mAppointments;
    }

    public Meta getMeta() {
        return mMeta;
    }

    /**
     * Paging numbers from the "meta" object. Any missing number reads as 0, and the whole Meta is
     * null if "meta" is absent.
     */
    public static class Meta {
        @SerializedName("count")
        private int mCount;

        @SerializedName("limit")
        private int mLimit;

        @SerializedName("page")
        private int mPage;


        public int getCount() {
            return mCount;
        }

        public int getLimit() {
            return mLimit;
        }

        public int getPage() {
            return mPage;
        }
    }
}
