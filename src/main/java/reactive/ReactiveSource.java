/*
 * Marker subtype of FlowableSubscriber that declares no further members.
 */
package reactive;

import flowable.FlowableSubscriber;

public interface ReactiveSource<T> extends FlowableSubscriber<T> {
}
