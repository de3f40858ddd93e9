package co.torravel.mivemex.measurement.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * Relationships block of a measurement resource; a measurement reads none of its relationships.
 */
public class MeasurementRelationships extends RestRelationships {
}
