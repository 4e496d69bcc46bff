/*
 * Binds a list of GameResult items to horizontal cards that show a cover image, an entry-fee badge
 * and, for live type-1 games, an entry countdown. onBindViewHolder hands each position to
 * Tab_HorizontalHolder.update. That method resets the recycled card and picks a click action from
 * the item's type and live status. For a positive lastDate it also starts a one-second
 * CountDownTimer, which writes the remaining time into the countdown TextView's text and tag. The
 * click handler later reads that tag to choose between a dialog and a join check. Running timers
 * are also kept in countDownMap so that cancelAllTimers can stop them together.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.entity.GameCountDownTimeTag;
import com.norlavio.cheersmall.ui.home.entity.GameResult;
import com.norlavio.cheersmall.ui.home.entity.JoinGameResult;
import com.norlavio.cheersmall.ui.live.dialog.GameDialog;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.aspect.AspectRatioVideoRelativeLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 首页-游戏(横屏)
 */

public class TabHorizontalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backing data, kept as the same object the constructor received rather than a copy, so
     * addGameMoreData and updateData change the caller's list too.
     */
    List<GameResult> list;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;
    /**
     * Holds the most recently created dialog from a type-1 click; each new click replaces it.
     */
    private GameDialog gameDialog;
    /**
     * Timers keyed by the hashCode of a holder's countdown TextView. A recycled holder keeps its
     * TextView, so binding it again replaces that holder's entry instead of adding a second one.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Stores the list and context, and creates an empty timer map before the first bind can add to
     * it.
     */
    public TabHorizontalRecyclerAdapter(Context mContext,List<GameResult> list) {
        this.mContext=mContext;
        this.list=list;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        countDownMap = new SparseArray<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same layout, inflated without a parent view.
        return new Tab_HorizontalHolder(View.inflate(mContext, R.layout.tab_item_horizontal_view, null));

    }

    /**
     * Appends to the shared list and redraws every row, not only the new ones.
     */
    public void addGameMoreData(List<GameResult> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Cancels every timer still referenced in countDownMap. The entries stay in the map after
     * cancelling, and a null entry is skipped.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        LogUtil2.logWarn("onTick-size-->" + countDownMap.size());
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so no bind is attempted.
        return list == null ? 0 : list.size();
    }




    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //注意这里强制转化为ViewHolder
        Tab_HorizontalHolder tab_horizontalHolder = (Tab_HorizontalHolder) holder;
        // The holder is passed both as the receiver and as an argument, so inside update the casts
        // of holder refer to this same object.
        tab_horizontalHolder.update(position,holder);
    }

    /**
     * Caches the card's views once per created view. countDownTimer belongs to the holder, so each
     * rebind must cancel it before reusing the card for another position.
     */
    public class Tab_HorizontalHolder extends RecyclerView.ViewHolder {
        private ImageView id_im_horizontal_video_cover;
        private LinearLayout id_tuijian_game_live_ll;
        private LinearLayout id_tuijian_game_enter_fee_ll;
        public TextView id_tuijian_enter_game_count_down_tv;
        private AspectRatioVideoRelativeLayout id_asp_horizontal_game_rl;

        private ImageView id_tuijian_payType_im;
        private ImageView id_tuijian_payType_two_im;
        private TextView id_tuijian_enter_game_fee_tv;
        private TextView id_tuijian_enter_game_fee_two_tv;

        /**
         * Timer for the card's current binding; it is replaced whenever a live type-1 item with a
         * positive lastDate is bound.
         */
        public CountDownTimer countDownTimer;

        public Tab_HorizontalHolder(View itemView) {
            super(itemView);

            // Scales the item's dimensions through the autolayout library before the child views
            // are looked up.
            AutoUtils.auto(itemView);

            id_im_horizontal_video_cover=(ImageView)itemView.findViewById(R.id.id_im_horizontal_video_cover);
            id_tuijian_game_live_ll = (LinearLayout) itemView.findViewById(R.id.id_tuijian_game_live_ll);
            id_tuijian_game_enter_fee_ll = (LinearLayout) itemView.findViewById(R.id.id_tuijian_game_enter_fee_ll);
            id_tuijian_enter_game_count_down_tv = (TextView) itemView.findViewById(R.id.id_tuijian_enter_game_count_down_tv);
            id_asp_horizontal_game_rl = (AspectRatioVideoRelativeLayout) itemView.findViewById(R.id.id_asp_horizontal_game_rl);
            id_tuijian_payType_im = (ImageView) itemView.findViewById(R.id.id_tuijian_payType_im);
            id_tuijian_payType_two_im = (ImageView) itemView.findViewById(R.id.id_tuijian_payType_two_im);
            id_tuijian_enter_game_fee_tv = (TextView) itemView.findViewById(R.id.id_tuijian_enter_game_fee_tv);
            id_tuijian_enter_game_fee_two_tv = (TextView) itemView.findViewById(R.id.id_tuijian_enter_game_fee_two_tv);
        }

        /**
         * This runs on every bind of a possibly recycled holder. The click listener is cleared
         * first and set only for type 1 and live, type 2, type 3 and live, and type 5 and live.
         */
        public void  update(final int position , final RecyclerView.ViewHolder holder){
            Glide.with(mContext).load(list.get(position).getGameCover()).into(id_im_horizontal_video_cover);//游戏直播列表的封面地址
            // Removes the click action left from an earlier binding, so a type that sets no
            // listener gets no click action.
            id_asp_horizontal_game_rl.setOnClickListener(null);
            // Stops a countdown still running from an earlier position, so it cannot write into
            // the text of the card now showing another item.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The countdown is hidden by default and shown again only on the live type-1 path with
            // a positive lastDate.
            id_tuijian_enter_game_count_down_tv.setVisibility(View.GONE);

            //游戏直播类型&&直播状态
            if(list.get(position).getType()== 1 && list.get(position).getLiveStatus()==1) {
                //游戏直播,并且正在直播
                id_tuijian_game_live_ll.setVisibility(View.VISIBLE);
                id_tuijian_game_enter_fee_ll.setVisibility(View.GONE);

                // The click path depends on the countdown tag written for this card. It reads 0
                // after onFinish, a positive remaining time while the timer runs, and the raw
                // lastDate (zero or below) when no timer was started.
                id_asp_horizontal_game_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.mobclickAgent(mContext, "home_tab_game_live", "游戏直播点击", "43");
                        // 判断是否是登录的
                        if (Utils.isLogined(mContext)) {
                            // Reads the GameCountDownTimeTag left by onTick, onFinish or the
                            // no-timer branch below.
                            GameCountDownTimeTag gameCountDownTimeTag = (GameCountDownTimeTag) ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.getTag();
                            // A time of exactly 0 means the countdown ran out or lastDate was 0;
                            // the user gets a dialog before the game screen opens.
                            if (gameCountDownTimeTag.getCurrentTime() == 0) {
                                // The dialog's tag argument is ignored: any tag press opens the
                                // game activity with this item's liveId.
                                gameDialog = new GameDialog(mContext, false, 2, null, new GameDialog.onClickListener() {
                                    @Override
                                    public void onClickCancel() {
                                    }

                                    @Override
                                    public void onClickTag(int tag) {
                                        Utils.goToGameActivity(mContext, list.get(position).getLiveId()+"", 0, id_asp_horizontal_game_rl);//游戏直播参数
                                    }
                                });
                                // The dialog is shown only when the adapter's context is an
                                // Activity.
                                if (gameDialog != null && mContext instanceof Activity) {
                                    gameDialog.show();
                                }
                            } else if (gameCountDownTimeTag.getCurrentTime() > 0) {
                                Utils.checkUserJoinGameOrGameLive(mContext, list.get(position).getLiveId()+"", "", null, id_asp_horizontal_game_rl, "recommend_game_live", ((Tab_HorizontalHolder) holder));
                            } else if (gameCountDownTimeTag.getCurrentTime() < 0) {
                                TabHorizontalRecyclerAdapter.this.gameDialog = new GameDialog(mContext, false, 2, null, new GameDialog.onClickListener() {
                                    @Override
                                    public void onClickCancel() {
                                    }

                                    @Override
                                    public void onClickTag(int tag) {
                                        Utils.goToGameActivity(mContext, list.get(position).getLiveId()+"", 0, id_asp_horizontal_game_rl);//游戏直播参数
                                    }
                                });
                                if (gameDialog != null && mContext instanceof Activity) {
                                    gameDialog.show();
                                }
                            }
                        } else {
                            // Not logged in: the context is cast to Activity to start the login
                            // screen.
                            LoginUtils.getInstance().startLoginActivity((Activity) mContext, new Intent());
                        }
                    }
                });


                //入场倒计时，我们使用CountDownTimer来实现。
                if (((Tab_HorizontalHolder) holder).countDownTimer != null) {
                    ((Tab_HorizontalHolder) holder).countDownTimer.cancel();
                }
                // For example, a lastDate of 90000 ms starts a timer that ticks about once per
                // second and shows the remaining time through DataUtils.getCountTimeByLong. Each
                // tick stores the remaining milliseconds and the position in the tag. onFinish
                // writes a 0 tag and hides the text. The started timer is also put into
                // countDownMap so cancelAllTimers can reach it.
                if (list.get(position).getLastDate() > 0) {
                    ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setVisibility(View.VISIBLE);
                    ((Tab_HorizontalHolder) holder).countDownTimer = new CountDownTimer(list.get(position).getLastDate(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setText("入场倒计时： " + DataUtils.getCountTimeByLong(millisUntilFinished));
                            ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setTag(new GameCountDownTimeTag(millisUntilFinished, position));
                        }

                        // On expiry the tag becomes 0, which sends later clicks to the dialog
                        // branch.
                        @Override
                        public void onFinish() {

                            ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setText("00:00:00");
                            ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setVisibility(View.GONE);
                            ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setTag(new GameCountDownTimeTag(0, position));
                        }
                    };
                    ((Tab_HorizontalHolder) holder).countDownTimer.start();

                    //缓存所有在计时的CountDownTimer，以便统一取消。
                    countDownMap.put(((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.hashCode(), ((Tab_HorizontalHolder) holder).countDownTimer);
                } else {
                    ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setVisibility(View.GONE);
                    ((Tab_HorizontalHolder) holder).id_tuijian_enter_game_count_down_tv.setTag(new GameCountDownTimeTag(list.get(position).getLastDate(), position));
                }



            } else if(list.get(position).getType()== 2){
                //普通游戏
                id_tuijian_game_live_ll.setVisibility(View.GONE);//隐藏游戏直播
                // Ordinary games hide both the live badge and the entry-fee row.
                id_tuijian_game_enter_fee_ll.setVisibility(View.GONE);

                // Clicking sends a report, records an event, then either asks for login or
                // requests a join for this gameId.
                id_asp_horizontal_game_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.reqesutReportAgent(mContext, "home_recommend_Game_entertainment_game_Entrance_click", list.get(position).getGameName());
                        Utils.mobclickAgent(mContext, "home_tab_h5_game", "h5游戏点击", "43");
                        if (Utils.isLogined(mContext)) {
                            // The join result decides the web page to open; the callback always
                            // dismisses the progress dialog first.
                            ParamsApi.JoinGame("" + list.get(position).getGameId()).a(new ResponseCallback<JoinGameResult>() {
                                @Override
                                public void onRequestSuccess(JoinGameResult data, String msg) {
                                    PromptUtils.dismissProgressDialog();
                                    Intent intent = new Intent(mContext, MallWebViewActivity.class);
                                    intent.putExtra("web_title", list.get(position).getGameName());
                                    // The page URL is the returned playUrl with id, uuid (from
                                    // getUserToken) and orderhide=1 appended as query parameters,
                                    // and the game name is passed as the page title.
                                    intent.putExtra("web_url", data.getData().getPlayUrl() + "?id=" + Utils.getUserId() + "&uuid=" + Utils.getUserToken() + "&orderhide=1");
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onRequestFailure(String code, String error) {
                                    PromptUtils.dismissProgressDialog();
                                    // Without a network connection the network-error text is
                                    // shown; with a connection the failure is treated as a server
                                    // error.
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(id_asp_horizontal_game_rl, R.string.str_net_error);
                                    } else {
                                        ToastUtils.showToast(id_asp_horizontal_game_rl, R.string.str_server_error);
                                    }
                                }
                            });
                        } else {
                            LoginUtils.getInstance().startLoginActivity((Activity) mContext, new Intent());
                        }
                    }
                });
            } else if(list.get(position).getType() == 3 &&
                    list.get(position).getLiveStatus() == 1 ){

                // Live type 3 items open the lucky card screen with the liveId, after a login
                // check.
                id_asp_horizontal_game_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //幸运卡页面
                        if (!Utils.isLogined(mContext)){
                            LoginUtils.getInstance().startLoginActivity((Activity) mContext, new Intent());
                        }else {
                            Utils.goToPlayLuckyCardActivity((Activity) mContext,String.valueOf(list.get(position).getLiveId()),id_asp_horizontal_game_rl);
                        }
                    }
                });
            } else if(list.get(position).getType() == 5 &&
                    list.get(position).getLiveStatus() == 1  ){

                // Live type 5 items open the guess-ball screen with the liveId, after the same
                // login check.
                id_asp_horizontal_game_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isLogined(mContext)){
                            LoginUtils.getInstance().startLoginActivity((Activity) mContext, new Intent());
                        }else {
                            Utils.goToGuessBallActivity((Activity) mContext,String.valueOf(list.get(position).getLiveId()),id_asp_horizontal_game_rl);
                        }
                    }
                });
            }

            // 直播列表右上角标的显示
            // payType;     // 入场费类型 1积分 2现金
            // integral;    // 所需积分
            // gold;        // 所需金币
            id_tuijian_payType_im.setVisibility(View.GONE);
            // Both fee icons start hidden so a recycled card drops the badge from its previous
            // item.
            id_tuijian_payType_two_im.setVisibility(View.GONE);
            // Pay type 1 shows the integral icon and the integral amount. Pay type 2 shows the
            // exchange icon and the gold amount. Any other value keeps both icons hidden and does
            // not touch the fee texts.
            if (list.get(position).getPayType() == 1){
                id_tuijian_payType_im.setVisibility(View.VISIBLE);
                id_tuijian_payType_two_im.setVisibility(View.VISIBLE);
                id_tuijian_payType_im.setImageResource(R.drawable.game_integral_white);
                id_tuijian_payType_two_im.setImageResource(R.drawable.game_integral_white);
                id_tuijian_enter_game_fee_tv.setText(list.get(position).getIntegral()+" 入场费");
                id_tuijian_enter_game_fee_two_tv.setText(list.get(position).getIntegral()+" 入场费");
            } else if (list.get(position).getPayType() == 2){
                id_tuijian_payType_im.setVisibility(View.VISIBLE);
                id_tuijian_payType_two_im.setVisibility(View.VISIBLE);
                id_tuijian_payType_im.setImageResource(R.drawable.bi_exchange_white);
                id_tuijian_payType_two_im.setImageResource(R.drawable.bi_exchange_white);
                id_tuijian_enter_game_fee_tv.setText(list.get(position).getGold()+" 入场费");
                id_tuijian_enter_game_fee_two_tv.setText(list.get(position).getGold()+" 入场费");
            }
        }
    }

    /**
     * Stores the listener in mListener, replacing any earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    public interface OnItemClickListener {
        public void onRecommendItemClick(View v);
    }


    /**
     * Clears the shared list before copying, so passing the adapter's own list object would leave
     * it empty.
     */
    public void updateData(List<GameResult> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
