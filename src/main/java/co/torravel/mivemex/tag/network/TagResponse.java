package co.torravel.mivemex.tag.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import serialization.FieldName;

/**
 * A single tag from the server, read from the "name" field.
 */
public class TagResponse extends BaseRestResponse {
    @FieldName("name")
    private String mName;

    public String getName() {
        return mName;
    }
}
