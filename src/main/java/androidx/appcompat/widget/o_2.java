package androidx.appcompat.widget;

import kotlin.ResultKt;

/** Kotlin's failure result. */
public final class o_2 {
    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
