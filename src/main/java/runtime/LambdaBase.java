/*
 * Passes arity, the lambda's argument count, to Kotlin's Lambda base class.
 */
package runtime;

import kotlin.jvm.internal.Lambda;

/** Base of the app's Kotlin lambdas. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
