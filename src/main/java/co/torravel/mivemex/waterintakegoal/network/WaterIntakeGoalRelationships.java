package co.torravel.mivemex.waterintakegoal.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * A water intake goal has no relationships of its own.
 */
public class WaterIntakeGoalRelationships extends RestRelationships {
}
