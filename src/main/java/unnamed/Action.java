package unnamed;

/**
 * A step run when a permission dialog closes.
 */
interface Action {
    void execute();
}
