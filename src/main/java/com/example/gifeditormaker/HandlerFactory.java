/*
 * A Function0 that returns a new Handler on every invoke.
 */
package com.example.gifeditormaker;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory used by the activity's handler provider. The arity 0 passed to the
 * constructor matches Function0.
 */
public final class HandlerFactory extends Lambda implements Function0 {

    /**
     * Stateless, so one shared instance serves every caller; on a thread without a Looper, invoke
     * throws.
     */
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call creates a new Handler, bound to the Looper of the calling thread.
        return new Handler();
    }
}
