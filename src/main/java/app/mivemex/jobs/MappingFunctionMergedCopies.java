package app.mivemex.jobs;

import androidx.paging.RemoteMediator;
import co.torravel.mivemex.util.restclient.RetrofitException;
import remote.PagedRemoteMediator;

/**
 * The paging mediator's error branch that R8 had merged into MappingFunction (kind 2), moved here
 * unchanged: remote.PagedRemoteMediator exists nowhere and nothing builds this kind. Not in the
 * build.
 */
final class MappingFunctionMergedCopies {
    public final int mapType;
    public final Object context;

    MappingFunctionMergedCopies(Object context, int mapType) {
        this.context = context;
        this.mapType = mapType;
    }

    public final Object apply(Object apiResult) {
        switch (this.mapType) {
            case 2:
                var remoteMediator = (PagedRemoteMediator) this.context;
                Throwable th = (Throwable) apiResult;
                // The loading flag is cleared on every error, whatever the error type.
                remoteMediator.loading = false;
                // Network errors from RetrofitException are not reported. Every other throwable is
                // passed on before the error result is returned.
                if (!(th instanceof RetrofitException) || !((RetrofitException) th).isNetworkError()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
                }
                return new RemoteMediator.MediatorResult.Error(th);
            default:
                throw new IllegalArgumentException();
        }
    }
}
