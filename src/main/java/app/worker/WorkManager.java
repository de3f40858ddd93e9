/*
 * Abstract work-scheduling entry point; a subclass supplies the queueing, lookup and cancellation
 * methods. Its two final methods wrap a single MealPlanManager in a one-element list and pass it
 * to the matching list method, so subclasses only implement the list forms.
 */
package app.worker;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import workdb.WorkDatabase;
import workimpl.WorkFuture;
import workimpl.WorkInfoFuture;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkManager {
    @NonNull
    public abstract WorkFuture beginWith(@NonNull List requests);

    @NonNull
    public abstract WorkFuture createUniqueWork(@NonNull String uniqueWorkName, @NonNull ChallengeManagerImpl existingWorkPolicy, @NonNull List work);

    public final void enqueueUniqueWork(@NonNull String uniqueWorkName, @NonNull ChallengeManagerImpl existingWorkPolicy, @NonNull MealPlanManager work) {
        // The Operation returned by the list form is dropped here.
        enqueueUniqueWorkList(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    @NonNull
    public final WorkContinuation beginUniqueWork(@NonNull String uniqueWorkName, @NonNull ChallengeManagerImpl existingWorkPolicy, @NonNull MealPlanManager work) {
        // A single request goes through createUniqueWork, and the WorkFuture that comes back is
        // returned as the WorkContinuation.
        return createUniqueWork(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    @NonNull
    public abstract Operation cancelAllWorkByName(@NonNull String name, @NonNull FragmentEntryPoint entryPoint, @NonNull UserPropertyDao workDatabase);

    @NonNull
    public abstract Operation enqueueUniqueWorkList(@NonNull String uniqueWorkName, @NonNull ChallengeManagerImpl existingWorkPolicy, @NonNull List<MealPlanManager> work);

    @NonNull
    public abstract WorkDatabase getWorkDatabase();

    @NonNull
    public abstract WorkInfoFuture getWorkInfosForUniqueWork(@NonNull String uniqueWorkName);

    @NonNull
    public abstract WorkInfoFuture getWorkInfosForTag(@NonNull String tag);
}
