package androidx.lifecycle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Holds the app's analytics instance, set by the start. */
public final class k0_2 {
    public static FirebaseAnalytics x;
}
