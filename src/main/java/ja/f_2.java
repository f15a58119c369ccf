package ja;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The app-wide coroutine scope. */
public final class f_2 {
    public static final CoroutineScope b = GlobalScope.INSTANCE;
}
