package unnamed;

public class FlagBuilder {

    private boolean enabled;

    /**
     * Returns this so calls can be chained.
     */
    public FlagBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
