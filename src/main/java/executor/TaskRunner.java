/*
 * Holds a shared fixed thread pool for background work, with as many threads as processors and
 * never fewer than two: 8 on an eight-core device, 2 on a single core.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work, such as the timeline's thumbnail extraction, off the main thread.
 */
public final class TaskRunner {
    /** The background threads that run BackgroundTasks. */
    public static final ExecutorService backgroundTask =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    /**
     * The class holds only statics and is never instantiated.
     */
    private TaskRunner() {
    }

    /**
     * A unit of work for backgroundTask; subclasses do it in run().
     */
    public abstract static class BackgroundTask implements Runnable {
    }
}
