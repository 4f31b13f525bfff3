/*
 * Wires the settings screen's layout views into four fields of a SettingsActivity, looking each
 * one up by resource id in the given source view. unbind nulls the same fields so the activity no
 * longer holds those views.
 */
package vpn.client.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vpn.client.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The quoted text names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.ct_settings_root, "field 'root'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchMalwareSecurity = Utils.findRequiredViewAsType(source, R.id.settings_switch_security, "field 'switchMalwareSecurity'", SwitchCompat.class);
    target.settingsSwitchNofityWidget = Utils.findRequiredViewAsType(source, R.id.settings_switch_nofity, "field 'settingsSwitchNofityWidget'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Target is nulled just below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.switchMalwareSecurity = null;
    target.settingsSwitchNofityWidget = null;
  }
}
