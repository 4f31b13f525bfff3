/*
 * Generic RecyclerView adapter base that owns the item list and does the shared work: inflating
 * the subclass's layout, passing each position's item to bindItem, and attaching fresh click and
 * long-click listeners that call back into onItemClick and onItemLongClick. Subclasses supply the
 * layout id, holder creation and binding. The list given to the constructor is kept by reference
 * and mutated in place by setItems and clearItems, so the caller's list changes too.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<O, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final String TAG = "ItemListAdapter";
    private Context context;
    private LayoutInflater inflater;

    private List<O> items = null;

    public ItemListAdapter(Context context, List<O> items) {
        this.context = context;
        // A null list becomes an empty ArrayList, so items is non-null from construction on.
        this.items = items == null ? new ArrayList<>(0) : items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        View itemView = viewHolder.itemView;
        // Listeners are recreated on every bind so they capture the item now at this position, not
        // the one the recycled view showed before.
        final O item = items.get(position);
        bindItem(viewHolder, item, position);
        itemView.setOnClickListener(new ItemClickListener(this, viewHolder, item));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder, item));
    }

    public abstract int getLayoutId();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's LayoutParams resolve.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    protected abstract VH createViewHolder(View itemView);

    protected abstract void bindItem(VH viewHolder, O item, int position);

    protected abstract void onItemClick(VH holder, View v, O item);

    protected abstract void onItemLongClick(VH holder, View v, O item);

    /**
     * Nothing changes when items is null or holds the same items in the same order; otherwise the
     * rows become exactly the new items.
     */
    public ItemListAdapter<O, VH> setItems(List<O> items) {
        if (items == null || this.items.equals(items)) {
            return this;
        }
        // The hook runs before the old items are cleared, so an override can still read them.
        onItemsChanging();
        // Clearing before adding cannot wipe the source: if items were this same list object,
        // equals would already have returned early.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
        return this;
    }

    public void onItemsChanging() {

    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }
}
