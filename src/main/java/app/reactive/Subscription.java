/*
 * Link from a Subscriber back to its source: request n more items, or cancel.
 */
package app.reactive;

public interface Subscription {

    void request(long n);

    void cancel();
}
