/*
 * Looks up the six views of one note row by id, checks that each has the expected type and stores
 * it in the row holder's fields, then clears them again on unbind. The constructor must run once
 * per inflated row before any field is read. unbind drops the holder reference first, so a second
 * call throws instead of clearing twice.
 */
package com.veltenix.diary.ui.mainview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltenix.diary.R;

public class AllNotesRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllNotesRecyclerAdapter.ViewHolder target;

  public AllNotesRecyclerAdapter$ViewHolder_ViewBinding(AllNotesRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view has another type, so a layout change
    // fails when the row is inflated rather than leaving a null field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.dateContainer = Utils.findRequiredViewAsType(source, R.id.dateContainer, "field 'dateContainer'", RelativeLayout.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.topicContainer = Utils.findRequiredViewAsType(source, R.id.topicContainer, "field 'topicContainer'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllNotesRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.dateContainer = null;
    target.tvTopic = null;
    target.topicContainer = null;
    target.tvContent = null;
    target.contentContainer = null;
  }
}
