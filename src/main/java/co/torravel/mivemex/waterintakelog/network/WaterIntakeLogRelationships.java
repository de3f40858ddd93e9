package co.torravel.mivemex.waterintakelog.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * A water intake log has no relationships of its own.
 */
public class WaterIntakeLogRelationships extends RestRelationships {
}
