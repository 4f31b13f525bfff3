/*
 * Robolectric tests for VpnServerFetcher against a StubServer started for each test. A successful
 * fetch delivers the server list and stores it in the vpn_server_list preferences. A second fetch
 * is served from that store even with the server stopped. Error responses and network failure
 * arrive as Throwables. EventRecorder captures the results, and tearDown restores the StubServer
 * statics and clears the vpn.api.key property.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import appstacks.vpn.core.model.VpnServerInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import vpn.client.EventRecorder;

@RunWith(RobolectricTestRunner.class)
public class VpnServerFetcherTest {
    private StubServer server;
    private EventRecorder recorder;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        recorder = new EventRecorder();
    }

    @After
    public void tearDown() {
        recorder.stop();
        server.stop();
        StubServer.status = 200;
        StubServer.emptyList = false;
        System.clearProperty("vpn.api.key");
    }

    @Test
    public void listComesFromTheApiThenFromTheCacheWithinTheDay() throws Exception {
        new VpnServerFetcher().fetchServers(context);
        List<?> servers = recorder.await(List.class);
        // The StubServer returns six servers, and the first is in the US.
        assertEquals(6, servers.size());
        assertEquals("US", ((VpnServerInfo) servers.get(0)).getCountryCode());
        // The fetched list is stored as a string under server_list.
        assertNotNull(context.getSharedPreferences("vpn_server_list", 0).getString("server_list", null));

        // Stopping the server shows the second fetch needs no network. Clearing the events makes
        // await see only the new result.
        server.stop();
        recorder.events.clear();
        new VpnServerFetcher().fetchServers(context);
        assertEquals(6, recorder.await(List.class).size());
    }

    @Test
    public void emptyListErrorStatusesAndNetworkFailureArriveAsThrowables() throws Exception {
        // An empty list arrives as an error, not as an empty result.
        StubServer.emptyList = true;
        assertEquals("Not found any servers.", fetchError().getMessage());
        StubServer.emptyList = false;

        // Server status codes 10002 and 10003 each map to their own message.
        StubServer.status = 10002;
        assertEquals("Request timeout!", fetchError().getMessage());
        StubServer.status = 10003;
        assertEquals("Something happens to the server!", fetchError().getMessage());

        // A wrong vpn.api.key property makes the request count as unauthenticated.
        System.setProperty("vpn.api.key", "not-the-app");
        assertEquals("You made unauthen request!", fetchError().getMessage());

        // With the server stopped, the error is the IOException itself.
        server.stop();
        assertTrue(fetchError() instanceof java.io.IOException);
    }

    /**
     * Clears earlier events so await returns this call's Throwable. It calls
     * fetchServersFromNetwork directly, so the stored list cannot answer.
     */
    private Throwable fetchError() throws InterruptedException {
        recorder.events.clear();
        new VpnServerFetcher().fetchServersFromNetwork(context);
        return recorder.await(Throwable.class);
    }
}
