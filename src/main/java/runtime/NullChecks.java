/*
 * Each method forwards to kotlin.jvm.internal.Intrinsics. The parameter and expression checks swap
 * the arguments, because Intrinsics takes the value first. Each check throws when its value is
 * null.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under readable names, name first and value second. */
public final class NullChecks {
    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws; Intrinsics raises UninitializedPropertyAccessException naming the property.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
