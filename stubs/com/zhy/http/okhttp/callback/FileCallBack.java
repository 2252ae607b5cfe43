// Stand-in for okhttputils' FileCallBack: the download target (a folder and a file name) and the
// callbacks of a download, all called on the main thread by OkHttpUtils.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack {

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    /** progress: the share written so far, 0..1; total: the length, or -1 when the server gives none. */
    public abstract void inProgress(float progress, long total);

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File response);

    /** Writes the response body into the target file, reporting progress through the handler. */
    public File saveFile(Response response, Handler handler) throws IOException {
        ResponseBody body = response.body();
        File dir = new File(mDestFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, mDestFileName);
        long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1f / total : 0f;
                handler.post(() -> inProgress(progress, total));
            }
        }
        return file;
    }
}
