package co.torravel.mivemex.zalrimex.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import wg.b_2;

/**
 * Only the to_string text is read, and it is kept as the choice label.
 */
public class ZalriMexAttributes extends RestAttributes {

    @b_2("to_string") private String choice;

    public String getChoice() {
        return choice;
    }
}
