/*
 * Sends HTTP requests through one shared OkHttp client and hands each result to a ResultCallback
 * on the main thread. A Builder collects the url, form params, file and byte parts, a download
 * target and an ImageView. Its enqueue, upload, download and displayImage methods each build a
 * request with the session cookie attached and run it asynchronously. Each outcome goes through
 * succeed or fail, which post to the main looper, and every response body is closed in a finally
 * block.
 */
package com.taltedex.net.okhttp.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.taltedex.net.okhttp.callback.ResultCallback;
import com.taltedex.net.volley.TSCookieHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Direct OkHttp calls for what the volley layer does not do: multipart uploads, file downloads
 * and loading a picture into an ImageView. The session cookie goes with every request; results
 * come back on the main thread.
 */
public class OkHttpRequest {

    /**
     * Every file and byte part is sent with this generic content type, whatever its actual
     * contents.
     */
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * Created on first use by client() and then shared by every request, so the timeouts below
     * apply to all of them.
     */
    private static OkHttpClient sClient;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final Gson sGson = new Gson();

    /**
     * Synchronized so that two threads calling it at the same time cannot each create a client.
     */
    static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
            sClient.setConnectTimeout(15, TimeUnit.SECONDS);
            sClient.setReadTimeout(30, TimeUnit.SECONDS);
            sClient.setWriteTimeout(30, TimeUnit.SECONDS);
        }
        return sClient;
    }

    public static class Builder {
        private String url;
        /**
         * A LinkedHashMap keeps params in the order they were added, which is the order they
         * appear in the body; adding a key again replaces its earlier value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private final List<Pair<String, File>> files = new ArrayList<>();
        private final List<Pair<String, byte[]>> bytes = new ArrayList<>();
        private String destFileDir;
        private String destFileName;
        private ImageView imageView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        /**
         * Parts are appended in order and sent in that order; calling this again adds to the
         * earlier files rather than replacing them.
         */
        public Builder files(Pair<String, File>... files) {
            for (Pair<String, File> f : files) this.files.add(f);
            return this;
        }

        public Builder addFile(Pair<String, File> file) {
            files.add(file);
            return this;
        }

        public Builder bytes(Pair<String, byte[]>... parts) {
            for (Pair<String, byte[]> b : parts) this.bytes.add(b);
            return this;
        }

        public Builder addBytes(Pair<String, byte[]> part) {
            bytes.add(part);
            return this;
        }

        public Builder destFileDir(String dir) {
            this.destFileDir = dir;
            return this;
        }

        public Builder destFileName(String name) {
            this.destFileName = name;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** GET without files or bytes, else the same multipart POST as upload. */
        public <T> void enqueue(ResultCallback<T> callback) {
            // A GET is sent only when params, files and bytes are all empty; any param alone is
            // enough to switch to upload, so a builder with only params POSTs them.
            if (files.isEmpty() && bytes.isEmpty() && params.isEmpty()) {
                send(request().get().build(), callback);
            } else {
                upload(callback);
            }
        }

        /** POSTs params, files and byte parts as multipart/form-data. */
        public <T> void upload(ResultCallback<T> callback) {
            RequestBody body;
            // With no files or bytes the body is url-encoded form data rather than multipart; a
            // null param value is sent as an empty string in both branches.
            if (files.isEmpty() && bytes.isEmpty()) {
                FormEncodingBuilder form = new FormEncodingBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                body = form.build();
            } else {
                MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                for (Pair<String, File> f : files) {
                    multipart.addFormDataPart(f.first, f.second.getName(), RequestBody.create(STREAM, f.second));
                }
                for (Pair<String, byte[]> b : bytes) {
                    // Each byte part's filename is its field name plus ".jpg", so a part keyed
                    // "avatar" is sent as "avatar.jpg"; a null array is sent as an empty part.
                    multipart.addFormDataPart(b.first, b.first + ".jpg",
                            RequestBody.create(STREAM, b.second == null ? new byte[0] : b.second));
                }
                body = multipart.build();
            }
            send(request().post(body).build(), callback);
        }

        /** Saves the body to destFileDir/destFileName; onResponse gets the file's path. */
        public void download(final ResultCallback<String> callback) {
            // Uses its own OkHttp callback instead of send, because the body is streamed to disk
            // rather than read into a string.
            final Request request = request().get().build();
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    fail(callback, req, e);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        // A non-2xx status is turned into an IOException, so the callback gets
                        // onError with text such as "HTTP 404" instead of a saved error page.
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        File dir = new File(destFileDir);
                        // Missing parent directories are created; if that fails, the callback gets
                        // onError and no file is written.
                        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                        File file = new File(dir, destFileName);
                        InputStream in = response.body().byteStream();
                        // FileOutputStream truncates an existing file with the same name, so an
                        // earlier download to that path is overwritten.
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                            out.flush();
                        } finally {
                            out.close();
                            in.close();
                        }
                        // Success is reported only after the stream is flushed and closed, so the
                        // path handed to onResponse points to a complete file.
                        succeed(callback, file.getAbsolutePath());
                    } catch (Exception e) {
                        fail(callback, request, e);
                    } finally {
                        closeBody(response);
                    }
                }
            });
        }

        /** Decodes the picture at url into imageView. */
        public void displayImage(final ResultCallback<Bitmap> callback) {
            final Request request = request().get().build();
            // The ImageView is read at call time, so a later imageView(...) call on this builder
            // does not change where this picture is shown.
            final ImageView target = imageView;
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request req, IOException e) {
                    fail(callback, req, e);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        // Decoding happens on OkHttp's worker thread; only setImageBitmap and
                        // onResponse are posted to the main thread.
                        final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        if (bitmap == null) throw new IOException("not a picture: " + url);
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (target != null) target.setImageBitmap(bitmap);
                                if (callback != null) callback.onResponse(bitmap);
                            }
                        });
                    } catch (Exception e) {
                        fail(callback, request, e);
                    } finally {
                        closeBody(response);
                    }
                }
            });
        }

        private Request.Builder request() {
            Request.Builder builder = new Request.Builder().url(url);
            String cookie = TSCookieHolder.loadCookie();
            // The header is added only when a session cookie is stored; its value has the form
            // key=value, built from SESSION_ID_KEY and the stored cookie.
            if (!TextUtils.isEmpty(cookie)) builder.header(TSCookieHolder.COOKIE_HEADER, TSCookieHolder.SESSION_ID_KEY + "=" + cookie);
            return builder;
        }
    }

    @SuppressWarnings("unchecked")
    static <T> void send(final Request request, final ResultCallback<T> callback) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                fail(callback, req, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String body = response.body().string();
                    // A null callback is treated as wanting String, so the body is still read and
                    // the response is still closed.
                    Type type = callback == null ? String.class : callback.getType();
                    // For a ResultCallback<String> the raw body is passed through; for a
                    // ResultCallback<User>, a body like {"name":"a"} is parsed by Gson into a
                    // User, and a parse error reaches onError.
                    T result = type == String.class ? (T) body : (T) sGson.fromJson(body, type);
                    succeed(callback, result);
                } catch (Exception e) {
                    fail(callback, request, e);
                } finally {
                    closeBody(response);
                }
            }
        });
    }

    static <T> void succeed(final ResultCallback<T> callback, final T result) {
        // A null callback drops the result silently; otherwise onResponse runs later, on the main
        // looper.
        if (callback == null) return;
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    static void fail(final ResultCallback<?> callback, final Request request, final Exception e) {
        // The request passed to onError is the one that was sent; it is not rebuilt.
        if (callback == null) return;
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * Called from each finally block so the connection is released on success and on failure; any
     * error while closing is ignored so that it cannot replace the result already posted.
     */
    private static void closeBody(Response response) {
        try {
            response.body().close();
        } catch (Exception ignored) {
        }
    }
}
