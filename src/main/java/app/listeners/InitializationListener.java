package app.listeners;

public final class InitializationListener {

    /**
     * Called once MobileAds has initialized; nothing waits for it.
     */
    public final void onInitializationComplete() {
    }
}
