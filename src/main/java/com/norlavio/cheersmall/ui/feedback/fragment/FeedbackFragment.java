/*
 * Lets the user type up to 200 characters of feedback and send it to the server. initView caps the
 * field and attaches MyWatcher, which keeps a live count label. The bound onClick handles the back
 * and submit taps. commitFeedback checks the text, sends it through ParamsApi, and then shows a
 * toast and may close the host activity, depending on the reply.
 */
package com.norlavio.cheersmall.ui.feedback.fragment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.feedback.entity.FeedResult;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.request.builder.ResponseCallback;

public class FeedbackFragment extends BaseFragment {
    /**
     * Length of the current text with newlines removed. Only MyWatcher writes it, to drive the
     * counter label.
     */
    private int mCount;





    @BindView(R.id.feedback_content_et)
    EditText mFeedbackContentEt;
    @BindView(R.id.feedback_test_cnt_tv)
    TextView mFeedbackTestCntTv;

    @Override
    public void initBefore() {

    }
    @Override
    protected void loadData() {

    }
    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

        // The filter counts newlines but the counter does not. So 198 letters plus 2 line breaks
        // fill the field, yet the label reads 198/200 and stays golden.
        InputFilter[] filters = {new InputFilter.LengthFilter(200)};
        mFeedbackContentEt.setFilters(filters);
        mFeedbackContentEt.addTextChangedListener(new MyWatcher());

        mFeedbackContentEt.requestFocus();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_feedback_layout;
    }

    @Override
    public void initdata() {

    }

    @OnClick({R.id.feedback_back_layout, R.id.feedback_commit_layout, R.id.add_pic_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_back_layout:
                // Hides the keyboard via the field and then, if an activity is present, via its
                // decor view, itself and its focused view, before finishing it. The null check
                // keeps a missing activity from crashing this path.
                InputMethodUtils.hideSoftInput(mFeedbackContentEt);
                if (mActivity != null) {
                    InputMethodUtils.hideSoftInput(mActivity.getWindow().getDecorView());
                    InputMethodUtils.hideSoftInput(mActivity);
                    InputMethodUtils.hideSoftInput(mActivity.getCurrentFocus());
                    mActivity.finish();
                }
                break;
            case R.id.feedback_commit_layout:
                commitFeedback();
                break;
            case R.id.add_pic_img:

                break;
        }
    }

    private void commitFeedback() {

        // Returns quietly when the field is not bound, for example after unbind has set it to
        // null.
        if (mFeedbackContentEt == null) {
            return;
        }
        // Newlines are stripped before trimming, so "ab\ncd" becomes "abcd" (4 characters) and
        // fails the 5-character minimum. The stripped text is what gets sent.
        String content = mFeedbackContentEt.getText().toString().replaceAll("\n", "").trim();
        if (TextUtils.isEmpty(content) || content.length() < 5) {
            ToastUtils.showToast(mFeedbackContentEt, "您的意见很宝贵，请描述详细一些");
        } else {

            ParamsApi.requestFeedbackContent(content).execute(new ResponseCallback<FeedResult>() {
                @Override
                public void onRequestSuccess(FeedResult feedResult,String msg) {
                    // Any non-null result closes the screen after its toast, whether data reports
                    // success or not. A null result, like onRequestFailure, only shows the failure
                    // toast and keeps the text for a retry.
                    if (feedResult != null) {
                        FeedResult.DataBean data = feedResult.getData();
                        if (data!=null){
                            // The server marks success with the string "1"; any other value, null
                            // included, counts as failure.
                            if (TextUtils.equals(data.getResult(),"1")){
                                ToastUtils.showToast("提交成功");
                            }else {
                                ToastUtils.showToast("提交失败，请您重试");
                            }
                        }else {
                            ToastUtils.showToast("提交失败，请您重试");
                        }
                        InputMethodUtils.hideSoftInput(mFeedbackContentEt);
                        if (mActivity != null) {
                            InputMethodUtils.hideSoftInput(mActivity.getWindow().getDecorView());
                            InputMethodUtils.hideSoftInput(mActivity);
                            InputMethodUtils.hideSoftInput(mActivity.getCurrentFocus());
                            mActivity.finish();
                        }
                    } else {
                        ToastUtils.showToast("提交失败，请您重试");
                    }

                }

                @Override
                public void onRequestFailure(String msgCode, String msg) {
                    ToastUtils.showToast("提交失败，请您重试");
                }
            });
        }
    }

    /**
     * 提交失败
     */
    private void showCommitFail() {
        showToast("提交失败");
    }

    /**
     * 提交成功
     */
    private void showCommitSuccess() {

        showToast("提交成功");
        InputMethodUtils.hideSoftInput(mFeedbackContentEt);
        if (mActivity != null) {
            InputMethodUtils.hideSoftInput(mActivity.getWindow().getDecorView());
            InputMethodUtils.hideSoftInput(mActivity);
            InputMethodUtils.hideSoftInput(mActivity.getCurrentFocus());
            mActivity.finish();
        }
    }

    /**
     * Refreshes the count label after every edit of the feedback field; only afterTextChanged does
     * any work.
     */
    public class MyWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For example, "hi\nthere" stores 7. An empty field stores 0 and shows the zero-count
            // string resource instead of "0/200".
            mCount = editable.toString().replaceAll("\n", "").length();
            mFeedbackTestCntTv.removeTextChangedListener(this);
            if (mCount == 0) {
                mFeedbackTestCntTv.setText(R.string.feedback_count_zero);
            } else {
                mFeedbackTestCntTv.setText(mCount + "/200");
            }

            // Red only at exactly 200 stripped characters; deleting back below that restores the
            // golden colour.
            if (mCount == 200) {
                mFeedbackTestCntTv.setTextColor(getResources().getColor(R.color.red_color));
            } else {
                mFeedbackTestCntTv.setTextColor(getResources().getColor(R.color.golden_color));
            }
        }
    }
}
