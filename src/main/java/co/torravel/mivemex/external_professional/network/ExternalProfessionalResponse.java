/*
 * Holds one external professional record as Gson maps it from JSON. Each private field is filled
 * from the snake_case key named in its SerializedName annotation, on top of the shared
 * BaseRestResponse fields. Only the entity id is read back, either raw or as an ExternalEntity.
 */
package co.torravel.mivemex.external_professional.network;

import co.torravel.mivemex.enums.ExternalEntity;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ExternalProfessionalResponse extends BaseRestResponse {

    @SerializedName(value = "external_id")
    private String mExternalId;

    @SerializedName(value = "external_entity_id")
    private int mExternalEntityId;

    @SerializedName(value = "license_type_id")
    private int mLicenseTypeId;

    @SerializedName(value = "professional_id")
    private long mProfessionalId;

    @SerializedName(value = "master")
    private boolean mMaster;

    public ExternalEntity getExternalEntity() {
        // Converted from the stored code on every call; nothing is cached.
        return ExternalEntity.fromCode(mExternalEntityId);
    }

    public int getExternalEntityId() {
        return mExternalEntityId;
    }
}
