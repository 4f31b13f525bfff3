/*
 * Shows GuideItem entries as RecyclerView rows in the shared item-permission layout. Inflation and
 * listener wiring come from ItemListAdapter, and each row's holder fills its icon, title and
 * description from the item. Clicks and long clicks are received but do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norretor.runtimepermission.R;

import java.util.List;

public class GuideItemAdapter extends ItemListAdapter<GuideItem, GuideItemViewHolder> {

    public GuideItemAdapter(Context context, List<GuideItem> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtp_item_permission;
    }

    protected GuideItemViewHolder newHolder(View view) {
        return new GuideItemViewHolder(this, view);
    }

    @Override
    protected GuideItemViewHolder createViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected void bindItem(GuideItemViewHolder holder, GuideItem item, int position) {
        holder.bind(item);
    }

    @Override
    protected void onItemClick(GuideItemViewHolder holder, View v, GuideItem item) {

    }

    /**
     * Empty, yet ItemLongClickListener still returns true, so a long press on a row is consumed
     * with no action.
     */
    @Override
    protected void onItemLongClick(GuideItemViewHolder holder, View v, GuideItem item) {

    }
}
