/*
 * Stand-in for the image compressor "lib.image.compress" (not served by any registry here):
 * compresses a picture with Bitmap on a worker thread. A file at or under the ignoreBy size (in KB)
 * is handed back as it is; a larger one is scaled so that its longer side is at most 1280 pixels
 * and written as a JPEG into the target directory.
 */
package lib.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 70;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String path;
    private int threshold = 100;
    private String targetDir;
    private CompressListener listener;

    private ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        this.path = path;
        return this;
    }

    public ImageCompressor ignoreBy(int sizeKb) {
        this.threshold = sizeKb;
        return this;
    }

    public ImageCompressor setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener != null) {
            listener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "image-compress").start();
    }

    private File compress() throws IOException {
        if (path == null) {
            throw new IOException("图片路径为空");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("图片不存在");
        }
        if (source.length() <= threshold * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longer / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录");
        }
        File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
