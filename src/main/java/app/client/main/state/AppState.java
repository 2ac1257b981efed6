package app.client.main.state;

import app.base.core.util.storage.ChannelProvider;

/** The app-wide user state: whether a user is signed in, as last checked. */
public final class AppState {
    public static final AppState INSTANCE = new AppState();
    private volatile boolean loggedIn;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** The app's distribution channel. */
    public String getChannel() {
        return ChannelProvider.getChannel();
    }
}
