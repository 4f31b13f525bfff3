/*
 * Action that, when executed, calls onFailed on the callback supplied at construction.
 */
package unnamed;

final class ReportFailedAction implements Action {

    final PermissionCallback listener;

    ReportFailedAction(PermissionCallback callback) {
        listener = callback;
    }

    @Override
    public void execute() {
        listener.onFailed();
    }
}
