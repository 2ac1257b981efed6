package app.billing.core.vip.network;

// A failed server call: the server's error code and message, or -1 when it wasn't reached.
public final class ApiResponse extends Exception {
    public final int code;

    public ApiResponse(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final int getErrorCode() {
        return code;
    }

    public final String getErrorMessage() {
        return getMessage();
    }
}
