// Stand-in for the maker's HTTP helper http.client.http.client.JsRequest.
// Called members only: new JsRequest(url, Method), Method.POST, setAsync, setBody, setCallback,
// setMainThread, and the Callback interface. No caller asks the request to be sent, so the
// stand-in only holds its settings.
package http.client.http.client;

/**
 * A JSON request to one URL; its result goes to the Callback.
 */
public class JsRequest {

    public enum Method {
        POST
    }

    /** Result of a request: the HTTP code and body, an HTTP error, a cancel or a local failure. */
    public interface Callback {
        void onResponse(int code, String response);

        void onError(int code, Throwable e);

        void onCancel();

        void onException(Throwable e);
    }

    private final String url;
    private final Method method;
    private boolean async;
    private String body;
    private Callback callback;
    private boolean mainThread;

    public JsRequest(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Whether the callback is called on the main thread. */
    public void setMainThread(boolean mainThread) {
        this.mainThread = mainThread;
    }
}
