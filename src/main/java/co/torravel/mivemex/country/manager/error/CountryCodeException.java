/*
 * Unchecked exception carrying no message: the final getMessage always returns null.
 */
package co.torravel.mivemex.country.manager.error;

public class CountryCodeException extends RuntimeException {

    @Override
    public final String getMessage() {
        return null;
    }
}
