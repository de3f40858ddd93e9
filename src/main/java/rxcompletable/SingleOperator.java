package rxcompletable;

import app.functional2.ValueConsumer;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import rxfunctions.RetryPolicies;

/**
 * Runs the source again as the policy allows; the error that ends it goes to the reporter and
 * then on to the observer.
 */
public final class SingleOperator extends Completable {
    public final CompletableSource source;
    public final ValueConsumer<Throwable> reporter;
    public final RetryPolicies.RetryPolicy policy;

    public SingleOperator(CompletableSource source, ValueConsumer<Throwable> reporter, RetryPolicies.RetryPolicy policy) {
        this.source = source;
        this.reporter = reporter;
        this.policy = policy;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).retry(policy.retries).doOnError(reporter::accept).subscribe(observer);
    }
}
