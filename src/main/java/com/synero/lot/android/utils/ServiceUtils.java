/*
 * Lazily builds one ServiceUtils and hands out its cached thread pool, which starts threads as
 * jobs arrive and reuses idle ones.
 */
package com.synero.lot.android.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one shared thread pool for short background jobs.
 */
public final class ServiceUtils {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ServiceUtils instance;

    private final ExecutorService executorService = Executors.newCachedThreadPool();

    private ServiceUtils() {
    }

    public static ServiceUtils getInstance() {
        if (instance == null) {
            synchronized (ServiceUtils.class) {
                if (instance == null) {
                    instance = new ServiceUtils();
                }
            }
        }
        return instance;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
