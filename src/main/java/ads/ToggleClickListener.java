/*
 * Click listener whose kind picks one of two behaviors. Kind 0 toggles playback on a
 * FrameEditorActivity and swaps the play/pause icon to match. Any other kind switches a
 * PasswordToggle's text field between masked and plain text.
 */
package ads;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.FrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

import textfield.PasswordToggle;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * 0 selects the playback toggle, and any other value makes onClick cast target to
     * PasswordToggle.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FrameEditorActivity frameEditorActivity = (FrameEditorActivity) this.target;
                int zeroIndex = FrameEditorActivity.zeroIndex;

                Intrinsics.checkNotNullParameter(frameEditorActivity, "this$0");

                // A paused controller is played and the button then shows the pause icon;
                // otherwise it is paused and shows the play icon, so the icon names the next
                // click's action.
                if (frameEditorActivity.playbackController.paused) {
                    frameEditorActivity.playbackController.play();

                    ImageView playPauseButton = frameEditorActivity.playPauseVideo;
                    if (playPauseButton != null) {
                        playPauseButton.setImageResource(R.drawable.ic_pause_main);
                    } else {
                        // Playback has already changed by the time a missing playPauseVideo throws
                        // here.
                        Intrinsics.throwUninitializedPropertyAccessException("playPauseVideo");
                        throw null;
                    }
                } else {
                    frameEditorActivity.playbackController.pause();

                    ImageView playPauseButton = frameEditorActivity.playPauseVideo;
                    if (playPauseButton != null) {
                        playPauseButton.setImageResource(R.drawable.ic_play_main);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playPauseVideo");
                        throw null;
                    }
                }

                break;
            default:
                PasswordToggle toggle = (PasswordToggle) this.target;
                TextView textView = toggle.editText;

                // A toggle with no edit text attached ignores the click.
                if (textView != null) {
                    // Keep the cursor where it was while the transformation changes.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView editText = toggle.editText;

                    // A field masked by PasswordTransformationMethod is unmasked; any other
                    // transformation, including none, is replaced by masking.
                    if (editText != null
                            ? editText.getTransformationMethod() instanceof PasswordTransformationMethod
                            : false) {
                        toggle.editText.setTransformationMethod(null);
                    } else {
                        toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd gives -1 when there is no selection, so the cursor is
                    // restored only for a real position.
                    if (selectionEnd >= 0) {
                        toggle.editText.setSelection(selectionEnd);
                    }

                    // Runs after the transformation and cursor are set, so it sees the new state.
                    toggle.updateState();
                }
                break;
        }
    }

    public ToggleClickListener(int kind, Object callback) {
        this.kind = kind;
        this.target = callback;
    }
}
