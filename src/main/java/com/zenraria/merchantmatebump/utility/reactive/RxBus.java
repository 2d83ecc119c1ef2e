package com.zenraria.merchantmatebump.utility.reactive;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. complete() ends the present subscribers and starts a fresh bus, so the next
 * subscriber hears only what is published after it.
 */
public final class RxBus {

    private static Subject<Object> bus = PublishSubject.create();

    private RxBus() {
    }

    public static synchronized Disposable subscribe(Consumer<Object> action) {
        return bus.subscribe(action);
    }

    public static synchronized void publish(Object message) {
        bus.onNext(message);
    }

    public static synchronized void complete() {
        bus.onComplete();
        bus = PublishSubject.create();
    }
}
