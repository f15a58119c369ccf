package za;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a view binding's three-argument inflate method. */
public abstract class h_2 extends FunctionReferenceImpl {
    public h_2(Class<?> owner, String signature) {
        super(3, owner, "inflate", signature, 0);
    }
}
