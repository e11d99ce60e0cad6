package com.lorsabex.widget.scaleimage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** The scale image dialog loads its pictures one at a time on one thread: a task queued after them is done once they are. */
public final class ImageLoads {
    private ImageLoads() {
    }

    public static Future<?> queued() {
        return ((ExecutorService) BackgroundExecutor.getExecutor()).submit(() -> { });
    }
}
