/*
 * Confirm handler for the text-entry dialog in the frame editor. It puts the typed text into the
 * activity's shared TextSticker and shrinks the font until the text fits the sticker's textRect.
 * If the text still does not fit at the minimum size, it cuts the text and ends it with an
 * ellipsis. It then builds the StaticLayout used for drawing and adds the sticker to the view.
 * Last, it switches the screen to text-editing mode by showing the editor container, the text
 * fragment and the apply bar, and by hiding the save bar.
 */
package ads;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.gifeditormaker.FrameEditorActivity;
import com.example.gifeditormaker.sticker.StickerView;

import androidx.core.view.ViewCompat;

import app.editor.fragment.TextEditorFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.gifeditormaker.sticker.StickerPostRunnable;
import com.example.gifeditormaker.sticker.TextSticker;

/**
 * Holds the dialog's input field and the editor activity; all changes go to objects the activity
 * owns, through getSticker and getStickerView.
 */
public final class TextStickerConfirmListener implements DialogInterface.OnClickListener {
    public final EditText inputField;
    public final FrameEditorActivity activity;

    public TextStickerConfirmListener(EditText editText, FrameEditorActivity frameEditorActivity) {
        this.inputField = editText;
        this.activity = frameEditorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int zeroIndex = FrameEditorActivity.zeroIndex;
        EditText editText = this.inputField;
        Intrinsics.checkNotNullParameter(editText, "$input_field");
        FrameEditorActivity frameEditorActivity = this.activity;
        Intrinsics.checkNotNullParameter(frameEditorActivity, "this$0");
        String inputText = editText.getText().toString();
        // Only a completely empty string is rejected; text made only of spaces is accepted.
        if (Intrinsics.areEqual(inputText, "")) {
            editText.setError("Your message");
            return;
        }
        // Only accepted text closes the dialog, which stays open with the error otherwise.
        dialogInterface.dismiss();
        // The text colour is set to black and the alignment to centred on every confirm, replacing
        // any earlier values on the shared sticker.
        frameEditorActivity.getSticker().text = inputText;
        frameEditorActivity.getSticker().textPaint.setColor(Color.BLACK);
        frameEditorActivity.getSticker().alignment = Layout.Alignment.ALIGN_CENTER;
        TextSticker sticker = frameEditorActivity.getSticker();
        Rect textRect = sticker.textRect;
        // The box to fit comes from textRect. A zero width or height skips fitting, so
        // staticLayout is not rebuilt in that case.
        int availableHeight = textRect.height();
        int availableWidth = textRect.width();
        String text = sticker.text;
        if (text != null && text.length() > 0 && availableHeight > 0 && availableWidth > 0) {
            // Fitting starts at maxTextSize; a size of zero or less skips all fitting and the
            // layout rebuild.
            float textSize = sticker.maxTextSize;
            if (!(textSize <= 0.0F)) {
                TextPaint textPaint = sticker.textPaint;
                textPaint.setTextSize(textSize);
                // The measuring layouts use normal alignment, because only their height matters
                // here. The final layout below uses the sticker's own alignment.
                Layout layout = new StaticLayout(text, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                        sticker.lineSpacingMultiplier, sticker.lineSpacingExtra, true);
                int layoutHeight;
                float minTextSize;
                // Shrink the text until it fits the box or the minimum size is reached
                while (true) {
                    layoutHeight = layout.getHeight();
                    minTextSize = sticker.minTextSize;
                    // The loop stops when the text fits or when the size is no longer above
                    // minTextSize. If maxTextSize starts at or below the minimum, the loop stops
                    // at once at that size.
                    if (layoutHeight <= availableHeight || !(textSize > minTextSize)) {
                        break;
                    }
                    // The size drops by 2 each pass and is clamped at the minimum. For example,
                    // with a minimum of 12 the sizes go 40, 38, … 14, 12. From 13 the next size is
                    // max(11, 12) = 12, and the loop then stops.
                    textSize = Math.max(textSize - 2.0F, minTextSize);
                    textPaint.setTextSize(textSize);
                    layout = new StaticLayout(text, textPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                            sticker.lineSpacingMultiplier, sticker.lineSpacingExtra, true);
                }
                // Still too tall at the minimum size: cut the text and end it with an ellipsis
                if (textSize == minTextSize && layoutHeight > availableHeight) {
                    // Measuring uses a copy of the paint, so the sticker's own paint is not
                    // changed by these measurements.
                    TextPaint paint = new TextPaint(textPaint);
                    paint.setTextSize(textSize);
                    Paint measurePaint = paint;
                    StaticLayout fullLayout = new StaticLayout(text, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                            sticker.lineSpacingMultiplier, sticker.lineSpacingExtra, false);
                    if (fullLayout.getLineCount() > 0) {
                        int lastLine = fullLayout.getLineForVertical(availableHeight) - 1;
                        // If even the first line is taller than the box, lastLine is -1 and the
                        // text is left uncut.
                        if (lastLine >= 0) {
                            int lineStart = fullLayout.getLineStart(lastLine);
                            int lineEnd = fullLayout.getLineEnd(lastLine);
                            float lineWidth = fullLayout.getLineWidth(lastLine);
                            float ellipsisWidth = measurePaint.measureText("\u2026");
                            // lineEnd moves back one character at a time and the line is measured
                            // again, until the measured width plus the ellipsis width fits inside
                            // availableWidth.
                            for (; availableWidth < lineWidth + ellipsisWidth; lineWidth = measurePaint.measureText(
                                    text.subSequence(lineStart, lineEnd + 1).toString())) {
                                lineEnd--;
                            }
                            // The text is cut at lineEnd and the ellipsis character U+2026 is
                            // added, replacing the sticker's text.
                            sticker.text = text.subSequence(0, lineEnd) + "\u2026";
                        }
                    }
                }
                textPaint.setTextSize(textSize);
                // The layout used for drawing is built with the final size, the full textRect
                // width and the sticker's centred alignment.
                sticker.staticLayout = new StaticLayout(sticker.text, textPaint, textRect.width(), sticker.alignment,
                        sticker.lineSpacingMultiplier, sticker.lineSpacingExtra, true);
            }
        }
        StickerView stickerView = frameEditorActivity.getStickerView();
        TextSticker textSticker = frameEditorActivity.getSticker();
        // A view that is already laid out gets the sticker added in the centre at once. Otherwise
        // the add is posted to the view's queue, so it runs after layout has given the view a
        // size.
        if (ViewCompat.isLaidOut(stickerView)) {
            stickerView.addStickerImmediately(textSticker, StickerView.POSITION_CENTER);
        } else {
            stickerView.post(new StickerPostRunnable(stickerView, textSticker));
        }
        // Each view field checked from here on must already be set by the activity; if one is not,
        // UninitializedPropertyAccessException is thrown after the sticker has already been added.
        View editorContainer = frameEditorActivity.editorContainer;
        if (editorContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editorContainer");
            throw null;
        }
        editorContainer.setVisibility(View.VISIBLE);
        TextEditorFragment textEditorFragment = frameEditorActivity.textEditorFragment;
        if (textEditorFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textEditorFragment");
            throw null;
        }
        frameEditorActivity.showFragment(textEditorFragment);
        View saveBar = frameEditorActivity.rlSave;
        if (saveBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rl_save");
            throw null;
        }
        // In text mode the save bar is hidden and the apply bar is shown.
        saveBar.setVisibility(View.GONE);
        View applyBar = frameEditorActivity.rlApply;
        if (applyBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rlApply");
            throw null;
        }
        applyBar.setVisibility(View.VISIBLE);
        TextView barTitle = frameEditorActivity.tvBarTitle;
        if (barTitle != null) {
            barTitle.setText("Text");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvBarTitle");
            throw null;
        }
    }
}
