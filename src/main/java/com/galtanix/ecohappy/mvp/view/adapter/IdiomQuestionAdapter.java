/*
 * Shows the sixteen-cell idiom question board, where one cell, selectedIndex, is the blank the
 * player fills. setQuestion loads the characters and clears the answer state. submitAnswer writes
 * the chosen character into the blank and marks it right or wrong. onBindViewHolder then draws
 * each cell from characters, selectedIndex, isAnswered and isCorrect, so the blank shows a
 * question mark until answered and then a looping Lottie tick or cross.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 疯狂猜成语的选项适配器
 */
public class IdiomQuestionAdapter extends RecyclerView.Adapter<IdiomQuestionAdapter.QuestionViewHolder> {

    public Context context;

    //选项文字集合
    public List<String> characters;

    //当前选题位置。非选题时为-1
    public int selectedIndex = -1;
    //是否选对。
    public boolean isCorrect;

    /**
     * Set by submitAnswer and cleared by setQuestion; it decides whether the blank shows the
     * question mark or the result animation.
     */
    public boolean isAnswered;

    public IdiomQuestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置题目，以及选题问号位置
     */
    public void setQuestion(List<String> characters, int selectedIndex) {
        // Any list that does not have exactly sixteen entries becomes sixteen empty strings, so
        // the board always has a string for each of its sixteen cells.
        if (characters == null || characters.size() != 16) {
            this.characters = new ArrayList<>(16);
            for (int i = 0; i < 16; i++) {
                this.characters.add("");
            }
        } else {
            this.characters = characters;
        }
        // selectedIndex is stored without a check: -1 or an index past the board leaves no blank,
        // and submitAnswer then refuses answers.
        this.selectedIndex = selectedIndex;
        this.isAnswered = false;
        this.isCorrect = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_idiom_questiion_char, parent, false));
    }

    /**
     * 根据下标获取当前位置字符。
     */
    public String getCharAt(int index) {
        if (characters == null) {
            this.characters = new ArrayList<>(16);
            for (int i = 0; i < 16; i++) {
                this.characters.add("");
            }
        }
        if (index < characters.size()) {
            return characters.get(index);
        } else {
            return "";
        }
    }

    /**
     * 提交当前选项
     *
     * @param selectedIdiom 当前作答选项文字。
     * @param isCorrect     是否作答正确
     */
    public boolean submitAnswer(String selectedIdiom, boolean isCorrect) {
        // For example, after setQuestion with index -1, submitAnswer returns false and changes
        // nothing.
        if (selectedIndex < 0 || selectedIndex >= characters.size()) {
            return false;
        }
        this.isCorrect = isCorrect;
        // The answer replaces the blank's entry in characters, which is the caller's own list when
        // a sixteen-entry list was passed to setQuestion.
        characters.set(selectedIndex, selectedIdiom);
        isAnswered = true;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        String character = getCharAt(position);
        if (position == selectedIndex) {
            if (isAnswered) {
                //答题完毕，播放动画
                holder.charText.setText(character);
                // The question-mark background is removed so the animation and the character show
                // alone.
                holder.background.setBackground(null);
                holder.animView.setVisibility(View.VISIBLE);
                if (isCorrect) {
                    //答对
                    holder.animView.setAnimation("lottie_idiom_yes.json");
                    holder.charText.setTextColor(Color.parseColor("#85BF85"));
                } else {
                    //答错
                    holder.animView.setAnimation("lottie_idiom_wrong.json");
                    holder.charText.setTextColor(Color.parseColor("#D44C00"));
                }
                // The result animation loops; only the unanswered branch cancels it, while other
                // cells just hide the view.
                holder.animView.loop(true);
                holder.animView.playAnimation();
            } else {
                //未作答
                //初始化，或者取消选择
                holder.animView.cancelAnimation();
                holder.animView.setVisibility(View.GONE);
                holder.charText.setText("");
                holder.background.setBackgroundResource(R.mipmap.ic_idiom_question_mark);
            }
        } else {
            // Cells other than the blank never animate.
            holder.animView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(character)) {
                // 其他按钮了，直接清掉
                holder.charText.setText("");
                holder.background.setBackground(null);
            } else {
                //答对或者答错了
                holder.charText.setText(character);
                // Filled cells take their look from the shared isCorrect flag. Before an answer,
                // when isCorrect is false, every filled cell shows the wrong background and the
                // #AE7029 colour; after a right answer, they all switch to the yes background and
                // #85BF85.
                if (isCorrect) {
                    holder.background.setBackgroundResource(R.mipmap.ic_idiom_question_yes);
                    holder.charText.setTextColor(Color.parseColor("#85BF85"));
                } else {
                    holder.background.setBackgroundResource(R.mipmap.ic_idiom_question_wrong);
                    holder.charText.setTextColor(Color.parseColor("#AE7029"));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return 16;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;
        public TextView charText;
        public LottieAnimationView animView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.item_question_char_option);
            charText = itemView.findViewById(R.id.item_idiom_word);
            animView = itemView.findViewById(R.id.item_question_answer_anim);
        }
    }
}
