/*
 * Updates the view through the static PointToLineRotate.updateRotation, then invalidates it so the
 * next draw shows the new state.
 */
package unnamed;

import vpn.client.views.PointToLineRotate;

public class InvalidateTask implements Runnable {

    final PointToLineRotate view;

    public InvalidateTask(PointToLineRotate view) {
        this.view = view;
    }

    @Override
    public void run() {
        PointToLineRotate.updateRotation(view);
        view.invalidate();
    }
}
