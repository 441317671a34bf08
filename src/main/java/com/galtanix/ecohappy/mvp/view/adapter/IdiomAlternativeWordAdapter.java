/*
 * Shows the six candidate characters for the idiom game as a fixed six-cell list. setData accepts
 * only a list of exactly six words, and getWord supplies each cell's text, so the cell count never
 * depends on the data.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 疯狂猜成语，备选文字
 */
public class IdiomAlternativeWordAdapter extends RecyclerView.Adapter<IdiomAlternativeWordAdapter.WordViewHolder> {

    public Context context;
    /**
     * Stays null until setData or getWord first runs.
     */
    public List<String> words;


    public IdiomAlternativeWordAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置当前题目的备选文字信息
     */
    public void setData(List<String> words) {
        // A list of any other size is replaced by six empty strings; for example, a list of five
        // words shows six blank cells, not five words and a blank.
        if (words == null || words.size() != 6) {
            this.words = new ArrayList<>(6);
            for (int i = 0; i < 6; i++) {
                this.words.add("");
            }
        } else {
            this.words = words;
        }
        notifyDataSetChanged();
    }

    /**
     * 根据下标获取当前位置字符。
     */
    public String getWord(int index) {
        // Fills in six blanks when binding happens before any setData, so binding does not fail on
        // a null list.
        if (words == null) {
            this.words = new ArrayList<>(6);
            for (int i = 0; i < 6; i++) {
                this.words.add("");
            }
        }
        // An index past the end of the list yields an empty cell.
        if (index < words.size()) {
            return words.get(index);
        } else {
            return "";
        }
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_idiom_alternative_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        String word = getWord(position);
        holder.wordText.setText(word);
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.item_idiom_word);
        }
    }
}
