/*
 * Shows a list of image URI strings as cells of a fixed size given by the caller. Each cell's
 * image is loaded with Glide, with disk and memory caching both turned off, so every bind reads
 * the image from its source. The holder sizes its inner views from the cell width and reports taps
 * on the image or its close button through ImageClickListener by adapter position.
 */
package com.veltenix.diary.ui.writenotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltenix.diary.R;

import java.util.ArrayList;

public class WriteNoteImagesRecyclerAdapter extends RecyclerView.Adapter<WriteNoteImagesRecyclerAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so changes the caller makes to that list appear on the
     * next bind or count.
     */
    private ArrayList<String> imageURIList;

    private ImageClickListener imageClickListener;

    private Context mContext;
    private int rvWidth;
    private int rvHeight;

    private LayoutInflater mInflater;

    /**
     * rvWidth and rvHeight are pixel sizes applied to every cell, and rvWidth also sets the size
     * of each cell's inner views.
     */
    public WriteNoteImagesRecyclerAdapter(Context context, ArrayList<String> imageURIList, int rvWidth, int rvHeight) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.imageURIList = imageURIList;
        this.rvWidth = rvWidth;
        this.rvHeight = rvHeight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.rv_item_write_note_images, parent, false);

        // Passing false to inflate still gives the row layout params from the parent, and these
        // lines replace the sizes from the layout file with the fixed cell size.
        v.getLayoutParams().width = rvWidth;
        v.getLayoutParams().height = rvHeight;

        return new ViewHolder(v);
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The holder's adapter position is used here, which matches the position argument during a
        // normal bind.
        final String imageUri = imageURIList.get(holder.getAdapterPosition());

        Glide
                .with(mContext)
                .load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return imageURIList.size();
    }

    /**
     * Only swaps the list reference and makes no notify call, so the RecyclerView redraws only
     * when the caller notifies it.
     */
    public void setImageArrayList(ArrayList<String> imageURIList) {
        this.imageURIList = imageURIList;
    }

    /**
     * Positions passed to these callbacks come from getAdapterPosition(); a tap while a layout is
     * pending has no position and is not passed on.
     */
    public interface ImageClickListener {
        void onImageClicked(int position);

        void onContentDelete(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.containerImageChild)
        CardView containerImageChild;

        @BindView(R.id.containerImage)
        FrameLayout containerImage;

        @BindView(R.id.imClose)
        ImageView imClose;

        @BindView(R.id.containerClose)
        CardView containerClose;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the close container and the image get this listener, so these two views are the
            // only ones that trigger the ImageClickListener callbacks.
            containerClose.setOnClickListener(this);
            image.setOnClickListener(this);

            // Square image container sized from the item width; the image and close button scale from it
            int containerWidth = rvWidth * 5 / 6;
            // Worked example: for an rvWidth of 240 the container is 240*5/6 = 200, the image card
            // is 200*3/4 = 150 and the close button is 200/4 = 50. Integer division truncates, so
            // an rvWidth of 100 gives 83, 62 and 20.
            containerImage.getLayoutParams().width = containerWidth;
            containerImage.getLayoutParams().height = containerWidth;

            containerImageChild.getLayoutParams().width = containerWidth * 3 / 4;
            containerImageChild.getLayoutParams().height = containerWidth * 3 / 4;

            containerClose.getLayoutParams().width = containerWidth / 4;
            containerClose.getLayoutParams().height = containerWidth / 4;

        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.image:
                    // imageClickListener is used without a null check, so setImageClickListener
                    // must be called before any tap reaches a cell.
                    imageClickListener.onImageClicked(getAdapterPosition());
                    break;

                case R.id.containerClose:
                    imageClickListener.onContentDelete(getAdapterPosition());
                    break;
            }
        }
    }
}
