/*
 * Abstract continuation that exposes its Operation and returns WorkFuture results from combining
 * with or appending lists; subclasses define that behaviour.
 */
package app.worker;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import workimpl.WorkFuture;

public abstract class WorkContinuation {
    public abstract WorkFuture combine(ArrayList list);

    @NonNull
    public abstract Operation getOperation();

    public abstract WorkFuture append(List list);
}
