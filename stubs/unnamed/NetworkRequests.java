// Stand-in for Fast Android Networking's request entry point (the library is not served here):
// the request builders that the app calls, sending real HTTP through OkHttp.
package unnamed;

public class NetworkRequests {

    public static RequestBuilder get(String url) {
        return new RequestBuilder("GET", url);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder("POST", url);
    }
}
