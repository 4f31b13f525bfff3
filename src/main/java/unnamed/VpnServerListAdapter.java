/*
 * RecyclerView adapter that lists VPN servers with one row layout. Rows are bound from an internal
 * list that callers fill with addServers and empty with clearServers, and each of these calls
 * redraws the whole list. A row whose server name matches the selected name, ignoring case, shows
 * a checked icon; the other rows show a grey one. Tapping a row sends its server info and the
 * selected name to the item listener. setSelectedServerName only stores the name, so callers must
 * trigger a refresh before the icons change.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import appstacks.vpn.core.model.VpnServerInfo;

import java.util.ArrayList;
import java.util.List;

import vpn.client.R;

public class VpnServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VpnServerInfo> servers;
    /**
     * "BEST" stays the selection until setSelectedServerName is called.
     */
    private String selectedServerName = "BEST";
    private VpnServerItemListener listener;
    /**
     * This field stays null until the first row holder is created in onCreateViewHolder, and
     * onBindViewHolder reads it afterwards.
     */
    private AppPreferences appPreferences;

    public VpnServerListAdapter(Context context, VpnServerItemListener itemListener) {
        this.context = context;
        this.servers = new ArrayList<>();
        this.listener = itemListener;
    }

    public void setSelectedServerName(String serverName) {
        this.selectedServerName = serverName;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vpn_server_item, parent, false);
        appPreferences = AppPreferences.getInstance(context);
        return new VpnServerViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VpnServerViewHolder vh = (VpnServerViewHolder) holder;
        // The position indexes servers directly, which is valid because getItemCount returns the
        // size of that list.
        VpnServerInfo info = servers.get(position);
        String countryCode = info.getCountryCode();
        String serverName = info.getServerName();
        vh.title.setSelected(true);
        if (TextUtils.equals("BEST", countryCode)) {
            vh.title.setText(serverName);
        } else {
            vh.title.setText(serverName);
        }
        vh.flag.setCountryCode(countryCode);

        // The match ignores case, so a selected "Tokyo" matches a server named "TOKYO".
        // selectedServerName must not be null here.
        if (selectedServerName.equalsIgnoreCase(serverName)) {
            if (appPreferences.isPremium()) {
                vh.selectedIcon.setImageResource(R.drawable.ic_checked);
            }
            vh.selectedIcon.setImageResource(R.drawable.ic_checked);
        } else {
            vh.selectedIcon.setImageResource(R.drawable.ic_check_grey);
        }
        // The lambda captures this row's info. The selected name is read when the tap happens, so
        // it is the name stored at that moment, not at bind time.
        vh.container.setOnClickListener(v -> notifyItemSelected(info, v));
    }

    private void notifyItemSelected(VpnServerInfo info, View v) {
        // The adapter does not change its own selection on a tap; updating it is left to the
        // listener.
        listener.onItemClick(info, selectedServerName);
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public void addServers(List<VpnServerInfo> items) {
        if (servers == null) {
            return;
        }
        servers.addAll(items);
        // notifyDataSetChanged rebinds every row, without per-item change animations.
        notifyDataSetChanged();
    }

    public void clearServers() {
        if (servers == null) {
            return;
        }
        servers.clear();
        notifyDataSetChanged();
    }

}
