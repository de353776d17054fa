/*
 * RecyclerView adapter for a row of round color swatches. Each item is a square of rvWidth pixels
 * holding a circle four fifths that size; onBindViewHolder fills it with the color and, only in
 * clickable mode, shows a dot on the item at selectedPosition. The dot is drawn white on dark
 * colors and black on light ones, as judged by ColorManager.isColorDark. A tap reports the color
 * and position to the ColorClickListener, moves the selection and redraws every item.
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

public class BottomColorPaletteRecyclerAdapter extends RecyclerView.Adapter<BottomColorPaletteRecyclerAdapter.ViewHolder> {
    private ArrayList<Integer> colorList;
    private Context mContext;
    private int rvWidth;
    private boolean isClickable = false;
    private LayoutInflater mInflater;
    private ColorClickListener colorClickListener;
    /**
     * Index into colorList; in a list from ColorManager.getColorShades, index 5 holds the unshaded
     * input color.
     */
    private int selectedPosition = 5;

    public BottomColorPaletteRecyclerAdapter(Context context, ArrayList<Integer> colorList, int rvWidth, boolean isClickable) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.colorList = colorList;
        this.rvWidth = rvWidth;
        this.isClickable = isClickable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_color, parent, false);
        // Width and height are both rvWidth, so every item is square.
        view.getLayoutParams().width = rvWidth;
        view.getLayoutParams().height = rvWidth;
        return new ViewHolder(view);
    }

    public void setColorClickListener(ColorClickListener colorClickListener){
        this.colorClickListener = colorClickListener;
    }

    /**
     * Takes a position in colorList; it does not refresh the list.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(final BottomColorPaletteRecyclerAdapter.ViewHolder holder, int position) {
        // The holder's current adapter position replaces the passed index, used for both the color
        // and the selection check.
        position = holder.getAdapterPosition();
        holder.imColor.setImageDrawable(new ColorDrawable(colorList.get(position)));
        // Contrast choice; for example the black entry 0xff000000 has darkness 1, so its dot is
        // white.
        if (ColorManager.getInstance(mContext).isColorDark(colorList.get(position)))
            holder.imSelectDot.setColorFilter(mContext.getResources().getColor(R.color.white));
        else
            holder.imSelectDot.setColorFilter(mContext.getResources().getColor(R.color.black));

        // Outside clickable mode no item ever shows the dot.
        if (isClickable) {
            if (position == selectedPosition)
                holder.imSelectDot.setVisibility(View.VISIBLE);
            else
                holder.imSelectDot.setVisibility(View.GONE);
        } else {
            holder.imSelectDot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    /**
     * Does not notify the adapter; the caller has to trigger a refresh for new colors to appear.
     */
    public void setColorList(ArrayList<Integer> colorList) {
        this.colorList = colorList;
    }

    public interface ImageClickListener {
        void onContentDelete(int position);
    }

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
            // Example: rvWidth 100 gives size 80 and radius 40, which turns both cards into
            // circles.
            int size = rvWidth * 4 / 5;
            colorContainer.getLayoutParams().width = size;
            colorContainer.getLayoutParams().height = size;
            colorContainer.setRadius(size / 2f);
            childColorContainer.setRadius(size / 2f);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION appears while the item is being removed or rebound; such taps are
            // dropped.
            if (isClickable && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // setColorClickListener must have been called before a tap in clickable mode.
                colorClickListener.onColorClicked(colorList.get(getAdapterPosition()), getAdapterPosition());
                selectedPosition = getAdapterPosition();
                // Rebinding everything hides the dot on the previously selected item and shows it
                // on the new one.
                notifyDataSetChanged();
            }
        }
    }
}
