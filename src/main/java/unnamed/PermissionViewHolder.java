/*
 * Caches one permission row's icon and text views at creation, so bind() only has to set the
 * Permission's icon resource, title and description for each recycled row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norretor.runtimepermission.R;
import com.norretor.runtimepermission.model.Permission;

class PermissionViewHolder extends RecyclerView.ViewHolder {

    final PermissionAdapter owner;

    private ImageView icon;
    private TextView title;
    private TextView description;

    PermissionViewHolder(PermissionAdapter adapter, View v) {
        super(v);
        this.owner = adapter;
        // The row layout must provide iv_icon, tv_title and tv_description; a missing one leaves a
        // null field that bind() dereferences.
        icon = v.findViewById(R.id.iv_icon);
        title = v.findViewById(R.id.tv_title);
        description = v.findViewById(R.id.tv_description);
    }

    void bind(Permission permission) {
        icon.setImageResource(permission.getIcon());
        title.setText(permission.getTitle());
        description.setText(permission.getDescription());
    }
}
