package app.conversation2;

import androidx.paging.RemoteMediator;
import co.torravel.mivemex.util.restclient.RetrofitException;
import mediator.RequestState;

/**
 * The paging mediator's error branch that R8 had merged into ResultMapper (kind 4), moved here
 * unchanged: mediator.RequestState exists nowhere and nothing builds this kind. Not in the build.
 */
final class ResultMapperMergedCopies {
    public final Object self;
    public final int kind;

    ResultMapperMergedCopies(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    public Object apply(Object argument) {
        switch (kind) {
            case 4: {
                RequestState state = (RequestState) self;
                Throwable error = (Throwable) argument;
                // Loading is cleared before the error is inspected, so the state ends up not
                // loading whatever the error type.
                state.isLoading = false;
                // Network errors from RetrofitException are not passed to the reporter. Every
                // other throwable is reported.
                if (!(error instanceof RetrofitException) || !((RetrofitException) error).isNetworkError()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
                }
                return new RemoteMediator.MediatorResult.Error(error);
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
