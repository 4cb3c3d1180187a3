/*
 * Removes one frame from an ImageListAdapter's bitmap list when its remove button is tapped. It
 * then points VideoTrimmer.frameBitmaps at that list and rebinds the whole list.
 */
package adapter;

import android.util.Log;
import android.view.View;

import com.example.gifeditormaker.view.VideoTrimmer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveClickListener implements View.OnClickListener {

    public final ImageListAdapter adapter;
    public final int position;

    public RemoveClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final ImageListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        ArrayList bitmaps = adapter.getImageBitmaps();

        // remove(int) removes by index, using the position captured at bind time. An index past
        // the end throws IndexOutOfBoundsException.
        bitmaps.remove(position);
        Log.d("TAG", "onBindViewHolder: " + position);
        Log.d("TAG", "onBindViewHolder: " + bitmaps.size());

        // Assigns the same list object returned by getImageBitmaps, so the static field and the
        // adapter refer to one list from here on.
        VideoTrimmer.frameBitmaps = bitmaps;

        // rebinds the list, so every remove button holds its frame's current position
        adapter.notifyDataSetChanged();
    }
}
