/*
 * Static holder that stays null until MainActivity's onCreate assigns it.
 */
package app.core;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Holds the app's analytics instance, set by the start. */
public final class Analytics {
    public static FirebaseAnalytics fa;
}
