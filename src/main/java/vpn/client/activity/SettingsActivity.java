/*
 * Settings screen with two switches whose state is loaded from AppPreferences and written back on
 * every toggle. The malware switch only stores its value. The widget switch also starts or stops
 * NotificationWidgetService before saving. Listeners are attached after setChecked, so loading the
 * saved state does not trigger them.
 */
package vpn.client.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.AppPreferences;
import unnamed.BaseActivity;

import vpn.client.R;
import vpn.client.notification.NotificationWidgetService;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settingsSwitchMalwareSecurity)
    SwitchCompat switchMalwareSecurity;
    @BindView(R.id.settingsSwitchNotifyWidget)
    SwitchCompat settingsSwitchNofityWidget;
    @BindView(R.id.root)
    RelativeLayout root;

    private AppPreferences prefs;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated fields before the switches are used below.
        ButterKnife.bind(this);

        prefs = AppPreferences.getInstance(this);

        setupToolbar();

        switchMalwareSecurity.setChecked(prefs.isMalwareSecurityEnabled());
        settingsSwitchNofityWidget.setChecked(prefs.isNotificationWidgetEnabled());

        switchMalwareSecurity.setOnCheckedChangeListener((button, checked) -> onMalwareSecurityChanged(button, checked));
        settingsSwitchNofityWidget.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onWidgetToggled(buttonView, isChecked);
        });
    }

    private void onMalwareSecurityChanged(CompoundButton button, boolean checked) {
        prefs.setMalwareSecurityEnabled(checked);
    }

    private void onWidgetToggled(CompoundButton buttonView, boolean checked) {
        Intent intent = new Intent(this, NotificationWidgetService.class);
        // Turning the switch on starts the widget service, and turning it off stops it with the
        // same explicit intent.
        if(checked) {
            startWidgetService(intent);
        } else {
            stopService(intent);
        }
        // The preference is saved after the service call, whichever way the switch moved.
        prefs.setNotifyWidgetEnabled(checked);
    }

    private void setupToolbar() {
        titleView.setText(R.string.settings);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up button finishes the screen, and the base handler still runs for every item.
            case android.R.id.home:
                finish();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void startWidgetService(Intent intent) {
        // From Android O onward, background service starts are restricted, so the service is
        // started as a foreground service and must then call startForeground promptly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

}
