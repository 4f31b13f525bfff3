/*
 * Base screen for the app's activities. onCreate sets the content view from the value returned by
 * getLayoutResId, binds annotated views, calls initViews, and only then reads the display metrics
 * and size. Subclasses supply the layout and may override initViews. The toolbar wiring in
 * initViews runs only when the layout contains a view with the toolbar id. In that case its back
 * button routes to onBackPressed through a separate listener, while the home menu item finishes
 * the activity.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import vpn.client.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected ActionBar actionBar;

    protected Toolbar toolbar;
    protected TextView titleView;
    protected ImageView backButton;
    public Point displaySize;
    protected DisplayMetrics displayMetrics = new DisplayMetrics();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object viewId = getLayoutResId();
        if (viewId instanceof Integer) {
            setContentView((Integer) viewId);
        } else {
            try {
                setContentView((View) viewId);
            } catch (Exception e) {
                throw new UnsupportedOperationException("Unsupported: " + viewId.getClass().getName());
            }
        }
        // Binding has to follow setContentView, because it looks up views in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        // initViews runs after binding, so an override can use bound fields.
        initViews();

        // displayMetrics and displaySize are filled only after initViews returns, so an initViews
        // override must not rely on them.
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        displaySize = new Point();
        display.getSize(displaySize);

    }

    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.toolbar_title);
            // Putting the title in the selected state lets a marquee-ellipsized TextView scroll a
            // long title.
            titleView.setSelected(true);
            backButton = toolbar.findViewById(R.id.toolbar_back);
            backButton.setOnClickListener(new BaseActivityBackClickListener(this));
            setSupportActionBar(toolbar);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is hidden; navigating back goes through the toolbar's own back button
            // instead.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item finishes the activity but still returns the superclass result.
        if (menuItem.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(menuItem);
    }

    protected abstract int getLayoutResId();

}
