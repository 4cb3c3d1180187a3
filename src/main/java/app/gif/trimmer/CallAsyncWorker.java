/*
 * Suspend lambda that runs a task's doInBackground on a copy of the stored arguments and saves the
 * return value in task.result. The notifier lambda later reads that field for onPostExecute. Each
 * invocation goes through create, so every copy shares the task and args captured in the
 * constructor.
 */
package app.gif.trimmer;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.gifeditormaker.view.AsyncTaskCoroutine$callAsync$2", f = "AsyncTaskCoroutine.kt", l = {}, m = "invokeSuspend")
public final class CallAsyncWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object[] args;
    public final AsyncTaskBase<Object, Object> task;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AsyncTaskBase<Object, Object> asyncTaskBase = this.task;
        Object[] objArr = this.args;
        CallAsyncWorker callAsyncWorker = new CallAsyncWorker(asyncTaskBase, objArr, (Continuation) continuation);
        return (Continuation) callAsyncWorker;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CallAsyncWorker) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the lambda was resumed with a failure, its exception is rethrown here and
        // doInBackground never runs.
        ResultKt.throwOnFailure(obj);
        Object[] objArr = this.args;
        // doInBackground gets its own shallow array copy, so changes it makes to the array itself
        // do not reach args.
        Object[] argsCopy = Arrays.copyOf(objArr, objArr.length);
        AsyncTaskBase<Object, Object> asyncTaskBase = this.task;
        // task.result is overwritten on every run, so only the latest doInBackground value is
        // kept.
        asyncTaskBase.result = asyncTaskBase.doInBackground(argsCopy);
        return Unit.INSTANCE;
    }

    public CallAsyncWorker(AsyncTaskBase<Object, Object> asyncTaskBase, Object[] objArr, Continuation<? super CallAsyncWorker> continuation) {
        super(2, (Continuation) continuation);
        this.task = asyncTaskBase;
        this.args = objArr;
    }
}
