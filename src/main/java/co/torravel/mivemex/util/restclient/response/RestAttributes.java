/*
 * Abstract base holding created, deleted and updated timestamps as raw strings read from the
 * annotated JSON keys through Gson; subclasses add their own attributes.
 */
package co.torravel.mivemex.util.restclient.response;

import com.google.gson.annotations.SerializedName;

public abstract class RestAttributes {

    @SerializedName("created_at")
    private String mCreatedAt;

    @SerializedName("deleted_at")
    private String mDeletedAt;

    @SerializedName("updated_at")
    private String mUpdatedAt;

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public String getDeletedAt() {
        return mDeletedAt;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }
}
