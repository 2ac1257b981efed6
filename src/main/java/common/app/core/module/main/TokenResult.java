package common.app.core.module.main;

/** The server's ticket for an import job. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }
}
