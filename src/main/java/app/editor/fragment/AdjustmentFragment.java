/*
 * Shows three seek bars and turns each movement of one into a single-adjustment photo filter for
 * the host. onCreateView inflates the layout, keeps the brightness, contrast and saturation bars
 * in fields and registers this fragment as the change listener on all three. onProgressChanged
 * then picks the bar by its view id, wraps the progress value in one matching sub-filter and
 * passes the new Filter to the matching AdjustmentListener method.
 */
package app.editor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustmentFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Fixed at construction and the only way results leave the fragment.
     */
    public final AdjustmentListener listener;
    public SeekBar sbBrightness;
    public SeekBar sbContrast;
    public SeekBar sbSaturation;

    /**
     * Each method receives a new Filter holding exactly one sub-filter, so values from the other
     * two bars are not included; combining them is left to the implementer.
     */
    public interface AdjustmentListener {
        void onBrightnessChanged(Filter filterEffect);

        void onContrastChanged(Filter filterEffect);

        void onSaturationChanged(Filter filterEffect);
    }

    /**
     * Touch start and stop are ignored; only onProgressChanged reacts, so results flow
     * continuously while a bar is dragged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public AdjustmentFragment(AdjustmentListener adjustmentListener) {
        // Rejecting a null listener here lets onProgressChanged call it without a check.
        Intrinsics.checkNotNullParameter(adjustmentListener, "adjustmentListener");
        this.listener = adjustmentListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_adjustment, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.sb_brightness);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.sb_brightness)");
        this.sbBrightness = (SeekBar) findViewById;
        findViewById = inflate.findViewById(R.id.sb_contrast);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.sb_contrast)");
        this.sbContrast = (SeekBar) findViewById;
        findViewById = inflate.findViewById(R.id.sb_saturation);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.sb_saturation)");
        this.sbSaturation = (SeekBar) findViewById;
        // Registration order is brightness, saturation, contrast. Each field was just assigned
        // from a view checked non-null above, so the normal path registers all three and returns
        // the inflated view.
        SeekBar seekBar = this.sbBrightness;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
            seekBar = this.sbSaturation;
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(this);
                seekBar = this.sbContrast;
                if (seekBar != null) {
                    seekBar.setOnSeekBarChangeListener(this);
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sbContrast");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sbSaturation");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sbBrightness");
        throw null;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also reaches the listener.
        Intrinsics.checkNotNull(seekBar);
        int id = seekBar.getId();
        AdjustmentListener adjustmentListener;
        Filter filterEffect;
        switch (id) {
            case R.id.sb_brightness:
                adjustmentListener = this.listener;
                filterEffect = new Filter();
                // Brightness takes the raw progress as an int, while contrast and saturation below
                // take it as a float; for example progress 40 gives BrightnessSubFilter(40) or
                // ContrastSubFilter(40.0f).
                filterEffect.addSubFilter(new BrightnessSubFilter(progress));
                adjustmentListener.onBrightnessChanged(filterEffect);
                return;
            case R.id.sb_contrast:
                adjustmentListener = this.listener;
                filterEffect = new Filter();
                filterEffect.addSubFilter(new ContrastSubFilter((float) progress));
                adjustmentListener.onContrastChanged(filterEffect);
                return;
            case R.id.sb_saturation:
                adjustmentListener = this.listener;
                filterEffect = new Filter();
                filterEffect.addSubFilter(new SaturationSubfilter((float) progress));
                adjustmentListener.onSaturationChanged(filterEffect);
                return;
            // A seek bar with any other id produces no callback.
            default:
                return;
        }
    }
}
