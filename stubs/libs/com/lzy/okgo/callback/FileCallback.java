/*
 * Stand-in for OkGo 3.x's FileCallback (com.lzy.okgo), which no registry serves: writes the body
 * to a file of the app and reports the download's progress.
 */
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    /**
     * Only a file name is taken, while OkGo's FileCallback also accepts a destination folder.
     */
    private final String destFileName;

    /** The file is put in the app's external files directory, or its cache directory when there is none. */
    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        Context context = OkGo.getInstance().getContext();
        if (context == null) throw new IllegalStateException("OkGo.getInstance().init(app) has not run");
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : context.getCacheDir(), destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int reported = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // At most one report per thousandth of the length.
                if (total > 0 && done * 1000 / total != reported) {
                    reported = (int) (done * 1000 / total);
                    report(main, (float) done / total);
                }
            }
        }
        if (total <= 0) report(main, 1f);
        return file;
    }

    private void report(Handler main, float fraction) {
        Progress progress = new Progress();
        progress.fraction = fraction;
        main.post(() -> downloadProgress(progress));
    }
}
