/*
 * One process-wide flag held in the Companion instance; it starts false and changes only through
 * setActive.
 */
package app.client.main.common.status.queue;

/** Whether the template queue is running. */
public final class QueueStatus {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
