/*
 * Concrete RestAttributes with no extra fields, carrying only the inherited timestamps.
 */
package co.torravel.mivemex.util.restclient.response;

public class BaseAttributes extends RestAttributes {
}
