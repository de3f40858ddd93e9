package co.torravel.mivemex.util.restclient.response;

/**
 * The relationships block of a resource object. Each resource's subclass declares the related
 * resources it reads, which Gson fills by field name.
 */
public abstract class RestRelationships {
}
