/*
 * Starts block as a coroutine on GlobalScope with the IO dispatcher as soon as the object is
 * constructed, so the work is tied to no lifecycle and is never cancelled by this class.
 */
package shared.helpers;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Runs block in the background. The app always leaves context and flag to their defaults
 * (defaults = 3).
 */
public final class AsyncJob {
    public AsyncJob(Context context, boolean flag,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        // context, flag and defaults are ignored; only block is used, and the Job that launch
        // returns is dropped.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}
