package co.torravel.mivemex.publicactivity.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * Relationships of a public activity; the app reads none of them.
 */
public class PublicActivityRelationships extends RestRelationships {
}
