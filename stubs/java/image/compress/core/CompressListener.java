/*
 * Stand-in for the image compressor "image.compress.core" (not served by any registry here):
 * told when a compression starts, and of its result file or error, on the main thread.
 */
package image.compress.core;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
