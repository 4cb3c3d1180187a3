/*
 * Click listener that builds a RateDialog titled Rate Us, counts the click in the dialog's
 * SharedPreferences and shows the dialog unless the disabled flag is stored as true.
 */
package ads;

import android.content.SharedPreferences;
import android.view.View;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.example.gifeditormaker.MainActivity;

import ratedialog.RateDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int defaultMode = MainActivity.DEFAULT_MODE;

        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        RateDialog rateDialog = new RateDialog(mainActivity);
        rateDialog.title = "Rate Us";

        rateDialog.message = mainActivity.getString(R.string.rate_dialog_message);
        rateDialog.cancelable = false;
        rateDialog.threshold = 2;
        rateDialog.listener = mainActivity;
        rateDialog.callback = mainActivity;
        rateDialog.build();

        SharedPreferences sharedPreferences = rateDialog.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // numOfAccess starts from 0 when absent and grows by one per click; apply writes it in the
        // background.
        int accessCount = sharedPreferences.getInt("numOfAccess", 0) + 1;
        edit.putInt("numOfAccess", accessCount);
        edit.apply();
        // The count is at least 1 unless the stored value was Integer.MAX_VALUE and wrapped to
        // negative. Otherwise the dialog shows on every click until disabled becomes true.
        if (accessCount >= 0 && !sharedPreferences.getBoolean("disabled", false)) {
            rateDialog.build();
            rateDialog.dialog.show();
        }
    }

    public RateUsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
