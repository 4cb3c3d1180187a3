/*
 * Hosts the editor's text styling panel. It inflates four option panels switched by tab, starts
 * FontLoader to fill the font grid, and turns each seek bar and color bar change into a call on
 * the OnTextEditListener given at construction. No text state is kept here; each control forwards
 * its raw or scaled value straight to the listener as it changes. FontLoader reads rvFonts and
 * writes fontList on this object, so rvFonts is assigned before the coroutine is launched.
 */
package app.editor.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.google.android.material.tabs.TabLayout;
import com.rtugeek.android.colorseekbar.AlphaSeekBar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnAlphaChangeListener;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;

import ads.FontAdapter;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * onFontSelected forwards a chosen typeface to the same listener that the other controls report
 * to.
 */
public final class TextEditorFragment extends Fragment implements FontAdapter.OnFontSelectedListener {


    /**
     * Receives every styling change; it is checked for null in the constructor.
     */
    public final OnTextEditListener listener;
    public ColorSeekBar sbShadowColor, colorSeekBar;
    public AlphaSeekBar alphaSeekBar;
    /**
     * Read and filled by FontLoader; null until onCreateView runs.
     */
    public RecyclerView rvFonts;
    public RelativeLayout rlText,rlShadow,rlBackground,rlFont;
    public SeekBar sbSize,sbLineSpacing,sbShadowRadius,sbSpacing;
    public TabLayout mTabLayout;
    /**
     * Filled by FontLoader with typefaces from the font assets; being final, the loader and the
     * adapter it builds share this one list for the fragment's life.
     */
    public final ArrayList<Typeface> fontList;

    /**
     * A null listener fails here with an exception naming onEditTextListener.
     */
    public TextEditorFragment(OnTextEditListener onEditTextListener) {
        Intrinsics.checkNotNullParameter(onEditTextListener, "onEditTextListener");
        this.fontList=new ArrayList<>();
        this.listener = onEditTextListener;
    }

    @Override
    public final void onFontSelected(Typeface typeface) {
        this.listener.onFontChanged(typeface);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_text_editor, container, false);

        // Each lookup below is checked for null, so a layout missing one of these ids fails with a
        // message naming the lookup, and a view of another type fails the cast.
        View findViewById = inflate.findViewById(R.id.tabLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tabLayout)");
         mTabLayout = (TabLayout) findViewById;

        View textPanel = inflate.findViewById(R.id.rl_text);
        Intrinsics.checkNotNullExpressionValue(textPanel, "view.findViewById(R.id.rl_text)");
        rlText = (RelativeLayout) textPanel;

        View backgroundPanel = inflate.findViewById(R.id.rl_background);
        Intrinsics.checkNotNullExpressionValue(backgroundPanel, "view.findViewById(R.id.rl_background)");
         rlBackground = (RelativeLayout) backgroundPanel;

        View shadowPanel = inflate.findViewById(R.id.rl_shadow);
        Intrinsics.checkNotNullExpressionValue(shadowPanel, "view.findViewById(R.id.rl_shadow)");
        rlShadow = (RelativeLayout) shadowPanel;

