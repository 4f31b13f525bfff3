// Stand-in for Fast Android Networking's request builder (the library is not served here): builds
// one OkHttp request and answers with the response body as an RxJava 2 Maybe. A byte body, when
// given, is the request body; otherwise the body parameters are sent as a form.
package unnamed;

import com.androidnetworking.common.Priority;

import io.reactivex.Maybe;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String method;
    private final String url;
    private final Map<String, String> bodyParameters = new LinkedHashMap<>();
    private final Map<String, String> queryParameters = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private byte[] byteBody;
    /**
     * Stored but never read, so every request runs as soon as it is subscribed to. Fast Android
     * Networking uses this priority to order its queued requests.
     */
    private Priority priority = Priority.MEDIUM;

    RequestBuilder(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public RequestBuilder addBodyParameter(String key, String value) {
        bodyParameters.put(key, value);
        return this;
    }

    public RequestBuilder addQueryParameter(String key, String value) {
        queryParameters.put(key, value);
        return this;
    }

    public RequestBuilder addByteBody(byte[] body) {
        byteBody = body;
        return this;
    }

    public RequestBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestBuilder build() {
        return this;
    }

    /** Runs the request when subscribed; a non-2xx answer or a failed call ends in onError. */
    public Maybe<String> getStringMaybe() {
        return Maybe.fromCallable(this::execute);
    }

    private String execute() throws IOException {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            request.addHeader(e.getKey(), e.getValue());
        }
        if ("POST".equals(method)) {
            request.post(body());
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx answer ends here as a plain IOException, whereas the library's Rx
                // calls report an ANError that carries the response.
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return response.body().string();
        }
    }

    private RequestBody body() {
        if (byteBody != null) {
            return RequestBody.create(MediaType.get("application/octet-stream"), byteBody);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }
}
