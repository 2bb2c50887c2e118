package app.listeners;

public final class InitializationListener {
    public final int kind;

    public InitializationListener(int kind) {
        this.kind = kind;
    }

    /**
     * Called once MobileAds has initialized; nothing waits for it.
     */
    public final void onInitializationComplete() {
    }
}
