/*
 * A single shared instance stands for the empty result.
 */
package core;

/** The result of a function that returns nothing. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
