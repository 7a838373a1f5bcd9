/*
 * Supplies a RecyclerView with bitmaps added through addBitmap, inflating one thumbnail item per
 * bitmap and setting each image view's width to that bitmap's pixel width. addBitmap only appends,
 * so callers must notify the adapter before new bitmaps appear.
 */
package unnamed;

import android.content.Context;

import com.alvobex.colortailor.R;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;

    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public ThumbnailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void addBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
    }

    @Override
    public int getItemCount() {

        // The list is public and could be set to null; that case reports zero items instead of
        // throwing.
        return (bitmaps != null ? bitmaps.size() : 0);
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {

        if(bitmaps.size()>0){
            ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;

            ViewGroup.LayoutParams params = thumbnailViewHolder.imageView.getLayoutParams();
            Bitmap bitmap = bitmaps.get(position);
            // Only the width is taken from the bitmap and the height stays as the layout defines,
            // so a 120x90 bitmap gets a 120-pixel-wide image view.
            params.width = bitmap.getWidth();
            thumbnailViewHolder.imageView.setLayoutParams(params);

            thumbnailViewHolder.imageView.setImageBitmap(bitmap);

        }

    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.shortclip_thumb_item_layout, parent, false);

        return new ThumbnailViewHolder(view);
    }

    /**
     * The cast in onBindViewHolder holds because onCreateViewHolder only creates this type.
     */
    private final class ThumbnailViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ThumbnailViewHolder(final @NonNull View itemView) {
            super(itemView);

            imageView = (ImageView)itemView.findViewById(R.id.thumb);
        }
    }
}
