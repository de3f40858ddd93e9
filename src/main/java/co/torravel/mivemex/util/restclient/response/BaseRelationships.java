package co.torravel.mivemex.util.restclient.response;

/**
 * Concrete relationships type for elements whose relationships the app does not read.
 */
public class BaseRelationships extends RestRelationships {
}
