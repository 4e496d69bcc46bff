package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import d.c.a.f_2;
import d.c.a.l;
import java.util.List;

/**
 * Binds shop home modules into three row types: a four-image grid, a single ad image and a seckill
 * row with a countdown and up to three products.
 */
public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Hash of the last seckill item that started a countdown. Starts at 0 before any item is
     * bound.
     */
    int lastHasCode = 0;


    /**
     * This timer belongs to the adapter, not to a holder. It outlives any single binding and is
     * looked up through lastHasCode.
     */
    SecKillViewHolder.SecKillCountDownTimer secKillCountDownTimer;

    /**
     * Grid of up to four operation activity images, each opening its own link and reporting its
     * own point id.
     */
    class FourImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView img1;
        private ImageView img2;
        private ImageView img3;
        private String pointId;

        public FourImgViewHolder(View view) {
            super(view);
            // Field names run one lower than the view ids: img is R.id.img1 and img3 is R.id.img4.
            img = (ImageView) view.findViewById(R.id.img1);
            img1 = (ImageView) view.findViewById(R.id.img2);
            img2 = (ImageView) view.findViewById(R.id.img3);
            img3 = (ImageView) view.findViewById(R.id.img4);
        }

        public void setPointId(String pointId){
            this.pointId = pointId;
        }

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            if (null != item) {
                final List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = item.getData();
                // Entries map by index to img, img1, img2 and img3, which come from R.id.img1
                // through R.id.img4. This method does not touch slots beyond data.size(), nor
                // slots whose entry or operationactivitie is null.
                if (null != data && data.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);
                    if (null != dataBeanX && null != dataBeanX.getOperationactivitie()) {
                        f_2 request = l.c(context).a(dataBeanX.getOperationactivitie().getImgurl());
                        request.a_8(R.drawable.default_stand_bg);
                        request.b_4(R.drawable.default_stand_bg);
                        request.a(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link and point id are read at click time from the bound
                                // entry. An empty link only skips navigation, and the report is
                                // still sent.
                                String linkurl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(linkurl)) {
                                    ShopUtil.shopJumpByUrl(context, linkurl);
                                }
                                String pointid = dataBeanX.getOperationactivitie().getPointid();
                                // Each entry's own pointid wins. The holder's pointId, set through
                                // setPointId, is only the fallback, and it is read when the click
                                // happens, not when it is bound.
                                if (!TextUtils.isEmpty(pointid)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                }
                            }
                        });
                    }

                    // data is already known to be non-null here. Only the size bound matters:
                    // index 1 needs at least two entries.
                    if (null != data && data.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = data.get(1);
                        if (null != dataBeanX1 && null != dataBeanX1.getOperationactivitie()) {
                            f_2 request = l.c(context).a(dataBeanX1.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img1);
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String linkurl = dataBeanX1.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(linkurl)) {
                                        ShopUtil.shopJumpByUrl(context, linkurl);
                                    }
                                    String pointid = dataBeanX1.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (null != data && data.size() > 2) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = data.get(2);
                        if (null != dataBeanX1 && null != dataBeanX1.getOperationactivitie()) {
                            f_2 request = l.c(context).a(dataBeanX1.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img2);
                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String linkurl = dataBeanX1.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(linkurl)) {
                                        ShopUtil.shopJumpByUrl(context, linkurl);
                                    }
                                    String pointid = dataBeanX1.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (null != data && data.size() > 3) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = data.get(3);
                        if (null != dataBeanX1 && null != dataBeanX1.getOperationactivitie()) {
                            f_2 request = l.c(context).a(dataBeanX1.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img3);
                            img3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String linkurl = dataBeanX1.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(linkurl)) {
                                        ShopUtil.shopJumpByUrl(context, linkurl);
                                    }
                                    String pointid = dataBeanX1.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }
                    }

                }
            }
        }
    }

    /**
     * Single ad image row that uses only the first data entry.
     */
    class OneAdImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private String pointId;

        public OneAdImgViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
        }

        public void setPointId(String pointId){
            this.pointId = pointId;
        }

        /**
         * Shows only the first entry's operationactivitie. Further entries are ignored, and a null
         * item, empty data or null activity leaves the image unchanged.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            if (null != item) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = item.getData();
                if (null != data && data.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);
                    if (null != dataBeanX && null != dataBeanX.getOperationactivitie()) {
                        f_2 request = l.c(context).a(dataBeanX.getOperationactivitie().getImgurl());
                        request.a_8(R.drawable.default_stand_bg);
                        request.b_4(R.drawable.default_stand_bg);
                        request.a(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String linkurl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(linkurl)) {
                                    ShopUtil.shopJumpByUrl(context, linkurl);
                                }
                                String pointid = dataBeanX.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointid)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                }
                            }
                        });
                    }
                }
            }
        }
    }


    /**
     * Seckill row: session label, hour, minute and second countdown, a "look all" link and up to
     * three product slots with price.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private TextView sec_num_tv;
        private TextView sec_hour_tv;
        private TextView sec_min_tv;
        private TextView sec_sec_tv;
        private TextView look_all_tv;
        private ImageView img1;
        private TextView price1;
        private ImageView img2;
        private TextView price2;
        private ImageView img3;
        private TextView price3;
        private String pointId;
        private LinearLayout secItemLayout1;
        private LinearLayout secItemLayout2;
        private LinearLayout secItemLayout3;
        private View secItemView1;
        private View secItemView2;

        public SecKillViewHolder(View view) {
            super(view);
            secItemLayout1 = (LinearLayout) view.findViewById(R.id.sec_item_layout1);
            secItemLayout2 = (LinearLayout) view.findViewById(R.id.sec_item_layout2);
            secItemLayout3 = (LinearLayout) view.findViewById(R.id.sec_item_layout3);
            secItemView1 = view.findViewById(R.id.sec_item_view1);
            secItemView2 = view.findViewById(R.id.sec_item_view2);
            sec_num_tv = (TextView) view.findViewById(R.id.sec_num_tv);
            sec_hour_tv = (TextView) view.findViewById(R.id.sec_hour_tv);
            sec_min_tv = (TextView) view.findViewById(R.id.sec_min_tv);
            sec_sec_tv = (TextView) view.findViewById(R.id.sec_sec_tv);
            look_all_tv = (TextView) view.findViewById(R.id.look_all_tv);
            img1 = (ImageView) view.findViewById(R.id.prod_img1);
            price1 = (TextView) view.findViewById(R.id.prod_price1);
            img2 = (ImageView) view.findViewById(R.id.prod_img2);
            price2 = (TextView) view.findViewById(R.id.prod_price2);
            img3 = (ImageView) view.findViewById(R.id.prod_img3);
            price3 = (TextView) view.findViewById(R.id.prod_price3);

        }

        public void setPointId(String pointId){
            this.pointId = pointId;
        }


        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            // item must be non-null here. Unlike the other holders, getParams() and getData() are
            // called without a null check.
            ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX params = item.getParams();
            if (null != params) {
                // "Look all" always reports under the seckillgroup key with the holder's pointId,
                // even when params has no link to open.
                look_all_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String linkurl = params.getLinkurl();
                        if (!TextUtils.isEmpty(linkurl)) {
                            ShopUtil.shopJumpByUrl(context, linkurl);
                        }
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "seckillgroup", pointId);
                    }
                });
                ShopHomeInfo.DataBean.ResultBean.ModularBean.NodeId nodeid = params.getNodeid();
                if (null != nodeid) {
                    String nodeId = nodeid.getNodeId();
                    // The session label is the node id framed by "/" and "点场", for example
                    // "/10点场".
                    sec_num_tv.setText("/" + nodeId + "点场");
                }

                String endTime = params.getEndTime();
                String now = params.getNow();
                // A null or non-numeric endTime or now makes parseLong throw. The exception is
                // swallowed, so the countdown is skipped and the rest of the binding still runs.
                try {
                    long times = Long.parseLong(endTime);
                    long timesNow = Long.parseLong(now);
                    // When the end time is not after now, no timer is started or cancelled, and
                    // the time fields keep whatever they last showed.
                    if (times > timesNow) {
                        // The countdown is only restarted when different data is bound
                        if (lastHasCode == item.hashCode()) {
                            // The timer writes into whichever holder was set last. After recycling
                            // or rebinding, ticks land on the visible row and not on a detached
                            // one.
                            secKillCountDownTimer.setView(this);
                        } else {
                            // Only one countdown exists per adapter. Binding a seckill item with a
                            // different hash cancels the previous timer before a new one starts,
                            // so two timers never write the same text views.
                            lastHasCode = item.hashCode();
                            if (null != secKillCountDownTimer) {
                                secKillCountDownTimer.cancel();
                                secKillCountDownTimer = null;
                            }

                            // endTime and now are whole seconds, so the gap is scaled to
                            // milliseconds and ticks every second. For example, endTime 1000 and
                            // now 940 give a 60,000 ms countdown with about 60 ticks.
                            secKillCountDownTimer = new SecKillCountDownTimer((times - timesNow) * 1000, 1000);
                            secKillCountDownTimer.setView(this);
                            secKillCountDownTimer.start();
                        }

                    }
                } catch (Exception e) {

                }
            }

            // Product slots 1 to 3 follow data indexes 0 to 2. A slot is filled only when its
            // entry has a seckillgroup with a non-empty thumb, so a missing thumb leaves that
            // slot's image, price and click unchanged.
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = item.getData();
            if (null != data && data.size() > 0) {
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);
                if (null != dataBeanX) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SecKillBean seckillgroup = dataBeanX.getSeckillgroup();
                    if (null != seckillgroup) {
                        String thumb = seckillgroup.getThumb();
                        // The thumb gates the whole slot. Without it the price is not set and no
                        // click listener is attached either.
                        if (!TextUtils.isEmpty(thumb)) {
                            f_2 request = l.c(context).a(thumb);
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.img_product_default);
                            request.a(img1);
                            price1.setText(seckillgroup.getMarketprice());
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty productid only skips the detail page. The click is
                                    // still reported under the operationactivitie key, not
                                    // seckillgroup.
                                    String productid = seckillgroup.getProductid();
                                    if (!TextUtils.isEmpty(productid)) {
                                        ShopUtil.jumpCheerProdDetail(context, productid);
                                    }
                                    String pointid = seckillgroup.getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }

                    }
                }
            } else {
                // INVISIBLE hides the slot but keeps its space, so the remaining products stay in
                // their columns.
                secItemLayout1.setVisibility(View.INVISIBLE);
            }
            if (data != null && data.size() > 1) {
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(1);
                if (null != dataBeanX) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SecKillBean seckillgroup = dataBeanX.getSeckillgroup();
                    if (null != seckillgroup) {
                        String thumb = seckillgroup.getThumb();
                        if (!TextUtils.isEmpty(thumb)) {
                            f_2 request = l.c(context).a(thumb);
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.img_product_default);
                            request.a(img2);
                            price2.setText(seckillgroup.getMarketprice());
                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String productid = seckillgroup.getProductid();
                                    if (!TextUtils.isEmpty(productid)) {
                                        ShopUtil.jumpCheerProdDetail(context, productid);
                                    }
                                    String pointid = seckillgroup.getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });

                        }

                    }
                }
            } else {
                // With fewer than two products, the divider before slot 2 is hidden along with
                // slot 2.
                secItemLayout2.setVisibility(View.INVISIBLE);
                secItemView1.setVisibility(View.INVISIBLE);
            }
            if (data != null && data.size() > 2) {
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(2);
                if (null != dataBeanX) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SecKillBean seckillgroup = dataBeanX.getSeckillgroup();
                    if (null != seckillgroup) {
                        String thumb = seckillgroup.getThumb();
                        if (!TextUtils.isEmpty(thumb)) {
                            f_2 request = l.c(context).a(thumb);
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.img_product_default);
                            request.a(img3);
                            price3.setText(seckillgroup.getMarketprice());
                            img3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String productid = seckillgroup.getProductid();
                                    if (!TextUtils.isEmpty(productid)) {
                                        ShopUtil.jumpCheerProdDetail(context, productid);
                                    }
                                    String pointid = seckillgroup.getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });

                        }

                    }
                }

            } else {
                // With fewer than three products, the divider before slot 3 is hidden along with
                // slot 3.
                secItemLayout3.setVisibility(View.INVISIBLE);
                secItemView2.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Counts down to the seckill end time, writes hours, minutes and seconds into the bound
         * holder on each tick, and hands that holder to requestSecKillRefresh when time runs out.
         */
        private class SecKillCountDownTimer extends CountDownTimer {

            SecKillViewHolder viewHolder;

            public SecKillCountDownTimer(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onFinish() {
                // The holder passed is the last one given to setView, not necessarily the one that
                // started the timer.
                requestSecKillRefresh(viewHolder);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Values are floored to whole seconds and hours do not wrap at 24. For example,
                // 3,725,000 ms gives sec 3725, min 62, hour 1, timeMin 2, timeSec 5, shown as
                // "01", "02", "05". 100 hours shows "100".
                long sec = (millisUntilFinished / 1000);
                long min = (sec / 60);
                long hour = min / 60;
                long timeMin = min % 60;
                long timeSec = sec % 60;
                // Values under ten get a leading zero so every field shows at least two digits.
                if (hour < 10) {
                    viewHolder.sec_hour_tv.setText("0" + hour);
                } else {
                    viewHolder.sec_hour_tv.setText(String.valueOf(hour));
                }
                if (timeMin < 10) {
                    viewHolder.sec_min_tv.setText("0" + timeMin);
                } else {
                    viewHolder.sec_min_tv.setText(String.valueOf(timeMin));
                }
                if (timeSec < 10) {
                    viewHolder.sec_sec_tv.setText("0" + timeSec);
                } else {
                    viewHolder.sec_sec_tv.setText(String.valueOf(timeSec));
                }
            }

            /**
             * This must be called before start(), because onTick reads viewHolder's text views
             * without a null check.
             */
            public void setView(SecKillViewHolder viewHolder) {
                this.viewHolder = viewHolder;
            }

        }


    }

}
