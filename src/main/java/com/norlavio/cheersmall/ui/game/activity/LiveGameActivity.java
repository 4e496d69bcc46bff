/*
 * Runs one live quiz broadcast from start to finish. initData loads the cached join result, starts
 * the stream and fills in points, rules, chat, online count and sharing; each question then
 * arrives through handleSeiResult. A SEI payload is matched by findQuestion against the cached
 * question list and shown by showQuestion, and a picked answer goes to sureAnswer. The server's
 * reply either updates points and shows the right-answer or final dialog, or calls
 * showAnswerError. The isWatchMode flag is shared: showAnswerError and startWatchMode set it,
 * showQuestion and exitGame read it, and once it is set no later question can be answered. setView
 * must run before initView, whose findViewById needs the layout.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.game.dialog.ExitGameLiveDialog;
import com.norlavio.cheersmall.ui.game.dialog.ExitGameSuccessDialog;
import com.norlavio.cheersmall.ui.game.dialog.LiveErrorShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.LiveQuestionShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.LiveResultShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.LiveRightShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.OverGameLiveDialog;
import com.norlavio.cheersmall.ui.game.entity.AnswerResultBean;
import com.norlavio.cheersmall.ui.game.entity.GameLiveSeiInfo;
import com.norlavio.cheersmall.ui.game.view.LiveStartAnimView;
import com.norlavio.cheersmall.ui.home.entity.JoinLiveGameResult;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.LogUtil2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题游戏直播页面：进入前由 Utils.goToGameActivity 报名直播间并把 JoinLiveGameResult 缓存在
 * GAME_LIVE_INFO_CACHE 下。直播流的 SEI 数据带出题的 questionId，页面弹出题目，用户选的答案交给
 * sureAnswer：答对累计积分，答错（或没答）进入观战模式；中途退出走 quitMidway。
 */
public class LiveGameActivity extends BaseLiveGameActivity {

    @BindView(R.id.live_root_sum_view)
    RelativeLayout mRootSumLayout;
    @BindView(R.id.live_surface_view)
    TextureView mLiveSurfaceView;//视频播放展示区域
    @BindView(R.id.live_in_line_count_tv)
    TextView mLiveInLineCountTv;//在线人数
    @BindView(R.id.live_get_sum_point_text)
    TextView mLiveGetSumPointText;//已获得的积分
    @BindView(R.id.live_next_user_count_tv)
    TextView mLiveNextUserCountTv;//答对下一题可得的积分
    @BindView(R.id.live_comment_menu_img)
    ImageView mLiveCommentMenuImg;
    @BindView(R.id.live_play_intro_img)
    ImageView mLivePlayIntroImg;
    @BindView(R.id.live_share_img)
    ImageView mLiveShareImg;
    @BindView(R.id.live_close_img)
    ImageView mLiveCloseImg;
    @BindView(R.id.live_comment_recycler_view)
    RecyclerView mLiveCommentRecyclerView;
    @BindView(R.id.live_sum_hint_text)
    TextView mLiveSumHintText;
    @BindView(R.id.live_sum_point_layout)
    LinearLayout mLiveSumPointLayout;
    @BindView(R.id.live_next_point_layout)
    LinearLayout mLiveNextPointLayout;
    @BindView(R.id.live_play_hint_scrollview)
    ScrollView mLiveHintScrollView;
    @BindView(R.id.live_game_hint_sum_layout)
    RelativeLayout gameHintSumLayout;
    @BindView(R.id.live_watch_mode_img)
    ImageView liveWatchModeImg;//观战模式标记

    /**
     * Error overlay, looked up by hand in initView rather than bound; clicking it retries the
     * stream.
     */
    private View id_rl_live_error;

