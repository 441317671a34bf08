/*
 * Red-bag screen built on BaseRedBagActivity that picks its content fragment from the "type"
 * extra. It always finishes on back or on closeActivity, and it uses the result-fragment path, not
 * direct mode.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.galtanix.ecohappy.mvp.view.fragment.AnswerRedBagFragment;
import com.galtanix.ecohappy.mvp.view.fragment.RetailStyleOneFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class AnswerQuestionRedBagActivity extends BaseRedBagActivity {
    /**
     * Starts in a new task, so a non-activity context can launch it.
     */
    public static void startActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startNewTaskWithBundle(context, AnswerQuestionRedBagActivity.class, bundle);
    }

    public int type;

    @Override
    public BaseMvpFragment createFragment() {
        // A missing extra reads as 0. For example, type 1 gives RetailStyleOneFragment, while 0, 2
        // or any other value gives AnswerRedBagFragment.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                return RetailStyleOneFragment.newInstance();
            case 0:
            default:
                return AnswerRedBagFragment.newInstance();
        }
    }

    @Override
    public void closeActivity(int taskType) {
        finish();
    }

    @Override
    public boolean isDirectMode() {
        // Returning false makes showTaskResult add a RedBagResultFragment, so the empty
        // showRedBagResult below is not reached from there.
        return false;
    }

    @Override
    public boolean canBackFinish() {
        // Back always finishes, whatever fragments are visible.
        return true;
    }

    @Override
    public void onAdClosed() { }

    @Override
    public void showRedBagResult(long adSpaceId, String taskId, String taskKey) {

    }

    @Override
    public long getAdSpaceId() {
        // This fixed ID is passed to tuV.iL().xs and RedBagResultFragment.newInstance by the base
        // class.
        return 1024L;
    }
}
