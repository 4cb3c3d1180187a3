package app.editor.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;

import java.util.ArrayList;

import listener.OnFrameSelectedListener;

import q7.h0_2;

/**
 * Lists frames for selection and passes the chosen bitmap to the listener given at construction.
 */
public final class FrameFragment extends Fragment implements OnFrameSelectedListener {
    public final FrameFragmentListener frameFragmentListener;
    public ArrayList<Bitmap> frames;
    public RecyclerView rv_frames;

    public interface FrameFragmentListener {
        void onFrameChosen(Bitmap bitmap);
    }

    public FrameFragment(FrameFragmentListener frameFragmentListener) {
        super();
        j7.e_2.f(frameFragmentListener, "frameFragmentListener");
        this.frameFragmentListener = frameFragmentListener;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j7.e_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_frame, viewGroup, false);
        this.rv_frames = (RecyclerView) inflate.findViewById(R.id.rv_frames);
        // frames is reset on every view creation, before LoadFramesContinuation is created, so it
        // is not null by the time that starts.
        this.frames = new ArrayList<>();
        kotlinx.coroutines.scheduling.c_2 dispatcher = h0_2.a;
        b1.l_2.b(d.a_2.a(kotlinx.coroutines.internal.l_2.a), new LoadFramesContinuation(this, null));
        return inflate;
    }

    /**
     * Passes the picked bitmap on to the listener unchanged.
     */
    @Override
    public final void onFrameSelected(Bitmap bitmap) {
        this.frameFragmentListener.onFrameChosen(bitmap);
    }
}
