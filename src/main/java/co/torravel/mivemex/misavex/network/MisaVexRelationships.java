package co.torravel.mivemex.misavex.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * Relationship block of a forbidden food; the app reads none of its links.
 */
public class MisaVexRelationships extends RestRelationships {
}
