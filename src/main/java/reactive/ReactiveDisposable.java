/*
 * Joins QueueFuseable with the rxjava3 disposables type c_2, adding no members.
 */
package reactive;

public interface ReactiveDisposable<T> extends QueueFuseable<T>, io.reactivex.rxjava3.disposables.c_2 {
}
