/*
 * Suspend lambda that hands a task's stored result to its onPostExecute. It computes nothing
 * itself. It reads task.result, which the worker lambda fills from doInBackground, so it only
 * delivers that value if it runs after the worker has finished.
 */
package app.gif.trimmer;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.gifeditormaker.view.AsyncTaskCoroutine$callAsync$3", f = "AsyncTaskCoroutine.kt", l = {}, m = "invokeSuspend")
public final class CallAsyncResultNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AsyncTaskBase<Object, Object> task;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CallAsyncResultNotifier(this.task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance and runs its body at once, with Unit as the resumed value.
        return ((CallAsyncResultNotifier) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AsyncTaskBase<Object, Object> asyncTaskBase = this.task;
        asyncTaskBase.onPostExecute(asyncTaskBase.result);
        return Unit.INSTANCE;
    }

    public CallAsyncResultNotifier(AsyncTaskBase<Object, Object> asyncTaskBase, Continuation<? super CallAsyncResultNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.task = asyncTaskBase;
    }
}
