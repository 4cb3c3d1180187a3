/*
 * Routes one click to one of three actions chosen by kind, casting target to the type that action
 * needs: kind 0 starts a permission check on a MainActivity, kind 1 sends a back press to a
 * VideoTrimmer, and any other kind clears a ClearableInputHolder's text.
 */
package ads;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.example.gifeditormaker.MainActivity;
import com.example.gifeditormaker.PhotoSelectionAction;
import com.example.gifeditormaker.PhotoTapAction;
import com.example.gifeditormaker.view.VideoTrimmer;

import app.animation.ClearableInputHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * kind must match the runtime type of target, or the cast in onClick throws
	 * ClassCastException.
	 */
	public final int kind;
	public final java.lang.Object target;
	public ActionClickListener(int kind, java.lang.Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
			 	MainActivity activity =(MainActivity) target;
				int defaultMode = MainActivity.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Android 13 (API 33) and later check mediaPermissions with a PhotoSelectionAction
				// handler; older releases check storagePermissions with a PhotoTapAction handler.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					PhotoSelectionAction photoSelectionAction = new PhotoSelectionAction(activity);
					com.nabinbhandari.android.permissions.Permissions.check(activity, activity.mediaPermissions, null, photoSelectionAction);
					return;
				} else {
					PhotoTapAction photoTapAction = new PhotoTapAction(activity);

					com.nabinbhandari.android.permissions.Permissions.check(activity, activity.storagePermissions, null, photoTapAction);

				}
				return;
			}
				case 1: {
					VideoTrimmer trimmer =(VideoTrimmer)target;
					ArrayList<Bitmap> bitmaps = VideoTrimmer.frameBitmaps;
					Intrinsics.checkNotNullParameter(trimmer, "this$0");
					trimmer.onBackPressed();
					return;
				}
					default: {
					 	ClearableInputHolder holder =(ClearableInputHolder)target;
						EditText editText = holder.input;
						// With no input view, nothing is cleared and onInputCleared is not called.
						if (editText != null) {
							Editable text = editText.getText();
							if (text != null) {
								text.clear();
							}
							holder.onInputCleared();
						}
						return;
					}
		}
	}
}
