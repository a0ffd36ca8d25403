package app.lifecycle;

/**
 * Whether the app is in the foreground; VisibilityObserver sets it.
 */
public class VisibilityState {
    /**
     * False until VisibilityObserver sets it.
     */
    public boolean visible;
}
