package unnamed;

/**
 * A step that leaves for another screen from a permission dialog.
 */
interface ActivityAction {
    void execute();
}
