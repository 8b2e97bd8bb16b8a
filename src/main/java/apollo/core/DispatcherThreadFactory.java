/*
 * Names every new thread Apollo Dispatcher and otherwise keeps the defaults the creating thread
 * passes on.
 */
package apollo.core;

import java.util.concurrent.ThreadFactory;

public final class DispatcherThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "Apollo Dispatcher");

        return thread;
    }
}
