/*
 * Lists languages as rows with a name and a checkbox, where each list entry is a string resource
 * id resolved through the Context captured when rows are created. The row whose resolved text
 * equals select is checked, and its position is kept in last. Tapping another row makes its text
 * the new selection, rebinds the tapped row and the previously checked one so only one box stays
 * checked, and reports the text and position to the listener.
 */
package com.synero.lot.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synero.lot.android.R;

import java.util.List;

/**
 * 切换语言适配器
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private Context context;
    private List<Integer> languageList;
    private String select;
    private int last;
    private OnSelectLanguageListener onSelectLanguageListener;

    public LanguageAdapter(List<Integer> languageList, String select) {
        this.languageList = languageList;
        this.select = select;
    }

    public void setOnSelectLanguageListener(OnSelectLanguageListener onSelectLanguageListener) {
        this.onSelectLanguageListener = onSelectLanguageListener;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs it to resolve the ids; binding relies on
        // RecyclerView having created the holder first.
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.switch_language_item, parent, false);
        return new LanguageHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, final int position) {
        String language = context.getString(languageList.get(position));
        // Rows whose resource resolves to an empty string get no text, check state or click
        // handler.
        if (!TextUtils.isEmpty(language)) {
            if (language.equals(select)) {
                // Records the checked row so a later tap knows which row to uncheck.
                last = position;
                holder.languageCheck.setChecked(true);
            } else {
                holder.languageCheck.setChecked(false);
            }
            holder.languageName.setText(language);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing and does not call the
                    // listener.
                    if (!language.equals(select)) {
                        select = language;
                        // Both rows are rebound: the tapped one now matches select and is checked,
                        // while the row at last no longer matches and is unchecked; rebinding the
                        // tapped row then moves last to it.
                        notifyItemChanged(position);
                        notifyItemChanged(last);
                        if (onSelectLanguageListener != null) {
                            onSelectLanguageListener.selectLanguage(language, position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return languageList != null ? languageList.size() : 0;
    }

    static class LanguageHolder extends RecyclerView.ViewHolder {
        TextView languageName;
        CheckBox languageCheck;

        LanguageHolder(View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.tv_switch_language);
            languageCheck = itemView.findViewById(R.id.cb_select_language);
        }
    }

    public interface OnSelectLanguageListener {
        void selectLanguage(String select, int position);
    }
}
