package co.torravel.mivemex.external_professional.network;

import co.torravel.mivemex.enums.ExternalEntity;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import wg.b_2;

public class ExternalProfessionalResponse extends BaseRestResponse {

    @b_2(value = "external_id")
    private String mExternalId;

    @b_2(value = "external_entity_id")
    private int mExternalEntityId;

    @b_2(value = "license_type_id")
    private int mLicenseTypeId;

    @b_2(value = "professional_id")
    private long mProfessionalId;

    @b_2(value = "master")
    private boolean mMaster;

    /**
     * Converted from the stored numeric id on every call. The raw id is still available from
     * getExternalEntityId.
     */
    public ExternalEntity getExternalEntity() {
        return ExternalEntity.fromCode(mExternalEntityId);
    }

    public int getExternalEntityId() {
        return mExternalEntityId;
    }
}
