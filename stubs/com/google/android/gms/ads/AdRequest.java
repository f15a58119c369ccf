package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad request (ads are not rebuilt here). It carries nothing. */
public final class AdRequest {
    /**
     * This stub ignores the builder, unlike the ads SDK, whose request keeps the builder's
     * settings.
     */
    public AdRequest(Builder builder) {
    }

    /** The request's builder. */
    public static final class Builder {
    }
}
