/*
 * Declares the states an operation can report. In-progress and success are shared singletons,
 * while each Failure wraps its own throwable; every state has a fixed text form.
 */
package app.worker;

import androidx.annotation.NonNull;

public interface Operation {
    /**
     * InProgress and Success carry no data, so these two constants serve as their shared
     * instances.
     */
    State.Success SUCCESS = new State.Success();
    State.InProgress IN_PROGRESS = new State.InProgress();

    abstract class State {
        public State() {
        }

        public static final class InProgress extends State {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends State {

            @NonNull
            public final Throwable mThrowable;

            public Failure(@NonNull Throwable throwable) {
                this.mThrowable = throwable;
            }

            @Override
            public final String toString() {
                // The text includes the throwable's message, which prints as "null" when there is
                // none.
                return "FAILURE (" + this.mThrowable.getMessage() + ")";
            }
        }
    }
}
