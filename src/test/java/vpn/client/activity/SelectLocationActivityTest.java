/*
 * Robolectric tests of the server-choice screen, run against a StubServer and an EventRecorder
 * that setUp makes fresh for each test. Each test opens SelectLocationActivity and waits on the
 * recorder for an event the screen posts before it touches views: the fetched list, a
 * SelectLocationEvent for a tap, or a Throwable for a failed fetch. tearDown stops the recorder,
 * stops the server and resets the static reply status.
 */
package vpn.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import vpn.client.EventRecorder;
import vpn.client.R;
import vpn.client.event.SelectLocationEvent;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {
    private StubServer server;
    private EventRecorder recorder;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        recorder = new EventRecorder();
    }

    @After
    public void tearDown() {
        recorder.stop();
        server.stop();
        // status is static, so the 10003 set by aFailedFetchShowsTheNoDataView would otherwise
        // carry into the tests that run after it.
        StubServer.status = 200;
    }

    @Test
    public void listsBestServerFirstAndATapPostsTheChoiceAndCloses() throws Exception {
        SelectLocationActivity activity = open();
        // The rows come from the fetched list, so they are read only after that list has been
        // posted.
        recorder.await(java.util.List.class);
        RecyclerView list = activity.findViewById(R.id.countries_list_view);
        // A forced measure and layout at 720x1280 makes the RecyclerView attach rows, so
        // getChildAt can reach them.
        layout(list);
        // Seven items: the "Best server" row at position 0, then six server rows.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Best server", rowName(list, 0));
        assertEquals("United States", rowName(list, 1));

        // Position 2 is the row after "United States", and the test expects it to be the DE
        // server.
        list.getChildAt(2).findViewById(R.id.item_container).performClick();
        SelectLocationEvent event = recorder.await(SelectLocationEvent.class);
        assertEquals("DE", event.getVpnServerInfo().getCountryCode());
        // A tap both posts the choice and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecycledSelectedRowOfAPremiumUserReportsItsOwnServer() throws Exception {
        // The premium flag is set before the activity opens, so the adapter is built for a paying
        // user.
        unnamed.AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setPaySub(true);
        SelectLocationActivity activity = open();
        recorder.await(java.util.List.class);
        RecyclerView list = activity.findViewById(R.id.countries_list_view);
        unnamed.VpnServerListAdapter adapter = (unnamed.VpnServerListAdapter) list.getAdapter();
        adapter.setSelectedServerName("Germany");
        // One holder bound to position 1 and then to position 2 imitates a recycled row. The click
        // must report the server bound last (DE), not the one bound first.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 2);
        holder.itemView.findViewById(R.id.item_container).performClick();
        assertEquals("DE", recorder.await(SelectLocationEvent.class).getVpnServerInfo().getCountryCode());
    }

    @Test
    public void aFailedFetchShowsTheNoDataView() throws Exception {
        StubServer.status = 10003;
        SelectLocationActivity activity = open();
        // The failure arrives as a Throwable event. Idling the main looper then runs the view
        // updates posted for it before visibility is checked.
        recorder.await(Throwable.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_view).getVisibility());
        // A failed fetch leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    private SelectLocationActivity open() {
        // setup() moves the activity through create, start and resume so its views exist.
        ActivityController<SelectLocationActivity> controller = Robolectric.buildActivity(SelectLocationActivity.class).setup();
        return controller.get();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static String rowName(RecyclerView list, int position) {
        // Only works for rows attached by a prior layout, because getChildAt indexes on-screen
        // children rather than adapter positions.
        return ((TextView) list.getChildAt(position).findViewById(R.id.server_name)).getText().toString();
    }
}