    /**
     * Join result for this broadcast, read once in initData. When it is null the page finishes at
     * once, and findQuestion and exitGame both treat null as no game.
     */
    private JoinLiveGameResult.Data liveData;
    /**
     * Live id as a string, sent with every game request (quit, watch, answer) and used for the
     * online count and sharing.
     */
    private String liveId;
    /**
     * Chat room id parsed to a long in initData; initChatData needs it already set.
     */
    private long roomId;
    /**
     * Mirrors of what updatePoint last displayed, so the exit, error, right-answer and result
     * dialogs show the same numbers without asking the server again.
     */
    private int currentIntegral;
    private String nextIntegral;
    /**
     * 答错、未作答或中途退出后只能观看，不能再答题
     */
    private boolean isWatchMode;
    /**
     * Currently open question dialog, kept so a new question or onDestroy can dismiss it.
     */
    private LiveQuestionShowDialog mQuestionDialog;

    @Override
    public void setView() {
        super.setView();
        setContentView(R.layout.activity_game_live_layout);
    }

    @Override
    public void initView() {
        super.initView();
        id_rl_live_error = findViewById(R.id.id_rl_live_error);
        id_rl_live_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only with a network connection; offline clicks leave the overlay up so
                // the user can try again.
                if (NetUtils.isNetworkConnected()) {
                    id_rl_live_error.setVisibility(View.GONE);
                    if (mLiveShowView != null) {
                        mLiveShowView.refreshLive();
                    }
                }
            }
        });
        // Watch-mode badge starts hidden; startWatchMode reveals it.
        liveWatchModeImg.setVisibility(View.GONE);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        super.initData();
        // The cached object is cast to JoinLiveGameResult, so whatever is stored under
        // GAME_LIVE_INFO_CACHE must be that type.
        JoinLiveGameResult joinResult = (JoinLiveGameResult) CacheHelper.getInstance().getCache(Constant.GAME_LIVE_INFO_CACHE);
        if (joinResult != null) {
            liveData = joinResult.getData();
        }
        // 没有报名数据时无法进入直播间
        if (liveData == null) {
            finish();
            return;
        }
        liveId = String.valueOf(liveData.getLiveId());
        roomId = Long.parseLong(liveData.getChatRoomId());
        LogUtil2.logInfoWithTag(TAG, "游戏直播id:" + liveId + ",聊天室id:" + roomId);

        JoinLiveGameResult.Data.GameLivePage gameLivePage = liveData.getGameLivePage();
        // End date stays unset when it is missing or not a number; the parse error is only
        // printed.
        if (gameLivePage != null && !TextUtils.isEmpty(gameLivePage.getEndDate())) {
            try {
                mLiveShowView.setEndDate(Long.parseLong(gameLivePage.getEndDate()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Starts the pre-live stream from the play URL given at join time.
        mLiveShowView.startPreLive(liveData.getPlayUrl());

        // Without rule text the hint area is hidden instead of shown empty.
        if (!TextUtils.isEmpty(liveData.getRuleText())) {
            mLiveHintView.updateGameHintStr(liveData.getRuleText());
        } else {
            mLiveHintView.hideGameHint();
        }
        // Seeds points from the join result: nowIntegral 30 and nextIntegral "20" show 30 and
        // reveal the next-point row with 20.
        updatePoint(liveData.getNowIntegral(), liveData.getNextIntegral());

        initChatData();
        mLiveUserCountView.initUserCount(liveId);
        mLiveShareView.updateShareInfo(liveId);
    }

    /**
     * 更新已获得的积分和下一题的积分
     */
    private void updatePoint(int integral, String next) {
        // Values are kept in fields so later dialogs reuse them. An empty or null next hides the
        // next-point row; sureAnswer passes "" on the last question for this reason.
        currentIntegral = integral;
        nextIntegral = next;
        mLiveGetSumPointText.setText(String.valueOf(integral));
        if (!TextUtils.isEmpty(next)) {
            mLiveNextUserCountTv.setText(next);
            mLiveNextPointLayout.setVisibility(View.VISIBLE);
        } else {
            mLiveNextPointLayout.setVisibility(View.GONE);
        }
    }

    private void initChatData() {
        // Chat registration needs the cached user under "user_info_data"; with no data or no user,
        // the chat is never registered.
        AccountUserDataResult userDataResult = (AccountUserDataResult) CacheHelper.getInstance().getCache("user_info_data");
        if (userDataResult != null && userDataResult.getData() != null) {
            AccountUserDataResult.Data.Result.User user = userDataResult.getData().getResult().getUser();
            if (user != null) {
                String nickName = Utils.filterCharToNormal(user.getNickname());
                // 昵称为空或为游客时，使用随机的六位会员号
                if (TextUtils.isEmpty(nickName) || TextUtils.equals(nickName, "游客")) {
                    // Random six-digit number from 100000 to 999999: Math.random() returning 0.5
                    // gives (4.5 + 1) * 100000 = 550000, so the name becomes 会员550000.
                    nickName = "会员" + (int) ((Math.random() * 9.0 + 1.0) * 100000.0);
                }
                // Uses roomId, so initChatData has to run after initData has parsed it.
                mLiveChatView.registerChatData(Utils.getHuanXinId(), "123456", nickName, roomId);
            }
        }
    }

    @OnClick({R.id.live_close_img, R.id.live_play_intro_img, R.id.live_comment_menu_img, R.id.live_share_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_close_img:
                exitGame();
                break;
            case R.id.live_share_img:
                // Share dialog type 1, the same type the result dialog's share button uses.
                mLiveShareView.showShareDialog(1);
                break;
            case R.id.live_play_intro_img:
                mLivePlayNoticeView.showPlayNotice(Constant.GAME_NOTICE_URL);
                break;
            case R.id.live_comment_menu_img:
                mLiveChatView.showCommentDialog();
                break;
        }
    }

    /**
     * 还在答题时先确认退出（退出后不能再答题，已得积分保留），观战时直接关闭
     */
    private void exitGame() {
        // Missing join data also closes the page without a prompt, since there is no game to quit.
        if (isWatchMode || liveData == null) {
            finish();
            return;
        }
        ExitGameLiveDialog exitDialog = new ExitGameLiveDialog(this);
        // The confirm dialog shows the points kept so far.
        exitDialog.setLivePointValue(String.valueOf(currentIntegral));
        exitDialog.setLiveEixtResultListener(new ExitGameLiveDialog.LiveEixtResultListener() {
            @Override
            public void exitGameClick() {
                // Confirming only sends the quit request; the page stays open until quitMidway's
                // reply arrives.
                quitMidway();
            }
        });
        exitDialog.show();
    }

    private void quitMidway() {
        // On success the user chooses between closing and staying to watch. On failure the error
        // is toasted and the game goes on unchanged, still answerable.
        ParamsApi.quitMidway(liveId).execute(new ResponseCallback<ApiResponse>() {
            @Override
            public void onRequestSuccess(ApiResponse result, String response) {
                ExitGameSuccessDialog successDialog = new ExitGameSuccessDialog(LiveGameActivity.this);
                successDialog.setLivePointValue(String.valueOf(currentIntegral));
                successDialog.setLiveEixtResultListener(new ExitGameSuccessDialog.LiveEixtResultListener() {
                    @Override
                    public void exitGameClick() {
                        finish();
                    }

                    @Override
                    public void startPlayWatch() {
                        // Staying after quitting turns on watch mode, so later questions are shown
                        // without answers.
                        startWatchMode();
                    }
                });
                successDialog.show();
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 进入观战模式并上报
     */
    private void startWatchMode() {
        // The flag is set before the report is sent, so watch mode holds even if the report fails;
        // both report callbacks are empty.
        isWatchMode = true;
        liveWatchModeImg.setVisibility(View.VISIBLE);
        ParamsApi.watchGameLive(liveId).execute(new ResponseCallback<ApiResponse>() {
            @Override
            public void onRequestSuccess(ApiResponse result, String response) {
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void handleSeiResult(String seiResult) {
        LogUtil2.logInfoWithTag(TAG, "收到SEI数据：" + seiResult);
        final GameLiveSeiInfo seiInfo;
        try {
            // Bad JSON and unknown question ids are dropped silently, so a stray SEI frame shows
            // nothing.
            seiInfo = GameLiveSeiInfo.getFromJson(new JSONObject(seiResult));
        } catch (JSONException e) {
            return;
        }
        final JoinLiveGameResult.Data.GameLivePage.QuestionList question = findQuestion(seiInfo.questionId);
        if (question == null) {
            return;
        }
        // 第一题前先播放开始动画
        if (TextUtils.equals(seiInfo.first, "1")) {
            // The question is shown from the animation's showGameView callback rather than right
            // away.
            mLiveStartAnimView.startAnswerAnim(new LiveStartAnimView.GameStartListener() {
                @Override
                public void showGameView() {
                    showQuestion(seiInfo, question);
                }
            });
        } else {
            showQuestion(seiInfo, question);
        }
    }

    private JoinLiveGameResult.Data.GameLivePage.QuestionList findQuestion(String questionId) {
        // Returns null when the join data, page, question list or id is missing, and also when no
        // question matches.
        if (liveData == null || liveData.getGameLivePage() == null || liveData.getGameLivePage().getQuestionList() == null
                || TextUtils.isEmpty(questionId)) {
            return null;
        }
        for (JoinLiveGameResult.Data.GameLivePage.QuestionList question : liveData.getGameLivePage().getQuestionList()) {
            // SEI ids are strings, so question ids are compared through String.valueOf: "12"
            // matches question id 12.
            if (TextUtils.equals(questionId, String.valueOf(question.getQuestionId()))) {
                return question;
            }
        }
        return null;
    }

    private void showQuestion(final GameLiveSeiInfo seiInfo, final JoinLiveGameResult.Data.GameLivePage.QuestionList question) {
        // Only one question dialog stays open; a new SEI question closes the previous one.
        if (mQuestionDialog != null && mQuestionDialog.isShowing()) {
            mQuestionDialog.dismiss();
        }
        final List<JoinLiveGameResult.Data.GameLivePage.QuestionList.AnswerList> answers = question.getAnswerList();
        // Options keep the answer list's order, so option n in the dialog is answer n - 1.
        List<String> options = new ArrayList<>();
        if (answers != null) {
            for (JoinLiveGameResult.Data.GameLivePage.QuestionList.AnswerList answer : answers) {
                options.add(answer.getOptionContent());
            }
        }
        mQuestionDialog = new LiveQuestionShowDialog(this);
        // Display time falls back to 10 when the SEI time is zero or negative.
        mQuestionDialog.setShowTime(seiInfo.showTime > 0 ? seiInfo.showTime : 10);
        mQuestionDialog.setLiveQuestionText(question.getQuestionName());
        mQuestionDialog.setLiveQuestionOptions(options);
        // 观战时只展示题目
        mQuestionDialog.setHasSelected(isWatchMode);
        // last is "1" on the final question; it decides whether a correct answer ends with the
        // result dialog or the right-answer dialog.
        final boolean isLast = TextUtils.equals(seiInfo.last, "1");
        mQuestionDialog.setLiveAnswerClickListener(new LiveQuestionShowDialog.LiveAnswerClickListener() {
            @Override
            public void liveAnswerClick(int type) {
                // type is 1-based: type 1 sends the optionType of answers.get(0), and a type past
                // the list size is ignored.
                if (answers == null || type > answers.size()) {
                    return;
                }
                sureAnswer(seiInfo, answers.get(type - 1).getOptionType(), isLast);
            }

            @Override
            public void liveNoAnswerClick() {
                // Running out of time while still playing counts as a wrong answer; in watch mode
                // it does nothing.
                if (!isWatchMode) {
                    showAnswerError();
                }
            }
        });
        mQuestionDialog.show();
    }

    private void sureAnswer(GameLiveSeiInfo seiInfo, String optionType, final boolean isLast) {
        // The SEI frame supplies both the current and the next question id, and the server decides
        // whether the answer is right.
        ParamsApi.sureAnswer(liveId, seiInfo.nextQuestionId, optionType, seiInfo.questionId).execute(new ResponseCallback<AnswerResultBean>() {
            @Override
            public void onRequestSuccess(AnswerResultBean result, String response) {
                AnswerResultBean.DataBean data = result == null ? null : result.getData();
                // A null body or any status other than 1 counts as wrong and ends play through
                // showAnswerError.
                if (data == null || data.getStatus() != 1) {
                    showAnswerError();
                    return;
                }
                // The next reward is blank on the last question, which hides the next-point row.
                // Otherwise totalIntegral 50 and nextIntrgral 30 show 50 and 30 on the page and in
                // the right-answer dialog.
                updatePoint(data.getTotalIntegral(), isLast ? "" : String.valueOf(data.getNextIntrgral()));
                if (isLast) {
                    showGameResult();
                } else {
                    LiveRightShowDialog rightDialog = new LiveRightShowDialog(LiveGameActivity.this);
                    // Reads the fields updatePoint has just set.
                    rightDialog.setLivePointValue(String.valueOf(currentIntegral));
                    rightDialog.setLiveNextPointValue(nextIntegral);
                    rightDialog.show();
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                // A failed request only toasts; the user is not put into watch mode.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 答错或未作答：可以选择观战或退出
     */
    private void showAnswerError() {
        // Set before the dialog opens, so whether the user watches or leaves, no later question
        // can be answered.
        isWatchMode = true;
        LiveErrorShowDialog errorDialog = new LiveErrorShowDialog(this);
        errorDialog.setLivePointValue(String.valueOf(currentIntegral));
        errorDialog.setLiveErrorResultListener(new LiveErrorShowDialog.LiveErrorResultListener() {
            @Override
            public void watchGameClcik() {
                startWatchMode();
            }

            @Override
            public void exitGameClick() {
                finish();
            }
        });
        errorDialog.show();
    }

    /**
     * 最后一题答对：展示总积分
     */
    private void showGameResult() {
        // Shows the total that updatePoint stored just before.
        LiveResultShowDialog resultDialog = new LiveResultShowDialog(this);
        resultDialog.setLivePointValue(String.valueOf(currentIntegral));
        resultDialog.setLiveResultShareClickListener(new LiveResultShowDialog.LiveResultShareClickListener() {
            @Override
            public void liveShareClick() {
                mLiveShareView.showShareDialog(1);
            }

            @Override
            public void liveBackHomeClick() {
                finish();
            }
        });
        resultDialog.show();
    }

    @Override
    public void showStartLive() {
        if (Utils.isLogined(this)) {
            // Task "mainanswer" is completed only for a logged-in user.
            FinishTaskUtil.finishTaskById("mainanswer", this);
        }
    }

    @Override
    public void showLiveEnd() {
        // When the broadcast ends, the only choice offered is to leave the page.
        OverGameLiveDialog overDialog = new OverGameLiveDialog(this);
        overDialog.setLiveEixtResultListener(new OverGameLiveDialog.LiveEixtResultListener() {
            @Override
            public void exitGameClick() {
                finish();
            }
        });
        overDialog.show();
    }

    @Override
    protected void onDestroy() {
        // An open question dialog is dismissed before the activity goes, so it is not left
        // attached to a destroyed window.
        if (mQuestionDialog != null && mQuestionDialog.isShowing()) {
            mQuestionDialog.dismiss();
        }
        super.onDestroy();
    }
}
