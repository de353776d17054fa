/*
 * Shows diary notes as fixed-height rows in a RecyclerView and narrows them with a text search.
 * Two list references are kept: the full list, which the filter searches, and the shown list,
 * which binding, counting and click handling index into. They start as the same object, and
 * setNoteArrayList resets both, which drops any active search. The filter builds a new list off
 * the main thread and swaps in the shown list in publishResults, followed by a full refresh; row
 * taps resolve their note from the shown list at the current adapter position.
 */
package com.veltenix.diary.ui.mainview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltenix.diary.R;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;

import java.util.ArrayList;

public class AllNotesRecyclerAdapter extends RecyclerView.Adapter<AllNotesRecyclerAdapter.ViewHolder> implements Filterable {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Source for filtering; a search only reads it and never replaces it.
     */
    private ArrayList<DBnotes> allNotesList;
    /**
     * Backs what is displayed; after a non-empty search it is a separate list holding the matching
     * subset of allNotesList.
     */
    private ArrayList<DBnotes> allNotesListFiltered;
    /**
     * Pixel height forced onto every row; MainActivity passes four of its header units.
     */
    private int rvHeight;

    public AllNotesRecyclerAdapter(Context context, ArrayList<DBnotes> allNotesList,int rvHeight) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.allNotesList = allNotesList;
        this.allNotesListFiltered = allNotesList;
        this.rvHeight = rvHeight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_all_notes, parent, false);
        // Overrides the layout's own height, so every row is the same size whatever its content; a
        // value of 0 would give rows no height.
        view.getLayoutParams().height = rvHeight;
        return new ViewHolder(view);
    }

    private NoteClickListener noteClickListener;

    public interface NoteClickListener {
        void onNoteClick(DBnotes dBnotes);
        void onNoteLongClick(DBnotes dBnotes, int adapterPosition);

    }

    /**
     * Registers the listener for note taps and long presses; rows tapped before it is set would
     * hit a null listener.
     */
    public void setNoteClickListener(NoteClickListener noteClickListener) {
        this.noteClickListener = noteClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int p) {
        int position = holder.getAdapterPosition();

        DBnotes dBnotes = allNotesListFiltered.get(position);

        holder.tvDate.setText(dBnotes.getDATE());
        // Cleared first because a recycled holder still shows the previous note's title; if the
        // note has no data model or reading it throws, the title stays blank.
        holder.tvTopic.setText("");
        try {
            if (dBnotes.getNoteDataModel(mContext) != null)
                holder.tvTopic.setText(dBnotes.getNoteDataModel(mContext).getNoteTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvContent.setText(dBnotes.getDESCRIPTION());
        // Colors the date strip by the note's month; for example, MONTH_NUM "3" picks month3.
        holder.dateContainer.setBackgroundColor(changeTopicColor(dBnotes.getMONTH_NUM()));
    }

    private int changeTopicColor(String monthNum) {
        int colorView;
        // Matches only the unpadded strings "1" to "12": "03" or "13" fall through to
        // default_color, and a null string makes the switch throw NullPointerException.
        switch (monthNum) {
            case "1":
                colorView = ContextCompat.getColor(mContext, R.color.month1);
                break;
            case "2":
                colorView = ContextCompat.getColor(mContext, R.color.month2);
                break;
            case "3":
                colorView = ContextCompat.getColor(mContext, R.color.month3);
                break;
            case "4":
                colorView = ContextCompat.getColor(mContext, R.color.month4);
                break;
            case "5":
                colorView = ContextCompat.getColor(mContext, R.color.month5);
                break;
            case "6":
                colorView = ContextCompat.getColor(mContext, R.color.month6);
                break;
            case "7":
                colorView = ContextCompat.getColor(mContext, R.color.month7);
                break;
            case "8":
                colorView = ContextCompat.getColor(mContext, R.color.month8);
                break;
            case "9":
                colorView = ContextCompat.getColor(mContext, R.color.month9);
                break;
            case "10":
                colorView = ContextCompat.getColor(mContext, R.color.month10);
                break;
            case "11":
                colorView = ContextCompat.getColor(mContext, R.color.month11);
                break;
            case "12":
                colorView = ContextCompat.getColor(mContext, R.color.month12);
                break;
            default:
                colorView = ContextCompat.getColor(mContext, R.color.default_color);
                break;
        }
        return colorView;
    }


    @Override
    public int getItemCount() {
        return allNotesListFiltered.size();
    }

    public void setNoteArrayList(ArrayList<DBnotes> dBnotesList) {
        this.allNotesList = dBnotesList;
        this.allNotesListFiltered = dBnotesList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty query puts back the full list object itself, so the shown and full
                // lists are again the same reference.
                if (charSequence.toString().isEmpty()) {
                    filterResults.values = allNotesList;
                } else {
                    ArrayList<DBnotes> filteredList = new ArrayList<>();
                    // Matching uses case-sensitive String.contains on each of the three fields, so
                    // title "Trip" matches query "Tri" but not "tri"; a note whose data model is
                    // null is tested on description and date only.
                    for (DBnotes row : allNotesList) {

                        // keep notes whose title, description or date contains the query
                        if ((row.getNoteDataModel(mContext) != null && row.getNoteDataModel(mContext).getNoteTitle().contains(charSequence)) || row.getDESCRIPTION().contains(charSequence) || row.getDATE().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }

                    // The shown list is replaced only in publishResults, on the main thread.
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches of performFiltering store an ArrayList;
                // notifyDataSetChanged then redraws every row, since no per-item change is
                // computed.
                allNotesListFiltered = (ArrayList<DBnotes>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inner, non-static class, so its click handlers read the adapter's current shown list and
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.dateContainer)
        RelativeLayout dateContainer;
        @BindView(R.id.tvTopic)
        TextView tvTopic;
        @BindView(R.id.topicContainer)
        RelativeLayout topicContainer;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.contentContainer)
        RelativeLayout contentContainer;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the six annotated fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * getAdapterPosition is NO_POSITION (-1) while the list is changing; such a tap is ignored.
         */
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Indexes the shown list, so after a search the tapped row maps to the filtered note
            // and not to the note at the same index in the full list.
            noteClickListener.onNoteClick(allNotesListFiltered.get(getAdapterPosition()));
        }

        @Override
        public boolean onLongClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            noteClickListener.onNoteLongClick(allNotesListFiltered.get(getAdapterPosition()), getAdapterPosition());
            // Consumes the long press, so the view does not also treat it as an ordinary press.
            return true;
        }
    }
}
