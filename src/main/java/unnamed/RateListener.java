package unnamed;

/*
* Handle event when click on button positive, negative
*
*/
public abstract class RateListener {
    /**
     * Empty defaults let callers override only the callback they need.
     */
    public void onPositiveClick() {}

    public void onNegativeClick() {}
}
