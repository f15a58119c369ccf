package app.servers;

import androidx.appcompat.app.AppCompatActivity;

/** The state of the rewarded ad being loaded for activity. */
public final class RewardedAdLoader {
    public final AppCompatActivity activity;
    public volatile boolean loaded;
    public volatile boolean cancelled;
    public volatile f5.a_2 ad;

    public RewardedAdLoader(AppCompatActivity activity) {
        this.activity = activity;
    }
}
