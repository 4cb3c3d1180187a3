/*
 * Opens GifStudioActivity when the attached view is clicked, using the given MainActivity as the
 * Intent's context; a null activity fails the parameter check and throws.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gifeditormaker.GifStudioActivity;
import com.example.gifeditormaker.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GifStudioOpenListener implements View.OnClickListener {
	public final MainActivity activity;

	public GifStudioOpenListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		int defaultMode = MainActivity.DEFAULT_MODE;
		Context context = activity;
		Intrinsics.checkNotNullParameter(context, "this$0");
		context.startActivity(new Intent(context, GifStudioActivity.class));
	}
}