        View view = inflate.findViewById(R.id.rl_font);
        Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.rl_font)");
        rlFont=(RelativeLayout)view;

        View sizeBar = inflate.findViewById(R.id.sb_size);
        Intrinsics.checkNotNullExpressionValue(sizeBar, "view.findViewById(R.id.sb_size)");
        sbSize = (SeekBar) sizeBar;

        View colorBar = inflate.findViewById(R.id.colorSeekBar);
        Intrinsics.checkNotNullExpressionValue(colorBar, "view.findViewById(R.id.colorSeekBar)");
        colorSeekBar = (ColorSeekBar) colorBar;

        View alphaBar = inflate.findViewById(R.id.alphaSeekBar);
        Intrinsics.checkNotNullExpressionValue(alphaBar, "view.findViewById(R.id.alphaSeekBar)");
        alphaSeekBar = (AlphaSeekBar) alphaBar;

        View fontsView = inflate.findViewById(R.id.rv_fonts);
        Intrinsics.checkNotNullExpressionValue(fontsView, "view.findViewById(R.id.rv_fonts)");
        rvFonts = (RecyclerView) fontsView;

        View spacingBar = inflate.findViewById(R.id.sb_spacing);
        Intrinsics.checkNotNullExpressionValue(spacingBar, "view.findViewById(R.id.sb_spacing)");
        sbSpacing = (SeekBar) spacingBar;

        View shadowColorBar = inflate.findViewById(R.id.colorShadow);
        Intrinsics.checkNotNullExpressionValue(shadowColorBar, "view.findViewById(R.id.colorShadow)");
        sbShadowColor = (ColorSeekBar) shadowColorBar;

        View shadowRadiusBar = inflate.findViewById(R.id.sb_shadow);
        Intrinsics.checkNotNullExpressionValue(shadowRadiusBar, "view.findViewById(R.id.sb_shadow)");
        sbShadowRadius = (SeekBar) shadowRadiusBar;

        View lineSpacingBar = inflate.findViewById(R.id.sb_line_spacing);
        Intrinsics.checkNotNullExpressionValue(lineSpacingBar, "view.findViewById(R.id.sb_line_spacing)");
        sbLineSpacing = (SeekBar) lineSpacingBar;

        // Only the text panel is shown here, matching tab 0; the others keep the visibility set in
        // the layout.
        rlText.setVisibility(View.VISIBLE);

        //coroutin
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // Launched on the main dispatcher because FontLoader touches views; the null continuation
        // is replaced when launch builds a runnable copy through create, and this call returns
        // before any font is loaded.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FontLoader(this, null));
        //coroutine ends

            TabLayout tabLayout = TextEditorFragment.this.mTabLayout;
            // Always non-null here, since it was assigned from a checked lookup above; the else
            // branch only guards that.
            if (tabLayout != null) {
                TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {


                    @Override
                    public final void onTabSelected(TabLayout.Tab tab) {
                        Intrinsics.checkNotNull(tab);

                        // Tab positions map to panels in this order: 0 text, 1 shadow, 2
                        // background, 3 font; exactly one panel is visible after each case, and
                        // any other position leaves the panels as they were.
                        switch (tab.getPosition()) {
                            case 0:
                                rlText.setVisibility(View.VISIBLE);
                                rlBackground.setVisibility(View.GONE);
                                rlShadow.setVisibility(View.GONE);
                                rlFont.setVisibility(View.GONE);
                                break;
                            case 1:
                                rlText.setVisibility(View.GONE);
                                rlBackground.setVisibility(View.GONE);
                                rlShadow.setVisibility(View.VISIBLE);
                                rlFont.setVisibility(View.GONE);
                                break;
                            case 2:
                                rlText.setVisibility(View.GONE);
                                rlBackground.setVisibility(View.VISIBLE);
                                rlShadow.setVisibility(View.GONE);
                                rlFont.setVisibility(View.GONE);
                                break;
                            case 3:
                                rlText.setVisibility(View.GONE);
                                rlBackground.setVisibility(View.GONE);
                                rlShadow.setVisibility(View.GONE);
                                rlFont.setVisibility(View.VISIBLE);
                                break;
                        }
                    }


                    // Leaving a tab needs no action because the next onTabSelected hides every
                    // other panel.
                    @Override
                    public final void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public final void onTabReselected(TabLayout.Tab tab) {
                    }
                };
                tabLayout.addOnTabSelectedListener(tabListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                throw null;
            }


        // Progress 0 to 40 is passed as the size without scaling.
        sbSize.setMax(40);
        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // fromUser is ignored, so setProgress calls from code also reach the listener.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onSizeChanged(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Colour and alpha values are forwarded unchanged through their own listeners.
        colorSeekBar.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int color) {
                listener.onColorChanged(color);
            }
        });
        alphaSeekBar.setOnAlphaChangeListener(new OnAlphaChangeListener() {
            @Override
            public void onAlphaChangeListener(int alpha) {
               listener.onAlphaChanged(alpha);
            }
        });


        // Spacing is sent as progress divided by 100, so 0 to 40 becomes 0.0 to 0.40; progress 25
        // gives 0.25.
        sbSpacing.setMax(40);
        sbSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               listener.onSpacingChanged(((float) progress) / 100.0f);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Radius 0 to 40 goes out as an int widened to the float parameter, so 12 becomes 12.0.
        sbShadowRadius.setMax(40);
        sbShadowRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onShadowRadiusChanged(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        sbShadowColor.setOnColorChangeListener(new OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int color) {
               listener.onShadowColorChanged(color);
            }
        });

        // Same 0 to 40 range, passed unscaled as a float, unlike letter spacing above.
        sbLineSpacing.setMax(40);
        sbLineSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onLineSpacingChanged(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });



        return inflate;
    }


    /**
     * Callbacks this fragment drives, one per control; the seek-bar ones fire on every progress
     * change, not only on release.
     */
    public interface OnTextEditListener {
        void onFontChanged(Typeface typeface);

        void onColorChanged(int color);

        void onAlphaChanged(int alpha);

        /**
         * Receives the raw size progress, 0 to 40.
         */
        void onSizeChanged(int size);

        /**
         * Receives letter spacing already scaled to 0 to 0.40.
         */
        void onSpacingChanged(float spacing);

        /**
         * Receives the radius bar's raw 0 to 40 progress.
         */
        void onShadowRadiusChanged(float radius);

        void onShadowColorChanged(int color);

        void onLineSpacingChanged(float spacing);
    }
}
