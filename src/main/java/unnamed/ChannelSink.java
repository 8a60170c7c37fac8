/*
 * Destination that takes work specs in bulk and text messages, and reports readiness.
 */
package unnamed;

public interface ChannelSink {
    void sendAll(WorkSpec... specs);

    boolean isReady();

    void sendMessage(String message);
}
