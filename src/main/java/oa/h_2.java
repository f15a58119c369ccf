package oa;

import kotlin.Unit;

/** Kotlin's Unit. */
public final class h_2 {
    public static final Unit a = Unit.INSTANCE;
}
