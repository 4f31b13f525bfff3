/*
 * Long-click counterpart of ItemClickListener: forwards a long press to the adapter's
 * onItemLongClick with the holder and item captured when the row was bound.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemLongClickListener implements View.OnLongClickListener {

    final ItemListAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final Object item;

    ItemLongClickListener(ItemListAdapter adapter, RecyclerView.ViewHolder holder, Object item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.onItemLongClick(holder, v, item);
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }
}
