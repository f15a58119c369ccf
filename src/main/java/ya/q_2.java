package ya;

/** A function of three arguments. */
public interface q_2<A, B, C, R> {
    Object c(Object p0, Object p1, C p2);
}
