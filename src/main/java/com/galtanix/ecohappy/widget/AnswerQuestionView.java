/*
 * Shows a random question from questions.db with four option buttons and counts right answers
 * toward a target. The constructor builds the views, then loadQuestions fills the list and
 * nextQuestion shows one. Each option click goes to answer, which updates the stored count in QGd,
 * tells the listener and moves on. The count is kept in QGd, not in the view, so it carries over
 * between views.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtanix.ecohappy.AssetDatabaseCopier;
import com.qq.e.comm.cfg.scda.QGd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The answer game: asks the questions of questions.db (table questions: _id, question, option_a
 * to option_d, answer = index 0-3 of the right option) one at a time. A right answer adds one to
 * today's count (QGd.bH); the listener hears the new count, and at maxAnswerCount it hears
 * onMaxCorrectAnswer and the count starts again from 0. Every answer moves to the next question.
 */
public class AnswerQuestionView extends LinearLayout {

    /** Right answers needed for the red bag; the config (key 1024) may raise it. */
    public static int maxAnswerCount = 10;

    public interface AnswerStateListener {
        void onAnswerCountChanged(int count);

        void onMaxCorrectAnswer();
    }

    /** One row of questions.db. */
    public static class Question {
        public String text;
        public String[] options;
        public int answer;
    }

    public final List<Question> questions = new ArrayList<>();
    public final Random random = new Random();
    public final TextView questionView;
    public final List<TextView> optionViews = new ArrayList<>();
    public Question current;
    public AnswerStateListener listener;

    public AnswerQuestionView(Context context) {
        this(context, null);
    }

    public AnswerQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        questionView = new TextView(context);
        questionView.setTextSize(18F);
        questionView.setTextColor(Color.parseColor("#333333"));
        addView(questionView);
        // Four options match the four option columns and the 0-3 answer index. The index is copied
        // into a final variable for the click listener.
        for (int i = 0; i < 4; i++) {
            final int index = i;
            TextView option = new TextView(context);
            option.setTextSize(16F);
            option.setGravity(Gravity.CENTER);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(index);
                }
            });
            optionViews.add(option);
            addView(option);
        }
        // In the layout editor, the database is not opened and no question is shown.
        if (!isInEditMode()) {
            loadQuestions();
            nextQuestion();
        }
    }

    public void setOnAnswerStateListener(AnswerStateListener listener) {
        this.listener = listener;
    }

    public final void loadQuestions() {
        Context context = getContext();
        AssetDatabaseCopier.copy(context, "questions.db");
        File file = context.getDatabasePath("questions.db");
        // If the copy left no file, the list stays empty and the view shows no question.
        if (!file.exists()) {
            return;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The cursor closes with the try block and the database closes in finally. Each call
        // appends its rows to the list.
        try (Cursor c = db.rawQuery("SELECT question, option_a, option_b, option_c, option_d, answer FROM questions ORDER BY _id", null)) {
            while (c.moveToNext()) {
                Question q = new Question();
                q.text = c.getString(0);
                q.options = new String[]{c.getString(1), c.getString(2), c.getString(3), c.getString(4)};
                q.answer = c.getInt(5);
                questions.add(q);
            }
        } finally {
            db.close();
        }
    }

    /** Shows a question other than the current one (when there is another). */
    public final void nextQuestion() {
        if (questions.isEmpty()) {
            return;
        }
        Question next = questions.get(random.nextInt(questions.size()));
        if (questions.size() > 1) {
            // Draws again until the pick differs from the current question. This runs only with
            // more than one question, since a single question would loop forever.
            while (next == current) {
                next = questions.get(random.nextInt(questions.size()));
            }
        }
        current = next;
        questionView.setText(current.text);
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setText(current.options[i]);
        }
    }

    public final void answer(int index) {
        // Null when no question could be loaded, so clicks then do nothing.
        if (current == null) {
            return;
        }
        if (index == current.answer) {
            // With maxAnswerCount 10 and 9 stored, count is 10 and max is true. Then 0 is stored,
            // and the listener hears 10 followed by onMaxCorrectAnswer.
            int count = QGd.bH() + 1;
            boolean max = count >= maxAnswerCount;
            // Stored before the listener is called, so a listener reading QGd sees the new value.
            QGd.bH(max ? 0 : count);
            if (listener != null) {
                listener.onAnswerCountChanged(count);
                if (max) {
                    listener.onMaxCorrectAnswer();
                }
            }
        }
        // Right or wrong, the next question replaces this one.
        nextQuestion();
    }
}
