package app.mivemex.jobs;

import androidx.paging.RemoteMediator;

import mediator.ItemConsumer;
import mediator.ListRemoteMediator;

/**
 * The paging mediator's branch that R8 had merged into TaskCallable (kind 2), moved here
 * unchanged: nothing builds this kind, and mediator.ListRemoteMediator and mediator.ItemConsumer
 * exist nowhere. Not in the build.
 */
final class TaskCallableMergedCopies {
    public final int taskType;
    public final Object target;

    TaskCallableMergedCopies(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    public final Object call() {
        switch (this.taskType) {
            case 2:
                var list = ((ListRemoteMediator) this.target).items;
                // Every item is visited before success is reported. Success(true) tells paging
                // that the end has been reached, so no further pages are requested.
                list.forEach(new ItemConsumer(0));
                return new RemoteMediator.MediatorResult.Success(true);
            default:
                throw new IllegalArgumentException();
        }
    }
}
