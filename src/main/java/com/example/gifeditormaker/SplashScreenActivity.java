/*
 * Splash screen that fills a progress view over six seconds, then opens MainActivity and finishes
 * itself. onCreate binds progressView before starting the timer, because every tick and the finish
 * read it. The started timer is kept in countDownTimer so onDestroy can cancel it.
 */
package com.example.gifeditormaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.skydoves.progressview.ProgressView;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenActivity extends AppCompatActivity {
    public ProgressView progressView;
    public CountDownTimer countDownTimer;

    public final class SplashCountDownTimer extends CountDownTimer {
        public SplashCountDownTimer() {
            // The timer runs for 6000 ms in total and ticks every 1000 ms.
            super(6000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Integer division truncates: 5999 ms left gives 5.
            int progress = (int) (millisUntilFinished / 1000);
            ProgressView view = progressView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            // The bar advances one unit per tick: with 6000 ms left it shows max minus 6, with
            // 1200 ms left max minus 1. onFinish hides the view rather than setting it to max.
            view.setProgress(view.getMax() - progress);
        }

        @Override
        public final void onFinish() {
            ProgressView view = progressView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            view.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        View found = findViewById(R.id.progressView1);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.progressView1)");
        ProgressView view = (ProgressView) found;
        this.progressView = view;
        view.setVisibility(View.VISIBLE);
        countDownTimer = (new SplashCountDownTimer()).start();
    }

    @Override
    public final void onDestroy() {
        // Leaving the splash by back ends its timer, so the home screen does not open later.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
