package unnamed;

/**
 * How the landing page dialog looks and closes: its layout (0 for the default), whether it can be
 * cancelled, whether repeated permissions are listed once, and what runs after a cancel.
 */
public class DialogSettings {
    private final Action dismissAction;

    public DialogSettings(Action dismissAction) {
        this.dismissAction = dismissAction;
    }

    public int getLayoutRes() {
        return 0;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    public boolean isDeduplicated() {
        return true;
    }

    public Action getDismissAction() {
        return dismissAction;
    }
}
