// Stand-in for the user SDK's subscription model (outside code, not rebuilt): whether the user is a guest.
package sdk.user.core.data.model;

public final class Subscription {
    private final boolean guest;

    public Subscription(boolean guest) {
        this.guest = guest;
    }

    public boolean isGuest() {
        return guest;
    }

    @Override
    public String toString() {
        return "Subscription(guest=" + guest + ")";
    }
}
