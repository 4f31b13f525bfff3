/*
 * Shows Permission entries as RecyclerView rows in the same item-permission layout the guide
 * adapter uses. ItemListAdapter handles inflation, binding and listener setup, and each row's
 * holder fills icon, title and description from the Permission.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norretor.runtimepermission.R;
import com.norretor.runtimepermission.model.Permission;

import java.util.List;

public class PermissionAdapter extends ItemListAdapter<Permission, PermissionViewHolder> {

    public PermissionAdapter(Context context, List<Permission> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtp_item_permission;
    }

    protected PermissionViewHolder newHolder(View view) {
        return new PermissionViewHolder(this, view);
    }

    @Override
    protected PermissionViewHolder createViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    protected void bindItem(PermissionViewHolder holder, Permission item, int position) {
        holder.bind(item);
    }

    @Override
    protected void onItemClick(PermissionViewHolder holder, View v, Permission item) {

    }

    /**
     * Left empty, but ItemLongClickListener still returns true, so long presses are consumed
     * without effect.
     */
    @Override
    protected void onItemLongClick(PermissionViewHolder holder, View v, Permission item) {

    }
}
