/*
 * Shows a list of colours as square cells, each with a circular swatch and a dot marking the
 * selected entry. A tap reports the colour and position to the ColorClickListener, moves
 * selectedPosition and redraws every row. selectedPosition starts at 0, so the first colour shows
 * the dot until something is tapped. The dialog uses this adapter for its top grid of main
 * colours.
 */
package com.veltenix.diary.dialogs.colorpickerdialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltenix.diary.R;

import java.util.ArrayList;

public class TopColorPaletteRecyclerAdapter extends RecyclerView.Adapter<TopColorPaletteRecyclerAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<Integer> colorList;
    private Context mContext;
    private ColorClickListener colorClickListener;
    private int selectedPosition = 0;
    private int rvWidth;

    public TopColorPaletteRecyclerAdapter(Context context, ArrayList<Integer> colorList, int rvWidth) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.colorList = colorList;
        this.rvWidth = rvWidth;
    }

    // inflates the item layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_color, parent, false);
        // rvWidth is used as the side length of each cell, not as the list's width. In the dialog
        // it is the shared size unit, for example 168 px.
        view.getLayoutParams().width = rvWidth;
        view.getLayoutParams().height = rvWidth;
        return new ViewHolder(view);
    }

    public void setColorClickListener(ColorClickListener colorClickListener){
        this.colorClickListener = colorClickListener;
    }

    // binds the color and selection dot to each item
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder's adapter position is read here instead of the position argument.
        int pos = holder.getAdapterPosition();

        holder.imColor.setImageDrawable(new ColorDrawable(colorList.get(pos)));

        // The dot is tinted white on colours ColorManager judges dark and black on the rest, so it
        // stays visible against the swatch.
        if (ColorManager.getInstance(mContext).isColorDark(colorList.get(pos)))
            holder.imSelectDot.setColorFilter(mContext.getResources().getColor(R.color.white));
        else
            holder.imSelectDot.setColorFilter(mContext.getResources().getColor(R.color.black));

        // Only the cell at selectedPosition shows its dot; all others are GONE, so a recycled
        // holder never keeps a stale dot.
        if (pos == selectedPosition)
            holder.imSelectDot.setVisibility(View.VISIBLE);
        else
            holder.imSelectDot.setVisibility(View.GONE);
    }

    // total number of items
    @Override
    public int getItemCount() {
        return colorList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imColor)
        ImageView imColor;
        @BindView(R.id.imSelectDot)
        ImageView imSelectDot;
        @BindView(R.id.childColorContainer)
        CardView childColorContainer;
        @BindView(R.id.colorContainer)
        CardView colorContainer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

            // The swatch fills four fifths of the cell, for example 168*4/5 = 134 px. A radius of
            // half that side rounds both cards into circles.
            int size = rvWidth * 4 / 5;
            colorContainer.getLayoutParams().width = size;
            colorContainer.getLayoutParams().height = size;
            colorContainer.setRadius(size / 2f);
            childColorContainer.setRadius(size / 2f);
        }

        /**
         * Throws NullPointerException if no click listener was set. The whole list is refreshed so
         * the old dot hides and the new one shows; a tap before that refresh is laid out has no
         * position and is ignored.
         */
        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            colorClickListener.onColorClicked(colorList.get(getAdapterPosition()),
                    getAdapterPosition());
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
        }
    }

    /**
     * Replacing the list does not notify the adapter, so the caller has to call
     * notifyDataSetChanged. selectedPosition is kept and may point past the end of a shorter list.
     */
    public void setColorList(ArrayList<Integer> colorList){
        this.colorList = colorList;
    }
}
