/*
 * Shows GIF thumbnails from a MediaStore Cursor and opens a tapped one in GifPreviewActivity. Each
 * bind moves the cursor to the row and reads the display name and file path. It then runs a second
 * MediaStore images query on that display name, and only when that query finds a match does Glide
 * load the path into the thumbnail. getContext supplies the Context saved in onCreateViewHolder to
 * both this adapter and GifClickListener.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aptlogics.video_gif_maker_and_gif_editor.R;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class GifAdapter extends RecyclerView.Adapter {
    /**
     * Supplied by the caller. This adapter reads rows by position, never closes it, and takes its
     * row count from it.
     */
    public final Cursor cursor;
    public Context context;
    /**
     * Holds whichever column index was looked up last. onBindViewHolder sets it to the
     * _display_name column, then to _data.
     */
    public int videoColumnIndex;

    public static final class GifViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public GifViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_thumb);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img_thumb)");
            this.thumbnail = (ImageView) findViewById;
        }
    }

    public GifAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public int getItemCount() {
        return this.cursor.getCount();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before any view holder was created.
     */
    public final Context getContext() {
        Context savedContext = this.context;
        if (savedContext != null) {
            return savedContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context parentContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        this.context = parentContext;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026.gif_item, parent, false)");
        return new GifViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GifViewHolder gifViewHolder = (GifViewHolder) holder;
        Cursor cursor = this.cursor;
        int numberGifImage = cursor.getCount();
        this.videoColumnIndex = cursor.getColumnIndexOrThrow("_display_name");
        // If the position is out of range, moveToPosition returns false and the following
        // getString throws.
        cursor.moveToPosition(position);
        String displayName = cursor.getString(this.videoColumnIndex);
        this.videoColumnIndex = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToPosition(position);
        String path = cursor.getString(this.videoColumnIndex);
        Intrinsics.checkNotNullExpressionValue(path, "videocursor.getString(video_column_index)");
        // Only whether a match exists matters here. Glide loads the path from the outer cursor,
        // not a value from this query's row.
        Cursor query = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_display_name", "_data"}, "_display_name=?", new String[]{displayName}, null);
        Intrinsics.checkNotNull(query);
        query.moveToFirst();
        // With no match, the thumbnail keeps whatever a recycled holder last showed, yet the click
        // listener still gets this row's path.
        if (query.moveToFirst()) {
            long imageId = query.getLong(query.getColumnIndexOrThrow("_id"));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            MediaStore.Images.Thumbnails.getThumbnail(getContext().getContentResolver(), imageId, MediaStore.Images.Thumbnails.MICRO_KIND, options);
            Context context = getContext();
            Glide.with(context).load(path).into(gifViewHolder.thumbnail);
        }
        // The query cursor is closed on both branches; the adapter's own cursor stays open.
        query.close();
        gifViewHolder.thumbnail.setOnClickListener(new GifClickListener(this,path));

    }
}
