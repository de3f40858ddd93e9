/*
 * Lists the currencies the app knows, each with an integer code, and builds three lookups keyed by
 * that code: to the constant, to its ISO 4217 code and to its display symbol.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;
import java.util.Map;

public enum Currency {
    UNDEFINED(-1),
    EURO(0),
    UNITED_STATES_DOLLAR(1),
    POUND_STERLING(2),
    AUSTRALIAN_DOLLAR(3),
    BRAZILIAN_REAL(4),
    MEXICO_PESO(5),
    ARGENTINE_PESO(6);

    public int code;

    Currency(int code) {
        this.code = code;
    }

    /**
     * All three maps are keyed by the integer code, not by the constant, and get on a code no
     * currency has returns null rather than UNDEFINED.
     */
    public static final Map<Integer, Currency> currencyByCode;
    public static final Map<Integer, String> isoCodes;
    public static final Map<Integer, String> symbols;
    static{
        currencyByCode = new HashMap<>();
        for(Currency currency: Currency.values()){
            currencyByCode.put(currency.code, currency);
        }

        isoCodes = new HashMap<>();
        symbols = new HashMap<>();

        // UNDEFINED gets entries in both maps, so looking up its code returns a string rather than
        // null.
        isoCodes.put(UNDEFINED.code, "");
        symbols.put(UNDEFINED.code, "");

        isoCodes.put(EURO.code, "EUR");
        symbols.put(EURO.code, "€");

        isoCodes.put(UNITED_STATES_DOLLAR.code, "USD");
        symbols.put(UNITED_STATES_DOLLAR.code, "US$");

        isoCodes.put(POUND_STERLING.code, "GBP");
        symbols.put(POUND_STERLING.code, "£");

        isoCodes.put(AUSTRALIAN_DOLLAR.code, "AUD");
        symbols.put(AUSTRALIAN_DOLLAR.code, "AUD$");

        isoCodes.put(BRAZILIAN_REAL.code, "BRL");
        symbols.put(BRAZILIAN_REAL.code, "R$");

        isoCodes.put(MEXICO_PESO.code, "MXN");
        symbols.put(MEXICO_PESO.code, "MX$");

        isoCodes.put(ARGENTINE_PESO.code, "ARS");
        symbols.put(ARGENTINE_PESO.code, "AR$");

    }

}
