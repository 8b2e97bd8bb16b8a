/*
 * Names each thread via k_2.k from a fixed prefix and a shared counter incremented once per
 * thread.
 */
package app.network;

import java.util.concurrent.ThreadFactory;

import app.utils.k_2;

public final class NetworkThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, k_2.k(Integer.valueOf(Reflection.counter.getAndIncrement()), "vk-api-network-thread-"));
    }

}
