/*
 * Gson wrapper for a response that has the professional under the "professional" key; the field is
 * null if that key is absent.
 */
package co.torravel.mivemex.professional.network;

import com.google.gson.annotations.SerializedName;

public class SingleProfessionalResponse {
    @SerializedName("professional")
    ProfessionalResponse mProfessional;

    public ProfessionalResponse getProfessional() {
        return mProfessional;
    }
}
