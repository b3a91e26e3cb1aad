/*
 * Shows a list of image paths as RecyclerView rows, each loaded with Glide and carrying a delete
 * button. The adapter keeps the caller's list itself: addPic, clearData and the delete button all
 * change that same list and send matching notify calls, and getPicPathList returns it. Taps go to
 * an optional OnPicClickListener as onDelete or onShow, with the path and the bound position.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synero.lot.android.R;

import java.util.List;

public class UploadPicAdapter extends RecyclerView.Adapter<UploadPicAdapter.PicHolder> {

    private List<String> picPathList;
    private Context context;
    private OnPicClickListener onPicClickListener;

    public UploadPicAdapter(List<String> picPathList) {
        this.picPathList = picPathList;
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Keeps the parent's context for Glide in onBindViewHolder, so binding relies on a holder
        // having been created first.
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_upload_pic_item, viewGroup, false);
        return new PicHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PicHolder holder, final int i) {
        final String path = picPathList.get(i);
        // For a null or empty path, no image is loaded and no click listeners are attached to the
        // row.
        if (!TextUtils.isEmpty(path)) {
            System.out.println("path--:" + path);
            Glide.with(context).load(path).into(holder.uploadPic);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finds the path's current index before removing it, so the removal animation
                    // targets the right row; with duplicate paths, both indexOf and remove act on
                    // the first equal entry.
                    notifyItemRemoved(picPathList.indexOf(path));
                    picPathList.remove(path);
                    if (onPicClickListener != null) {
                        onPicClickListener.onDelete(path, i);
                    }
                }
            });

            holder.uploadPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPicClickListener != null) {
                        onPicClickListener.onShow(path, i);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if (picPathList != null) {
            return picPathList.size();
        }
        return 0;
    }

    public List<String> getPicPathList() {
        return picPathList;
    }

    public void setData(List<String> picPathList) {
        this.picPathList = picPathList;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Needs a non-null list, and clears the caller's list in place.
        picPathList.clear();
        notifyDataSetChanged();
    }

    public void addPic(String path) {
        picPathList.add(path);
        // The new path is added at the end, so with two existing items it goes in at index 2 and
        // only that row is inserted.
        notifyItemInserted(picPathList.size() - 1);
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView uploadPic, delete;

        PicHolder(@NonNull View itemView) {
            super(itemView);
            uploadPic = (ImageView) itemView.findViewById(R.id.ivUploadPic);
            delete = itemView.findViewById(R.id.ivDeletePic);
        }
    }

    public interface OnPicClickListener {
        void onDelete(String path, int i);

        void onShow(String path, int i);
    }
}
