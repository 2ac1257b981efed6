/*
 * Immutable holder for the signed-in user's id, nickname and avatar address.
 */
package app.common.core.account;

/** The signed-in user as the header shows them. */
public final class AccountInfo {
    private final String userId;
    private final String nickname;
    private final String avatarUrl;

    public AccountInfo(String userId, String nickname, String avatarUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String toString() {
        // Shows only the user id, so logging this object leaves out the nickname and avatar.
        return "AccountInfo(" + userId + ")";
    }
}
