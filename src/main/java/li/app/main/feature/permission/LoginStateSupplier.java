package li.app.main.feature.permission;

import aooios.ojdo.efooe.idoelf;
import aooios.ojdo.ief.ii_2;

import app.client.main.state.AppState;

public final class LoginStateSupplier extends ii_2<Boolean> implements idoelf<Boolean> {
    public static final LoginStateSupplier INSTANCE = new LoginStateSupplier();

    public LoginStateSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return AppState.INSTANCE.isLoggedIn();
    }
}
