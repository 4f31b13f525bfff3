/*
 * View holder for one server row. The constructor looks up the name, flag, selection, container,
 * disabled and premium views from the item layout once, and the adapter's onBindViewHolder fills
 * them for each position. The disabled and premium icons are looked up here but never set by the
 * adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appstacks.net.flagview.FlagImageView;

import vpn.client.R;

public class VpnServerViewHolder extends RecyclerView.ViewHolder {
    final VpnServerListAdapter adapter;
    TextView title;
    FlagImageView flag;
    ImageView selectedIcon;
    ViewGroup container;
    ImageView disabledIcon;
    ImageView premiumIcon;

    VpnServerViewHolder(VpnServerListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.server_name);
        flag = itemView.findViewById(R.id.server_imageview);
        selectedIcon = itemView.findViewById(R.id.server_selected);
        container = itemView.findViewById(R.id.item_container);
        disabledIcon = itemView.findViewById(R.id.server_disabled);
        premiumIcon = itemView.findViewById(R.id.server_premium);
    }
}
