/*
 * Click listener that ItemListAdapter creates on every bind; it forwards a tap to the adapter's
 * onItemClick with the holder and item captured at bind time.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickListener implements View.OnClickListener {

    final ItemListAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final Object item;

    ItemClickListener(ItemListAdapter adapter, RecyclerView.ViewHolder holder, Object item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(holder, v, item);
    }
}
