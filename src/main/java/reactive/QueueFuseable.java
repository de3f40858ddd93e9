/*
 * Extends SimpleQueue with requestFusion, which takes a mode and returns an int.
 */
package reactive;

public interface QueueFuseable<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
