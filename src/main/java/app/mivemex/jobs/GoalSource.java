/*
 * Holds the goal web service and the local database that goal jobs in this package read through
 * the daoSession field.
 */
package app.mivemex.jobs;

import app.database2.MivemexDatabase;

import co.torravel.mivemex.goal.network.GoalService;

public final class GoalSource implements goal.GoalRepository {
    public final GoalService service;
    public final MivemexDatabase daoSession;

    public GoalSource(GoalService service, MivemexDatabase daoSession) {
        this.service = service;
        this.daoSession = daoSession;
    }
}
