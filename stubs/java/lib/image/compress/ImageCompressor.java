/*
 * Stand-in for the image compressor "lib.image.compress" (not served by any registry here): the
 * same work as the "image.compress.core" stand-in under this library's names, so it hands on to it.
 * A file at or under the ignoreBy size (in KB) is handed back as it is; a larger one is scaled and
 * written as a JPEG into the target directory.
 */
package lib.image.compress;

import android.content.Context;

import java.io.File;

public class ImageCompressor {
    private final image.compress.core.ImageCompressor compressor;

    private ImageCompressor(Context context) {
        compressor = image.compress.core.ImageCompressor.with(context);
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        compressor.load(path);
        return this;
    }

    public ImageCompressor ignoreBy(int sizeKb) {
        compressor.threshold(sizeKb);
        return this;
    }

    public ImageCompressor setTargetDir(String targetDir) {
        compressor.targetDir(targetDir);
        return this;
    }

    public ImageCompressor setCompressListener(final CompressListener listener) {
        compressor.listener(new image.compress.core.CompressListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(File file) {
                listener.onSuccess(file);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        });
        return this;
    }

    public void launch() {
        compressor.start();
    }
}
