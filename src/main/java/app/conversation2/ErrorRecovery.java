/*
 * Receives the failure of a conversation request and returns the Single to continue with. For a
 * recoverable RetrofitException it looks up the stored conversation for patientId, observed on the
 * single-thread scheduler, and passes it to TaskFunction kind 0. If no conversation is found, the
 * original error is emitted instead.
 */
package app.conversation2;

import co.torravel.mivemex.util.restclient.RetrofitException;

public final class ErrorRecovery implements io.reactivex.rxjava3.functions.Function {
    public final ConversationRepository owner;
    public final String patientId;

    public ErrorRecovery(ConversationRepository receiver, String argument) {
        this.owner = receiver;
        this.patientId = argument;
    }

    @Override
    public Object apply(Object argument) {
        // Only recoverable RetrofitExceptions (a client error other than 401) trigger recovery. The conversation is fetched again
        // and handed to TaskFunction kind 0 along with the original error.
        Throwable error = (Throwable) argument;
        io.reactivex.rxjava3.core.Single result;
        if (error instanceof RetrofitException && ((RetrofitException) error).isRecoverable()) {
            io.reactivex.rxjava3.core.Maybe single = owner.getConversation(this.patientId).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
            TaskFunction function = new TaskFunction(0, owner, error);
            io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten flatMapped = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten<>(single, function);
            io.reactivex.rxjava3.core.Single failed = io.reactivex.rxjava3.core.Single.error(error);
            // Every path ends in an error carrying the same Throwable, so recovery changes only
            // whether the stored conversation is deleted, not what the subscriber receives.
            result = new io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle<>(flatMapped, failed);
        } else {
            result = io.reactivex.rxjava3.core.Single.error(error);
        }
        return result;
    }
}
