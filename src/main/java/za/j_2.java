package za;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin lambdas. */
public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
