/*
 * Shows the pictures chosen for a comment as a grid of thumbnails, with one "add" tile after them
 * until the maximum count is reached. The owner passes a list of image paths through setData and
 * registers a CommentPicturListener. Picture rows load their path with Glide, and their close
 * button reports the row index through onClose. The add tile reports taps through onAdd, so the
 * owner is expected to change the list and call setData again.
 */
package com.norlavio.cheersmall.ui.comment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.comment.view.RatioImageView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class CommentPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<String> data = new ArrayList<>();
  /**
   * View-type ids. The add tile is always type_foot_view and always sits at index data.size(),
   * right after the last picture.
   */
  private int type_content = 0;
  private int type_foot_view = 1;
  /*限制的文件的最大值*/
  private int maxSize = 9;
  private CommentPicturListener listener;

  public CommentPictureAdapter(Context context) {
    this.context = context;
  }

  /**
   * Turns an exception's full stack trace into text wrapped in CRLF pairs by printing it into a
   * StringWriter. If that fails, it returns the secondary error's message instead.
   */
  public String getErrorInfoFromException(Exception e) {
    try {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      sw.close();
      pw.close();
      return "\r\n" + sw.toString() + "\r\n";
    } catch (Exception e2) {
      return "ErrorInfoFromException : " + e2.getMessage();
    }
  }

  @Override
  public int getItemCount() {
    if (data == null) {
      return 0;
    }
    // The add tile is dropped once the cap is reached. For example, 3 paths give 4 rows (3
    // pictures plus the add tile), 9 paths give exactly 9 rows, and 12 paths still give 9, so only
    // the first nine are shown.
    if (data.size() >= maxSize) {
      return maxSize;
    }
    return data.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Only the slot just past the last path is the add tile. When the list is full, no row reaches
    // this index, so every row is a picture.
    if (position == data.size()) {
      return type_foot_view;
    }
    return type_content;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    if (holder instanceof PictureViewHolder) {
      try {
        PictureViewHolder pictureHolder = (PictureViewHolder) holder;
        // When rows are capped, position is below maxSize, so it always falls inside data.
        String path = data.get(position);
        Glide.with(context).load(path).into(pictureHolder.iv_picture);
        pictureHolder.iv_close.setOnClickListener(new OnSingleClickListener() {
          @Override
          public void onSingleClick(View view) {
            if (listener != null) {
              // Reports the index captured when this row was bound. It stays correct only until
              // the list changes, which is why setData's full refresh is needed to rebind every
              // row with fresh indexes.
              listener.onClose(position);
            }
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (holder instanceof PictureAddViewHolder) {
      PictureAddViewHolder addHolder = (PictureAddViewHolder) holder;
      addHolder.rl_add.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
          if (listener != null) {
            listener.onAdd();
          }
        }
      });
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == type_content) {
      View view = LayoutInflater.from(parent.getContext()).
              inflate(R.layout.comment_picture_item, parent, false);
      return new PictureViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).
              inflate(R.layout.comment_picture_add_item, parent, false);
      return new PictureAddViewHolder(view);
    }
  }

  public class PictureViewHolder extends RecyclerView.ViewHolder {
    RatioImageView iv_picture;
    ImageView iv_close;

    public PictureViewHolder(@NonNull View itemView) {
      super(itemView);
      iv_picture = itemView.findViewById(R.id.iv_picture);
      iv_close = itemView.findViewById(R.id.iv_close);
    }
  }

  public class PictureAddViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout rl_add;

    public PictureAddViewHolder(@NonNull View itemView) {
      super(itemView);
      rl_add = itemView.findViewById(R.id.rl_add);
    }
  }

  /**
   * A null list is ignored and the current one is kept. Otherwise the caller's list itself is
   * stored, so getItemCount and binding read that same list from then on.
   */
  public void setData(@Nullable List<String> data) {
    if (data != null) {
      this.data = data;
      notifyDataSetChanged();
    }
  }

  public void setListener(CommentPicturListener listener) {
    this.listener = listener;
  }

  public interface CommentPicturListener {
    void onAdd();

    void onClose(int position);
  }
}
