package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * Clicking the close button ends the action mode through the given callback.
 */
public class ActionModeCloseListener implements View.OnClickListener {

    final ActionBarContextView contextView;
    final ActionModeCallback callback;

    public ActionModeCloseListener(ActionBarContextView contextView, ActionModeCallback callback)
    {
      this.contextView = contextView;
      this.callback = callback;
    }
  
    @Override
    public void onClick(View v) {
        callback.finishActionMode();
    }
}
