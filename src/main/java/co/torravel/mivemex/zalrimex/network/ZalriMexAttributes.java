/*
 * Gson model whose one attribute is a choice's display text, read from the "to_string" key and
 * null when the key is absent.
 */
package co.torravel.mivemex.zalrimex.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class ZalriMexAttributes extends RestAttributes {

    @SerializedName("to_string") private String choice;

    public String getChoice() {
        return choice;
    }
}
