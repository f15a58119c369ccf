package o4;

/** Stand-in for the ad SDK's ad request (ads are not rebuilt here). It carries nothing. */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request's builder. */
    public static final class a_2 {
    }
}
