package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

// ThreadFactory wrapper that wraps each runnable and gives every created thread a fixed name.
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    /**
     * Every thread gets the same name, so names don't tell threads apart. Other thread settings
     * come from the default factory.
     */
    public final Thread newThread(Runnable runnable) {
        // The runnable is wrapped before the thread is made, so the thread runs the wrapper.
        PriorityRunnable pq = new PriorityRunnable(runnable, 3);
        Thread thread = this.defaultFactory.newThread(pq);
        thread.setName(this.threadName);
        return thread;
    }
}
