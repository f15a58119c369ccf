/*
 * Maps 1-based target numbers to labels and package names by subtracting one to get the array
 * index.
 */
package app.share;

/** Share targets: 1 Telegram, 2 WhatsApp, 3 Instagram, 4 Twitter, 5 More. */
public final class ShareTargets {
    private static final String[] LABELS = {"Telegram", "WhatsApp", "Instagram", "Twitter", "More"};
    private static final String[] PACKAGES = {"org.telegram.messenger", "com.whatsapp", "com.instagram.android", "com.twitter.android"};

    /** The target's label. */
    public static String label(int target) {
        return LABELS[target - 1];
    }

    /** The package of the target's app, for targets 1 to 4. */
    public static String packageName(int target) {
        // Target 5, and any number outside 1 to 4, falls past PACKAGES and throws
        // ArrayIndexOutOfBoundsException.
        return PACKAGES[target - 1];
    }
}
