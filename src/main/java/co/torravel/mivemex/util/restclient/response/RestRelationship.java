/*
 * Holds a related resource's type and id from JSON; only the id has a getter.
 */
package co.torravel.mivemex.util.restclient.response;

import com.google.gson.annotations.SerializedName;

public class RestRelationship {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private long id;

    public final long getId() {
        return id;
    }
}
