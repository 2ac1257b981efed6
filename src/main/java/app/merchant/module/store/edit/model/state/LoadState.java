package app.merchant.module.store.edit.model.state;

/** How a store request ended. */
public enum LoadState {
    SUCCESS, EMPTY, ERROR, SERVER_ERROR, TIMEOUT, PARSE_ERROR, UNAUTHORIZED, CANCELLED, NO_NETWORK
}
