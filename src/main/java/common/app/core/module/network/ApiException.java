package common.app.core.module.network;

/** A failed call to the app's server: its error code. */
public final class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
