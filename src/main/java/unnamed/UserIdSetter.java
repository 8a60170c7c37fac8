/*
 * Records a user id when run, but only if the profile has a non-blank API key. The id is set on
 * the profile in memory and stored under the "user_id" key in the tracker's storage.
 */
package unnamed;

public final class UserIdSetter implements Runnable {

    public final AnalyticsTracker tracker;
    public final AnalyticsTracker profile;
    public final String userId;

    public UserIdSetter(AnalyticsTracker tracker, AnalyticsTracker profile, String str) {
        this.tracker = tracker;
        this.profile = profile;
        this.userId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsTracker profile = this.profile;
        // With a blank key the run does nothing, leaving both the in-memory and the stored id
        // unchanged.
        if (TextUtil.isBlank(profile.apiKey)) {
            return;
        }
        String str = this.userId;
        profile.userId = str;
        this.tracker.storage.putString("user_id", str);
    }
}
