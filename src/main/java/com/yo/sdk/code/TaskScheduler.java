package com.yo.sdk.code;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks, at once or after a delay, on one background thread.
 */
public class TaskScheduler {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        executor.schedule(task, delay, unit);
    }
}
