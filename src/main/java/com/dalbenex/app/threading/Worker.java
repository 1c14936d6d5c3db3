package com.dalbenex.app.threading;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A class that executes runnable serially under one thread and runs other multiple tasks in parallel under a shared thread pool
 * by several concurrent worker threads.
 */
@Singleton
public class Worker {

    /**
     * At most four tasks run at once on the parallel pool; further tasks wait in its queue.
     */
    private final ExecutorService parallelExecutor;
    private final ExecutorService serialExecutor;

    /**
     * Singleton scope means every injection shares this one pair of executors.
     */
    @Inject
    public Worker() {
        parallelExecutor = Executors.newFixedThreadPool(4);
        // Runs tasks one at a time in the order they were submitted.
        serialExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Executes a task on the shared Single Thread Executor Service.
     *
     * @param runnable the task to be executed.
     */
    public void executeSerial(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    /**
     * Executes a callable task on the Single Thread Executor Service.
     *
     * @param callable the task to be submitted.
     */
    public Future submitSerial(Callable callable) {
        // For submitted tasks, the returned Future is the only place a thrown exception shows up.
        // Tasks passed to the execute methods send uncaught exceptions to their thread instead.
        return serialExecutor.submit(callable);
    }

    /**
     * Executes a task on the shared Fixed Thread Pool Executor Service.
     *
     * @param runnable the task to be executed.
     */
    public void executeParallel(Runnable runnable) {
        parallelExecutor.execute(runnable);
    }

    /**
     * Executes a callable task on the Fixed Thread Pool Executor Service.
     *
     * @param callable the task to be submitted.
     */
    public Future submitParallel(Callable callable) {
        return parallelExecutor.submit(callable);
    }
}
