package thread;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory that creates threads of the specified name and daemon flag.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String name;

    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Every thread from this factory gets the same name. The daemon flag decides whether it
        // keeps the JVM alive.
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
