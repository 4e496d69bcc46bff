package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.d.b;

import d.c.a.f_2;
import d.c.a.l;
import java.util.List;

/**
 * Adapter for the shop home content list. Each holder below binds one ModularBean and shows a
 * fixed number of its entries, matched to image slots by list position.
 */
public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Holder with five image slots. Entry i of the module's data list goes to the i-th slot, and
     * entries after the fifth are never shown.
     */
    private class FiveImgViewHolder extends RecyclerView.ViewHolder {
        private String pointId;
        private ImageView img;
        private ImageView img1;
        private ImageView img2;
        private ImageView img3;
        private ImageView img4;

        public FiveImgViewHolder(View itemView) {
            super(itemView);
            // The field names run one behind the view ids: img is R.id.img1, img1 is R.id.img2,
            // and so on up to img4 at R.id.img5. updateShow maps list index 0 to img, so keep this
            // offset if slots are added.
            img = (ImageView) itemView.findViewById(R.id.img1);
            img1 = (ImageView) itemView.findViewById(R.id.img2);
            img2 = (ImageView) itemView.findViewById(R.id.img3);
            img3 = (ImageView) itemView.findViewById(R.id.img4);
            img4 = (ImageView) itemView.findViewById(R.id.img5);
        }

        /**
         * Fallback report id, used by every slot's click handler when the entry's own point id is
         * empty. It is read when the click happens, not when the listener is created, so a later
         * call changes what listeners bound earlier will report.
         */
        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Binds entries 0 to 4 of data.getData() to the five slots. A null module, a null list or
         * an empty list binds nothing. Each slot is handled on its own. A null entry, or one
         * without an operation activity, skips only that slot, and later slots are still bound. A
         * skipped slot keeps whatever image and listener it already had, because nothing here
         * clears it.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = datas.get(0);
                    if (dataBeanX1 != null && dataBeanX1.getOperationactivitie() != null) {
                        // Builds a request for the entry's image URL. Both follow-up calls take
                        // the same default_stand_bg drawable before the request is applied to the
                        // slot.
                        f_2 request=l.c(context).a(dataBeanX1.getOperationactivitie().getImgurl());
                        request.a_8(R.drawable.default_stand_bg);
                        request.b_4(R.drawable.default_stand_bg);
                        request.a(img);

                        // The listener keeps the entry and calls getOperationactivitie() again on
                        // each click, so it reflects that object's state at click time rather than
                        // at bind time.
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty or null link skips the jump, but the click is still
                                // reported below.
                                String jumUrl = dataBeanX1.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                // This local pointId shadows the holder field, so the fallback has
                                // to be reached through FiveImgViewHolder.this.pointId. Both
                                // branches report under the same key, MALL_SHOP_REPORT_PREF
                                // followed by "operationactivitie". Only the id differs.
                                String pointId = dataBeanX1.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }

                    // This size check keeps get(1) in range. With a two-entry list, only img and
                    // img1 are bound and img2 to img4 stay as they were. With three entries, img
                    // through img2 are bound.
                    if (datas != null && datas.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX2 = datas.get(1);
                        if (dataBeanX2 != null && dataBeanX2.getOperationactivitie() != null) {
                            f_2 request=l.c(context).a(dataBeanX2.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img1);

                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX2.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX2.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    // The third entry goes to img2, which is R.id.img3.
                    if (datas != null && datas.size() > 2) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX3 = datas.get(2);
                        if (dataBeanX3 != null && dataBeanX3.getOperationactivitie() != null) {
                            f_2 request=l.c(context).a(dataBeanX3.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img2);

                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX3.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX3.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    // The fourth entry goes to img3, which is R.id.img4.
                    if (datas != null && datas.size() > 3) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX4 = datas.get(3);
                        if (dataBeanX4 != null && dataBeanX4.getOperationactivitie() != null) {
                            f_2 request=l.c(context).a(dataBeanX4.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img3);

                            img3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX4.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX4.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    // The fifth entry goes to img4, which is R.id.img5. This is the last slot, so
                    // datas.get(5) and later entries are never read.
                    if (datas != null && datas.size() > 4) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX5 = datas.get(4);
                        if (dataBeanX5 != null && dataBeanX5.getOperationactivitie() != null) {
                            f_2 request=l.c(context).a(dataBeanX5.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img4);

                            img4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX5.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX5.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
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
     * Holder with a single image slot. Only entry 0 of the module's data list is shown, and any
     * further entries are ignored.
     */
    class HighOneImgViewHolder extends RecyclerView.ViewHolder {

        private String pointId;
        private ImageView img;

        public HighOneImgViewHolder(View itemView) {
            super(itemView);
            // Unlike the multi-slot holders, this layout's only image uses R.id.img.
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        /**
         * Fallback report id for clicks whose entry has an empty point id. It is read at click
         * time.
         */
        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Follows the same rules as the multi-slot holders, applied to one slot. A null module, a
         * null or empty list, a null first entry, or a missing operation activity leaves the image
         * and its listener unchanged.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = datas.get(0);
                    if (dataBeanX1 != null && dataBeanX1.getOperationactivitie() != null) {
                        f_2 request=l.c(context).a(dataBeanX1.getOperationactivitie().getImgurl());
                        request.a_8(R.drawable.default_stand_bg);
                        request.b_4(R.drawable.default_stand_bg);
                        request.a(img);

                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The link and point id are fetched again on every click, not
                                // captured at bind time.
                                String jumUrl = dataBeanX1.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                String pointId = dataBeanX1.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                     // Reached only when the entry's point id is null or empty.
                                     // The report key is the same as in the branch above.
                                     Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", HighOneImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Holder with two image slots, fed by entries 0 and 1 of the module's data list.
     */
    class SquareTwoImgViewHolder extends RecyclerView.ViewHolder {

        private String pointId;
        private ImageView img;
        private ImageView img1;

        public SquareTwoImgViewHolder(View itemView) {
            super(itemView);
            // Only this holder passes its item view to b.a. It does so before the image views are
            // looked up.
            b.a(itemView);
            // img is R.id.img1 and img1 is R.id.img2, so list index 0 lands on R.id.img1.
            img = (ImageView) itemView.findViewById(R.id.img1);
            img1 = (ImageView) itemView.findViewById(R.id.img2);
        }

        /**
         * Fallback report id for either slot when the entry's own point id is empty. It is read at
         * click time.
         */
        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Binds entries 0 and 1. If the first entry is null or has no operation activity, the
         * second is still bound. Entries after the second are ignored, and an unbound slot is not
         * cleared.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = datas.get(0);
                    if (dataBeanX != null && dataBeanX.getOperationactivitie() != null) {
                        f_2 request=l.c(context).a(dataBeanX.getOperationactivitie().getImgurl());
                        request.a_8(R.drawable.default_stand_bg);
                        request.b_4(R.drawable.default_stand_bg);
                        request.a(img);

                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String jumUrl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                // Falls back to SquareTwoImgViewHolder.this.pointId when this is
                                // empty. The local name shadows the field.
                                String pointId = dataBeanX.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareTwoImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }

                    // Guards get(1). A one-entry list leaves img1 with its previous image and
                    // listener.
                    if (datas != null && datas.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX2 = datas.get(1);
                        if (dataBeanX2 != null && dataBeanX2.getOperationactivitie() != null) {
                            f_2 request=l.c(context).a(dataBeanX2.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img1);
                            // The click first navigates when the link is non-empty, then always
                            // reports, in that order.
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX2.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX2.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareTwoImgViewHolder.this.pointId);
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
     * Holder with three image slots, fed by entries 0 to 2 of the module's data list.
     */
    class SquareThreeImgViewHolder extends RecyclerView.ViewHolder {
        private String pointId;
        private ImageView img;
        private ImageView img1;
        private ImageView img2;

        public SquareThreeImgViewHolder(View itemView) {
            super(itemView);
            // The same one-behind naming applies here: img, img1 and img2 are R.id.img1, R.id.img2
            // and R.id.img3.
            img = (ImageView) itemView.findViewById(R.id.img1);
            img1 = (ImageView) itemView.findViewById(R.id.img2);
            img2 = (ImageView) itemView.findViewById(R.id.img3);
        }

        /**
         * Fallback report id shared by all three slots. It is read at click time.
         */
        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Binds entries 0 to 2. Each slot is handled independently, so a null second entry still
         * lets the third bind. Entries after the third are ignored, and slots without a usable
         * entry keep their previous state.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = datas.get(0);
                    if (dataBeanX != null && dataBeanX.getOperationactivitie() != null) {
                        f_2 request=l.c(context).a(dataBeanX.getOperationactivitie().getImgurl());
                        request.a_8(R.drawable.default_stand_bg);
                        request.b_4(R.drawable.default_stand_bg);
                        request.a(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String jumUrl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                // The entry's own point id wins when it is non-empty. Otherwise
                                // the holder's value is reported under the same key.
                                String pointId = dataBeanX.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareThreeImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }

                    // Guards get(1). With one entry, only img is bound.
                    if (datas != null && datas.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX2 = datas.get(1);
                        if (dataBeanX2 != null && dataBeanX2.getOperationactivitie() != null) {
                            f_2 request=l.c(context).a(dataBeanX2.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img1);
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX2.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX2.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareThreeImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    // Guards get(2). With two entries, img2 keeps whatever it showed before.
                    if (datas != null && datas.size() > 2) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX3 = datas.get(2);
                        if (dataBeanX3 != null && dataBeanX3.getOperationactivitie() != null) {
                            f_2 request=l.c(context).a(dataBeanX3.getOperationactivitie().getImgurl());
                            request.a_8(R.drawable.default_stand_bg);
                            request.b_4(R.drawable.default_stand_bg);
                            request.a(img2);
                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX3.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX3.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareThreeImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
