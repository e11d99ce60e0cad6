/*
 * Lazily creates one shared single-thread executor, so submitted work runs one task at a time in
 * order.
 */
package com.lorsabex.widget.scaleimage;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class BackgroundExecutor {
    private static ExecutorService executor;

    static Executor getExecutor() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();

        return executor;
    }
}
