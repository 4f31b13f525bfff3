/*
 * Binds SelectLocationActivity's list, empty-state view and swipe-refresh layout from the source
 * view. Each lookup throws if its id is missing, and the typed lookups also throw on the wrong
 * view class. unbind nulls the three fields and throws if called again.
 */
package vpn.client.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vpn.client.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    target.countriesListView = Utils.findRequiredViewAsType(source, R.id.countries_list_view, "field 'countriesListView'", RecyclerView.class);
    // The empty view is bound as a plain View, so no type check applies.
    target.mNodataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'mNodataView'");
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countriesListView = null;
    target.mNodataView = null;
    target.refreshData = null;
  }
}
