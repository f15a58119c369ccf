package za;

import runtime.LambdaBase;

/** Base of the app's Kotlin lambdas, under its short name. */
public abstract class j_2 extends LambdaBase {
    public j_2(int arity) {
        super(arity);
    }
}
