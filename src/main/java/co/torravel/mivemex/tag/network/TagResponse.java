/*
 * Holds the "name" field that Gson reads from a tag JSON object, exposed through getName.
 */
package co.torravel.mivemex.tag.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class TagResponse extends BaseRestResponse {
    @SerializedName("name")
    private String mName;

    public String getName() {
        return mName;
    }
}
