/*
 * Wraps a callback so that OkHttp's background thread only reads the body, while the target runs
 * on the main looper, where it may touch views.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the answer on OkHttp's thread and hands it to the target callback on the main thread.
 */
public final class MainThreadCallback implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Callback target;

    public MainThreadCallback(Callback target) {
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> target.onFailure(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Response buffered;
        try (ResponseBody body = response.body()) {
            // The body is read fully into memory and closed here. The copy keeps the status and
            // headers, so the target can read it later on another thread.
            buffered = response.newBuilder().body(ResponseBody.create(body.bytes(), body.contentType())).build();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        MAIN.post(() -> {
            try {
                target.onResponse(call, buffered);
            } catch (IOException e) {
                target.onFailure(call, e);
            }
        });
    }
}
