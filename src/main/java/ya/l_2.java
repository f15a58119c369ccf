package ya;

/** A function of one argument. */
public interface l_2 {
    Object d(Object p0);
}
