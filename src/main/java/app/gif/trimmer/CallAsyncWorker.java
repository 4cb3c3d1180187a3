package app.gif.trimmer;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;
import kotlin.ResultKt;

/**
 * Background step of callAsync: runs doInBackground and stores its value on the task.
 */
@DebugMetadata(c = "com.example.gifeditormaker.view.AsyncTaskCoroutine$callAsync$2", f = "AsyncTaskCoroutine.kt", l = {}, m = "invokeSuspend")
public final class CallAsyncWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object[] $args;
    public final AsyncTaskBase<Object, Object> this$0;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AsyncTaskBase<Object, Object> asyncTaskBase = this.this$0;
        Object[] objArr = this.$args;
        CallAsyncWorker callAsyncWorker = new CallAsyncWorker(asyncTaskBase, objArr, (Continuation) continuation);
        return (Continuation) callAsyncWorker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallAsyncWorker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object[] objArr = this.$args;
        // doInBackground gets its own shallow array copy, so changes it makes to the array itself
        // do not reach $args.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        AsyncTaskBase<Object, Object> asyncTaskBase = this.this$0;
        // The result is kept on the task, and the result notifier reads it later, so this must
        // finish first.
        asyncTaskBase.result = asyncTaskBase.doInBackground(copyOf);
        return Unit.INSTANCE;
    }

    public CallAsyncWorker(AsyncTaskBase<Object, Object> asyncTaskBase, Object[] objArr, Continuation<? super CallAsyncWorker> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = asyncTaskBase;
        this.$args = objArr;
    }
}
