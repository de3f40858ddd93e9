package co.torravel.mivemex.misavex.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import wg.b_2;

/**
 * Holds the forbidden food text. It stays null until mFood is assigned.
 */
public class MisaVexAttributes
        extends RestAttributes {

    @b_2("food")
    private String mFood;

    public String getFood() {
        return mFood;
    }

}
