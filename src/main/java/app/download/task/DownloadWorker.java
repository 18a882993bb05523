package app.download.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.chi.lp.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.text.codec.TextCodec;
import lib.event.bus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one download that AdHelper queued: reads the URL, target file, task id, priority and resume flag that AdHelper
 * puts in the input data, fetches the URL into the file (past what is there when the task resumes and the server
 * answers a range), and posts the task's AdError2 events (running, then done with the file, or paused) on the bus.
 */
public class DownloadWorker extends Worker {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        String url = input.getString(StringDecoder.decode(new byte[]{}, 166));
        String path = input.getString(TextCodec.decode(new byte[]{}, 68));
        long taskId = input.getLong(StringDecoder.decode(new byte[]{}, 39), 0);
        int level = input.getInt(StringDecoder.decode(new byte[]{}, 207), 1);
        boolean resumable = input.getBoolean(StringDecoder.decode(new byte[]{}, 156), false);
        File file = new File(path);
        EventBus.getDefault().post(new AdError2(taskId, 0, level, AdError2.STATUS_RUNNING));
        long done = resumable && file.isFile() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-");
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            boolean append = done > 0 && response.code() == 206;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            EventBus.getDefault().post(new AdError2(taskId, 0, level, AdError2.STATUS_PAUSED));
            return Result.failure();
        }
        AdError2 finished = new AdError2(taskId, 0, level, AdError2.STATUS_DONE);
        finished.setUrl(url);
        finished.setPath(file.getPath());
        finished.setSize(file.length());
        EventBus.getDefault().post(finished);
        return Result.success();
    }
}
