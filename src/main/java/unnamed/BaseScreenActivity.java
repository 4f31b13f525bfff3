/*
 * Base activity that removes the title, installs the content from createContentView, binds
 * ButterKnife views and records the display size in screenSize. Its finish and start overrides
 * only forward to AppCompatActivity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseScreenActivity extends AppCompatActivity {

    protected Point screenSize;

    // Either a layout resource id (Integer) or a View
    protected abstract Object createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before any content is set, which is why it runs
        // before setupContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setupContentView();
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        // screenSize is filled only after the content is set, so it is still null inside
        // createContentView.
        display.getSize(screenSize);
    }

    private void setupContentView() {
        Object contentView = createContentView();
        try {
            // An Integer is treated as a layout id and anything else is cast to View. Another type
            // raises ClassCastException, which the catch turns into UnsupportedOperationException
            // naming the subclass.
            if (contentView instanceof Integer) {
                setContentView((Integer) contentView);
            } else {
                setContentView((View) contentView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnsupportedOperationException("Unsupported: " + getClass().getName());
        }
        // Binding after setContentView lets ButterKnife find the views that were just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

}
