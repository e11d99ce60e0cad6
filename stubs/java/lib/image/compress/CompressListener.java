/*
 * Stand-in for the image compressor "lib.image.compress" (not served by any registry here):
 * told when a compression starts, and of its result file or error, on the main thread.
 */
package lib.image.compress;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
