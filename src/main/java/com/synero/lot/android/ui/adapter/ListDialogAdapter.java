/*
 * Shows a list of title strings, one text row each, and tells an OnClickListener the position of
 * the row tapped. The caller maps that position back to its own data, and a null title list yields
 * zero rows.
 */
package com.synero.lot.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;

import java.util.List;

public class ListDialogAdapter extends RecyclerView.Adapter<ListDialogAdapter.ListDialogHolder> {
    private List<String> titleList;
    private OnClickListener onClickListener;

    public ListDialogAdapter(List<String> titleList) {
        this.titleList = titleList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ListDialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_group_item, parent, false);
        return new ListDialogHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogHolder holder, final int position) {
        String title = titleList.get(position);
        holder.title.setText(title);
        // The position passed is the one at bind time; attaching a fresh listener on each bind
        // keeps it matched to the title the row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titleList != null ? titleList.size() : 0;
    }

    /**
     * Caches the title view so it is looked up once per inflated row rather than on every bind.
     */
    static class ListDialogHolder extends RecyclerView.ViewHolder{
        TextView title;

        ListDialogHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvDialogItemTitle);
        }
    }

    public interface OnClickListener{
        void onClick(int position);
    }
}
