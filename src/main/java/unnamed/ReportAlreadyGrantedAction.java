/*
 * Action that, when executed, calls onAlreadyGranted on the callback supplied at construction.
 */
package unnamed;

final class ReportAlreadyGrantedAction implements Action {

    final PermissionCallback listener;

    ReportAlreadyGrantedAction(PermissionCallback callback) {
        listener = callback;
    }

    @Override
    public void execute() {
        listener.onAlreadyGranted();
    }
}
