/*
 * Shows frame bitmaps in a list and reports the one the user picks. onCreateView inflates the
 * layout, finds the RecyclerView and starts a FrameLoader coroutine that is given this fragment.
 * Selections arrive through onFrameSelected, which forwards the bitmap unchanged to the
 * FrameFragmentListener passed at construction.
 */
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FrameFragment extends Fragment implements OnFrameSelectedListener {
    public final FrameFragmentListener frameFragmentListener;
    public ArrayList<Bitmap> frames;
    public RecyclerView rvFrames;

    public interface FrameFragmentListener {
        void onFrameChosen(Bitmap bitmap);
    }

    public FrameFragment(FrameFragmentListener frameFragmentListener) {
        super();
        Intrinsics.checkNotNullParameter(frameFragmentListener, "frameFragmentListener");
        this.frameFragmentListener = frameFragmentListener;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_frame, viewGroup, false);
        this.rvFrames = inflate.findViewById(R.id.rv_frames);
        // frames is reset on every view creation, before FrameLoader is created, so it
        // is not null by the time that starts.
        this.frames = new ArrayList<>();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The coroutine runs in a new scope on the main dispatcher with the default start mode, so
        // it is dispatched to the main thread rather than run inside this call, and the view is
        // returned before it begins.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameLoader(this, null));
        return inflate;
    }

    @Override
    public final void onFrameSelected(Bitmap bitmap) {
        this.frameFragmentListener.onFrameChosen(bitmap);
    }
}
