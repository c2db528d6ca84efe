/*
 * Receiving side of a stream; onSubscribe hands over the Subscription used to request items.
 */
package app.reactive;

public interface Subscriber {

    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable throwable);

    void onComplete();
}
