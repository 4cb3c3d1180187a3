// Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served), under the names the app calls.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import t6.a_2;

/**
 * A bar the user drags from min g to max h, in r sections. A SeekBar does the dragging: it moves
 * section by section when F (seek by section) is set, else in 100 steps. Under it the section
 * texts are drawn (when u is set), from the custom section text source r0 when there is one.
 * The fields are the settings as the config builder names them (see t6.a_2); h() applies them,
 * e() makes the section texts. The listener c0 hears a(bar) on every change, and b(bar) then
 * c(bar) when the user lets go (c(bar) alone after a change in code).
 */
public class BubbleSeekBar extends LinearLayout {
    public float g;
    public float h = 100f;
    public float i;
    public boolean j;
    public int k;
    public int l;
    public int m;
    public int n;
    public int o = 0xFFBDBDBD;
    public int p = 0xFF3F51B5;
    public int q = 0xFF3F51B5;
    public int r = 10;
    public boolean s;
    public boolean t;
    public boolean u;
    public int v = t6.b_2.c(14);
    public int w = 0xFFBDBDBD;
    public int x;
    public int y;
    public boolean z;
    public int A;
    public int B;
    public boolean C;
    public long G;
    public boolean D;
    public boolean E;
    public boolean F;
    public int L;
    public int M;
    public int N;
    public boolean H;
    public long I;
    public boolean J;
    public boolean K;
    /** The listener. */
    public k_2 c0;
    /** The custom section text source. */
    public j_2 r0;

    private final SeekBar bar;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SparseArray<String> sectionTexts = new SparseArray<>();

    /** Custom section texts: gets the bar's own texts per section index and returns the ones to show. */
    public interface j_2 {
        SparseArray<String> a(int sectionCount, SparseArray<String> array);
    }

    /** Told of progress: a on every change, b when the user lets go, c once the value is settled. */
    public interface k_2 {
        void a(BubbleSeekBar bubbleSeekBar);

        void b(BubbleSeekBar bubbleSeekBar);

        void c(BubbleSeekBar bubbleSeekBar);
    }

    /** A k_2 that ignores all three. */
    public static class l_2 implements k_2 {
        @Override
        public void a(BubbleSeekBar bubbleSeekBar) {
        }

        @Override
        public void b(BubbleSeekBar bubbleSeekBar) {
        }

        @Override
        public void c(BubbleSeekBar bubbleSeekBar) {
        }
    }

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bar = new SeekBar(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (c0 != null) {
                    c0.a(BubbleSeekBar.this);
                    if (!fromUser) {
                        c0.c(BubbleSeekBar.this);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (c0 != null) {
                    c0.b(BubbleSeekBar.this);
                    c0.c(BubbleSeekBar.this);
                }
            }
        });
        h();
        e();
    }

    /** A builder holding this bar's settings. */
    public a_2 getConfigBuilder() {
        a_2 builder = new a_2(this);
        builder.a = g;
        builder.b = h;
        builder.c = getProgressFloat();
        builder.d = j;
        builder.e = k;
        builder.f = l;
        builder.g = m;
        builder.h = n;
        builder.i = o;
        builder.j = p;
        builder.k = q;
        builder.l = r;
        builder.m = s;
        builder.n = t;
        builder.o = u;
        builder.p = v;
        builder.q = w;
        builder.r = x;
        builder.s = y;
        builder.t = z;
        builder.u = A;
        builder.v = B;
        builder.w = C;
        builder.x = G;
        builder.y = D;
        builder.z = E;
        builder.A = F;
        builder.B = L;
        builder.C = M;
        builder.D = N;
        builder.E = H;
        builder.F = I;
        builder.G = J;
        builder.H = K;
        return builder;
    }

    /** Applies the settings: range, steps, progress i, colours and room for the section texts. */
    public void h() {
        int steps = F && r > 0 ? r : 100;
        bar.setMax(steps);
        bar.setProgress(h > g ? Math.round((i - g) / (h - g) * steps) : 0);
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(o));
        bar.setProgressTintList(ColorStateList.valueOf(p));
        bar.setThumbTintList(ColorStateList.valueOf(q));
        textPaint.setTextSize(v);
        textPaint.setColor(w);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), u ? Math.round(v * 1.5f) : 0);
    }

    /** Makes the section texts: the value at each of the r + 1 marks, then the custom ones. */
    public void e() {
        SparseArray<String> texts = new SparseArray<>();
        for (int section = 0; section <= r; section++) {
            float value = r > 0 ? g + (h - g) * section / r : g;
            texts.put(section, j ? String.valueOf(value) : String.valueOf(Math.round(value)));
        }
        if (r0 != null) {
            texts = r0.a(r, texts);
        }
        sectionTexts = texts;
        invalidate();
    }

    public void setCustomSectionTextArray(j_2 customSectionTextArray) {
        this.r0 = customSectionTextArray;
        e();
    }

    public void setOnProgressChangedListener(k_2 listener) {
        this.c0 = listener;
    }

    public float getProgressFloat() {
        return g + (h - g) * bar.getProgress() / bar.getMax();
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!u || r <= 0) {
            return;
        }
        float left = bar.getLeft() + bar.getPaddingLeft();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float baseline = getHeight() - getPaddingBottom() + v;
        for (int section = 0; section <= r; section++) {
            String text = sectionTexts.get(section);
            if (text != null) {
                canvas.drawText(text, left + width * section / r, baseline, textPaint);
            }
        }
    }
}
