/*
 * Unchecked exception carrying no message: the final getMessage always returns null.
 */
package co.torravel.mivemex.country.manager.error;

public class CountryIdException extends RuntimeException {

    @Override
    public final String getMessage() {
        return null;
    }
}
