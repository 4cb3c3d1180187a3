/*
 * Media error listener for the trimmer that only checks its trimmer reference and reports every
 * error as unhandled.
 */
package app.gif.trimmer;

import android.media.MediaPlayer;

import com.example.gifeditormaker.view.VideoTrimmer;

import kotlin.jvm.internal.Intrinsics;

public final class TrimmerErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoTrimmer trimmer;

    public TrimmerErrorListener(VideoTrimmer videoTrimmer) {
        this.trimmer = videoTrimmer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Intrinsics.checkNotNullParameter(this.trimmer, "this$0");
        // Returning false makes MediaPlayer go on to call its completion listener, if one is set.
        return false;
    }
}
