package app.servers;

/**
 * Clears the loader's loaded and cancelled flags, then requests a new rewarded ad. The offsets are
 * handed on to the load callback.
 */
public final class ReloadTask implements Runnable {
    public final RewardedAdLoader layout;
    public final int offsetX;
    public final int offsetY;

    public ReloadTask(RewardedAdLoader layout, int offsetX, int offsetY) {
        this.layout = layout;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        layout.loaded = false;
        layout.cancelled = false;
        androidx.appcompat.app.AppCompatActivity activity = layout.activity;
        o4.e_2.a_2 builder = new o4.e_2.a_2();
        f5.a_2.b(activity, "r5MlWhn", new o4.e_2(builder), new RewardedLoadCallback(layout, offsetX, offsetY));
    }
}
