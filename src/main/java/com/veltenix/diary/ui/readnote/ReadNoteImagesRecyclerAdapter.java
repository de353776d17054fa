/*
 * Shows a list of image URI strings in a RecyclerView with one card per entry. Each card is forced
 * to the width given at construction, and Glide loads the image with disk and memory caching both
 * turned off. A tap on an item is reported to the ImageClickListener with the item's adapter
 * position. The adapter holds the caller's list by reference, so after setImageArrayList or any
 * change to that list the caller must notify the adapter.
 */
package com.veltenix.diary.ui.readnote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltenix.diary.R;

import java.util.ArrayList;

public class ReadNoteImagesRecyclerAdapter extends RecyclerView.Adapter<ReadNoteImagesRecyclerAdapter.ViewHolder> {
    private ArrayList<String> imageURIList;
    private LayoutInflater mInflater;
    private ImageClickListener imageClickListener;
    private Context mContext;
    private int rvWidth;

    // data is passed into the constructor
    public ReadNoteImagesRecyclerAdapter(Context context, ArrayList<String> imageUriList, int width) {
        // The inflater and context are captured once and reused for every row and every Glide
        // request. rvWidth is a pixel width applied to each row.
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.imageURIList = imageUriList;
        this.rvWidth = width;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_read_note_images, parent, false);

        // Overriding the width needs layout params to exist, which is why parent is passed to
        // inflate. attachToRoot false leaves it to RecyclerView to add the view.
        view.getLayoutParams().width = rvWidth;
        return new ViewHolder(view);
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    // loads the image into each item without caching it
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Looks up the URI by the holder's adapter position rather than by the position argument.
        String content = imageURIList.get(holder.getAdapterPosition());

        Glide.with(mContext)
                .load(content)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.imImage);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return imageURIList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imageContainer)
        CardView imageContainer;
        @BindView(R.id.imImage)
        ImageView imImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the position as the adapter sees it at click time. It is
            // NO_POSITION (-1) if the item has been removed but not yet laid out; that tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            imageClickListener.onImageClicked(getAdapterPosition());
        }
    }

    // parent activity will implement this method to respond to click events
    public interface ImageClickListener {
        /**
         * Receives the adapter position of the tapped image. Nothing in this adapter removes
         * items; what happens is decided by the listener.
         */
        void onImageClicked(int pos);
    }

    public void setImageArrayList(ArrayList<String> imageURIList) {
        // Swaps the backing list without notifying RecyclerView, so the caller must call
        // notifyDataSetChanged or a similar method afterwards.
        this.imageURIList = imageURIList;
    }
}
