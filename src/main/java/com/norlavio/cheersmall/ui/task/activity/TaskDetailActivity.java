/*
 * Shows a single TaskDetailFragment. setView inflates the activity layout, and initData puts a new
 * fragment into the R.id.content container, tagged with the fragment's simple class name. The
 * label, listener and view hooks do nothing.
 */
package com.norlavio.cheersmall.ui.task.activity;

import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.task.fragment.TaskDetailFragment;

public class TaskDetailActivity extends BaseActivity {
    @BindView(R.id.content)
    FrameLayout mContent;
    private TaskDetailFragment mTaskDetail;

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        mTaskDetail = new TaskDetailFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in the container before adding the new one, so a
        // repeated initData leaves one fragment there. The tag lets the fragment be found again
        // with findFragmentByTag.
        supportFragmentManager.beginTransaction().replace(R.id.content, mTaskDetail, mTaskDetail.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_task_detail_layout);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }

}
