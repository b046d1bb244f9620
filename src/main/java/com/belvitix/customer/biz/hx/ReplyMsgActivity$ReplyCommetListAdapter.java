/*
 * List adapter for reply comments that builds each row as a ReplyCommentView directly in getView.
 * Every row gets the shared click listener and its CommentModel as tag, so a tap reaches the
 * listener set through setOnCommentClickListener.
 */
package com.belvitix.customer.biz.hx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.CommentModel;
import com.belvitix.customer.view.ReplyCommentView;

public class ReplyMsgActivity$ReplyCommetListAdapter extends AbsBaseAdapterHolder<CommentModel> {
   LayoutInflater inflater;
   ReplyMsgActivity$ReplyCommetListAdapter$OnCommentClickListener commentClickListener;
   public View.OnClickListener itemClickListener = new ReplyMsgActivity$ReplyCommetListAdapter$1(this);

   public ReplyMsgActivity$ReplyCommetListAdapter(Context context) {
      super(context);
      this.inflater = LayoutInflater.from(context);
   }

   /**
    * Rows are built and filled in getView, so this returns null, getCellRid returns 0 and
    * setViewData does nothing.
    */
   @Override
   protected Holder getViewHolder(View convertView) {
      return null;
   }

   @Override
   protected int getCellRid() {
      return 0;
   }

   @Override
   protected void setViewData(int position, Holder viewHolder, View convertView) {
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // Recycled views are reused; every convertView must be a ReplyCommentView or the cast below
      // throws.
      if(convertView == null) {
         view = new ReplyCommentView(this.context);
      }

      CommentModel item = this.getItem(position);
      view.setOnClickListener(this.itemClickListener);
      // The tag is set on every call because a recycled view still carries the previous row's
      // item.
      view.setTag(item);
      ((ReplyCommentView)view).setData(item);
      return view;
   }

   public void setOnCommentClickListener(ReplyMsgActivity$ReplyCommetListAdapter$OnCommentClickListener listener) {
      this.commentClickListener = listener;
   }
}
