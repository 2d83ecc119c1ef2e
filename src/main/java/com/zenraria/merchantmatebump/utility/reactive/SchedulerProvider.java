/*
 * Supplies the schedulers for background work and for the UI.
 */
package com.zenraria.merchantmatebump.utility.reactive;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
