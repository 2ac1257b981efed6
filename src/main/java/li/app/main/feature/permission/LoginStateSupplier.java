/*
 * A zero-argument Kotlin function that returns AppState's logged-in flag. AccountHelper registers
 * it with NetworkConfig, so it reports whatever checkLogin last stored.
 */
package li.app.main.feature.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.client.main.state.AppState;

public final class LoginStateSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public static final LoginStateSupplier INSTANCE = new LoginStateSupplier();

    public LoginStateSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return AppState.INSTANCE.isLoggedIn();
    }
}
