/*
 * Combines queue fusion from QueueFuseable with the Subscription contract, adding no members.
 */
package reactive;

import streams.Subscription;

public interface FusedSubscriber<T> extends QueueFuseable<T>, Subscription {
}
