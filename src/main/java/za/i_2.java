package za;

import runtime.NullChecks;

/** Kotlin's null checks, name first and value second: the short names of NullChecks. */
public final class i_2 {
    public static void f(String name, Object value) {
        NullChecks.checkParameterNotNull(name, value);
    }

    public static void e(String expression, Object value) {
        NullChecks.checkExpressionNotNull(expression, value);
    }

    public static void c(Object value) {
        NullChecks.checkNotNull(value);
    }
}
