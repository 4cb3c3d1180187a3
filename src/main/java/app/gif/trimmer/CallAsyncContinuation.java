/*
 * Carries the resume state for AsyncTaskBase.callAsync: the task it works on, an int label and the
 * last resumed value. Resuming it re-enters callAsync with this object as the continuation.
 */
package app.gif.trimmer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.gifeditormaker.view.AsyncTaskCoroutine", f = "AsyncTaskCoroutine.kt", l = {24}, m = "callAsync")
public final class CallAsyncContinuation extends ContinuationImpl {
    public AsyncTaskBase L$0;
    public int label;
    public Object result;
    public final AsyncTaskBase<Object, Object> task;

    public CallAsyncContinuation(AsyncTaskBase<Object, Object> asyncTaskBase, Continuation<? super CallAsyncContinuation> continuation) {
        super((Continuation) continuation);
        this.task = asyncTaskBase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set on every resume, before callAsync is entered again with
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return AsyncTaskBase.callAsync(this.task, (Object[]) null, this);
    }
}
