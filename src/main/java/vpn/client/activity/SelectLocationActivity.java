/*
 * Lists VPN servers for the user to choose from and reports the choice to the rest of the app.
 * onCreate starts a server fetch, builds the adapter with selectServer as its item callback and
 * marks the current selection. Fetch results reach the EventBus subscriber methods, which are
 * registered only between onResume and onPause. A successful fetch rebuilds the list with a
 * best-server entry first and refills the adapter, and a failure shows the empty view. Choosing a
 * server posts a SelectLocationEvent that carries the auto_connect flag, then closes the screen.
 */
package vpn.client.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appstacks.vpn.core.model.VpnServerInfo;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.ListDividerDecoration;
import unnamed.VpnConnector;
import unnamed.VpnServerFetcher;
import unnamed.VpnServerItemListener;
import unnamed.VpnServerListAdapter;

import vpn.client.R;
import vpn.client.event.SelectLocationEvent;

public class SelectLocationActivity extends BaseActivity {

    @BindView(R.id.countries_list_view)
    RecyclerView countriesListView;
    @BindView(R.id.nodata_view)
    View mNodataView;
    @BindView(R.id.refresh_data)
    SwipeRefreshLayout refreshData;
    private String selectedCountry = "";
    private VpnServerListAdapter adapter;
    private VpnServerFetcher serverFetcher;
    private List<VpnServerInfo> serverList;
    private VpnServerItemListener countrySelectListener;
    /**
     * Read from the "auto_connect" intent extra, defaulting to false, and passed unchanged into
     * every SelectLocationEvent.
     */
    private boolean autoConnect;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_country;
    }

    @Override
    public void initViews() {
        super.initViews();

        titleView.setText(getString(R.string.country_title));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        serverFetcher = new VpnServerFetcher();
        // The fetch starts before onResume registers with EventBus. The sticky subscriptions let a
        // result posted as a sticky event in the meantime still arrive on registration.
        serverFetcher.fetchServers(SelectLocationActivity.this);

        autoConnect = getIntent().getBooleanExtra("auto_connect", false);

        countrySelectListener = this::selectServer;
        adapter = new VpnServerListAdapter(SelectLocationActivity.this, countrySelectListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        countriesListView.setLayoutManager(layoutManager);
        countriesListView.addItemDecoration(new ListDividerDecoration(this, 0));

        // When VpnConnector has server info, the saved server name is highlighted. Otherwise the
        // best-server entry is.
        if (VpnConnector.getInstance().getServerInfo() != null) {
            adapter.setSelectedServerName(AppPreferences.getInstance(this).getSelectedServerName());
        } else {
            adapter.setSelectedServerName(getString(R.string.best_server));
        }
        countriesListView.setAdapter(adapter);

        // Pull-to-refresh runs the same fetch again, and its result returns through the same
        // subscribers.
        refreshData.setOnRefreshListener(() -> fetchServers());
    }

    private void selectServer(VpnServerInfo server, String selectedServerName) {
        // A null server is ignored and the screen stays open.
        if (server == null) return;

        String countryCode = server.getCountryCode();
        EventBus.getDefault().post(new SelectLocationEvent(server, countryCode, selectedServerName, autoConnect));
        finish();
    }

    private void fetchServers() {
        serverFetcher.fetchServers(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFetchServerSuccess(List<VpnServerInfo> vpnServers) {
        // The spinner turned on here is turned off in showServers, whose non-empty branch always
        // runs from this path because the list built below holds at least the best-server entry.
        refreshData.setRefreshing(true);

        serverList = new ArrayList<>();
        // Example: a fetch that returns servers for three countries gives four rows, the "BEST"
        // entry named by best_server followed by the three in fetched order.
        VpnServerInfo bestServerEntry = VpnServerInfo.newBuilder().setCountryCode("BEST").setServerName(getString(R.string.best_server)).build();

        serverList.add(bestServerEntry);
        for (VpnServerInfo server : vpnServers) {
            System.out.println("SERVER LIST: =========" + server.getCountryCode());
            serverList.add(server);
        }

        showServers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFetchServerFail(Throwable throwable) {
        throwable.printStackTrace();
        mNodataView.setVisibility(View.VISIBLE);
        refreshData.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check skips registration when already registered, because EventBus throws on a
        // second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    public void showServers() {
        if (serverList.isEmpty()) {
            mNodataView.setVisibility(View.VISIBLE);
        } else {
            mNodataView.setVisibility(View.GONE);
            adapter.clearServers();

            // The adapter is cleared, its selection is set by the same rule as in onCreate, and
            // then it is refilled from serverList.
            if (VpnConnector.getInstance().getServerInfo() != null) {
                adapter.setSelectedServerName(AppPreferences.getInstance(this).getSelectedServerName());
            } else {
                adapter.setSelectedServerName(getString(R.string.best_server));
            }

            adapter.addServers(serverList);

            refreshData.setRefreshing(false);
        }
    }
}
