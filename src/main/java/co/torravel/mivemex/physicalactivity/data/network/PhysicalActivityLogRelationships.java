/*
 * Declares no members, so it carries exactly what RestRelationships defines, under its own type
 * name.
 */
package co.torravel.mivemex.physicalactivity.data.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

public class PhysicalActivityLogRelationships extends RestRelationships {
}
