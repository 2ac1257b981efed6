// Stand-in for the login SDK's signed-in account (outside service, not rebuilt).
package passport.client.sdk.core.model;

public class AccountInfo {
    public String phone;
    public String token;

    public AccountInfo(String phone, String token) {
        this.phone = phone;
        this.token = token;
    }
}
