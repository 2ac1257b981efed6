package app.network.core.base.common.config;

import kotlin.jvm.functions.Function0;

/** The network layer's settings: where it asks whether a user is signed in (for its headers). */
public final class NetworkConfig {
    public static final NetworkConfig INSTANCE = new NetworkConfig();
    private Function0<Boolean> loginStateProvider;

    public void setLoginStateProvider(Function0<Boolean> provider) {
        this.loginStateProvider = provider;
    }

    public boolean isLoggedIn() {
        return loginStateProvider != null && Boolean.TRUE.equals(loginStateProvider.invoke());
    }
}
