/*
 * Works on the boxed form of kotlin.Result, where a failure is stored as Result.Failure; any other
 * object is a success value.
 */
package core;

import kotlin.Result;

/** Reads Kotlin results. */
public final class ResultHelper {
    /** The throwable of a failure result, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
