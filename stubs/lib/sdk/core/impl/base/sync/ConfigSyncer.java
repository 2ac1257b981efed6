// Stand-in for the remote-config SDK's sync (outside service, no network): counts the syncs asked for.
package lib.sdk.core.impl.base.sync;

public final class ConfigSyncer {
    public static final ConfigSyncer INSTANCE = new ConfigSyncer();
    private int syncs;

    // Bit 1 of the mask means the delay was left out.
    public static void sync$default(ConfigSyncer syncer, int delaySeconds, int mask, Object marker) {
        syncer.sync((mask & 1) != 0 ? 0 : delaySeconds);
    }

    public void sync(int delaySeconds) {
        syncs++;
    }

    public int getSyncs() {
        return syncs;
    }
}
