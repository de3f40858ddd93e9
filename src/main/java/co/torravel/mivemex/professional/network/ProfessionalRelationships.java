package co.torravel.mivemex.professional.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * The relationships block of a professional resource; the app reads none of its links.
 */
public class ProfessionalRelationships extends RestRelationships {
}
