package app.screens;

public final class AppStartListener implements i4.b_2 {
    public static final AppStartListener INSTANCE = new AppStartListener();

    public final void a(i4.a_2 initializationStatus) {
        // Nothing to do once initialization completes.
    }
}
