/*
 * Base for background tasks: a subclass implements doInBackground and may override the pre and
 * post hooks. execute runs onPreExecute synchronously, then starts callAsync with a main-thread
 * completion. callAsync switches to IO for the work and finally launches the result callback on
 * the main thread. The result field is the state passed from the IO step to the main-thread step.
 */
package app.gif.trimmer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * A task in the manner of AsyncTask, run by coroutines: execute calls onPreExecute on the calling
 * (main) thread, doInBackground runs on an IO thread, and onPostExecute gets its result back on
 * the main thread.
 */
public abstract class AsyncTaskBase<Params, Result> {
    /** What doInBackground returned; onPostExecute is given it. */
    public Result result;

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    /**
     * Must be called on the main thread. It returns once the background step has started.
     */
    @SafeVarargs
    public final void execute(Params... params) {
        onPreExecute();
        // The raw cast lets callAsync take any task as Object-typed; the varargs array is passed
        // through unchanged.
        callAsync((AsyncTaskBase<Object, Object>) (AsyncTaskBase) this, params, new MainCompletion());
    }

    /**
     * Runs doInBackground on Dispatchers.IO (CallAsyncWorker), then, resumed in the caller's
     * context, launches onPostExecute on the main thread (CallAsyncResultNotifier). Written as
     * the suspend function's state machine: CallAsyncContinuation carries the task across the one
     * suspension and calls back in here to resume.
     */
    public static Object callAsync(AsyncTaskBase<Object, Object> asyncTaskBase, Object[] args, Continuation<? super Unit> continuation) {
        CallAsyncContinuation frame;
        // A CallAsyncContinuation whose label has the sign bit set means this call is being
        // resumed, so the bit is cleared and the frame reused; any other continuation belongs to
        // the caller and is wrapped in a new frame.
        if (continuation instanceof CallAsyncContinuation && (((CallAsyncContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CallAsyncContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CallAsyncContinuation(asyncTaskBase, (Continuation) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.L$0 = asyncTaskBase;
                frame.label = 1;
                // label is set to 1 before suspending so that the resumed call lands in case 1; if
                // withContext finishes without suspending, control falls straight through to the
                // launch.
                if (BuildersKt.withContext(Dispatchers.getIO(), new CallAsyncWorker(asyncTaskBase, args, null), frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The task is restored from the frame, and any failure from the IO step is
                // rethrown here.
                asyncTaskBase = frame.L$0;
                ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // GlobalScope is not tied to any lifecycle; launch returns at once, and onPostExecute runs
        // later on the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CallAsyncResultNotifier(asyncTaskBase, null));
        return Unit.INSTANCE;
    }

    /**
     * Completion of a callAsync started by execute. Its main-thread context is where callAsync
     * resumes after the background step; a failure there is thrown on the main thread.
     */
    static final class MainCompletion implements Continuation<Unit> {
        @Override
        public CoroutineContext getContext() {
            return Dispatchers.getMain();
        }

        @Override
        public void resumeWith(Object result) {
            ResultKt.throwOnFailure(result);
        }
    }
}
