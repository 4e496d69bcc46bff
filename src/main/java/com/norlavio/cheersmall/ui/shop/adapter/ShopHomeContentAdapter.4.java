package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.home.view.PurchaseHeaderRelativeLayout;
import com.norlavio.cheersmall.ui.live.activity.InteractiveActivity;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.d.b;

import d.c.a.f_2;
import d.c.a.k;
import d.c.a.l;
import java.util.List;

/**
 * Shared by all holders below: context is used for every image request, jump and report, and
 * supportFragmentManager is passed only to the purchase header.
 */
public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private FragmentManager supportFragmentManager;

	/**
	 * 商品购买
	 */
	class VideoBuyImgViewHolder extends RecyclerView.ViewHolder {
		private PurchaseHeaderRelativeLayout id_pur_rl;
		private ImageView videoIv;
		private RelativeLayout sumLayout;
		private String pointId;

		public VideoBuyImgViewHolder(View itemView) {
			super(itemView);
			b.a(itemView);
			id_pur_rl = (PurchaseHeaderRelativeLayout) itemView.findViewById(R.id.id_pur_rl);
			videoIv = (ImageView) itemView.findViewById(R.id.shop_home_video_iv);
			sumLayout = (RelativeLayout) itemView.findViewById(R.id.shop_home_video_layout);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * Binds the purchase header and the first video group entry. Null shopHomeData leaves the
		 * holder as it was, including the previous listeners.
		 */
		public void updateShow(ShopHomeData shopHomeData) {

			if (shopHomeData != null) {

				PurchaseTabResult purchaseTabResult = shopHomeData.getPurchaseTabResult();

				// The header is configured only when the recommend list has at least one entry.
				// Otherwise it keeps whatever an earlier bind gave it.
				if (purchaseTabResult != null && purchaseTabResult.getData() != null && purchaseTabResult.getData().getCommendList() != null && purchaseTabResult.getData().getCommendList().size() > 0) {
					id_pur_rl.setSupporFragmentManager(supportFragmentManager, purchaseTabResult);
				}

				ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean = shopHomeData.getModularBean();
				if (modularBean != null) {

					List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

					if (data != null && data.size() > 0) {

						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);

						if (dataBeanX != null) {
							ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.VideoGroup videogroup = dataBeanX.getVideogroup();

							if (videogroup != null) {
								String imgurl = videogroup.getImgurl();

								// An empty pointid does not clear the field. The value from
								// setPointId, or from an earlier bind of this recycled holder,
								// stays and is what the click reports.
								String  pointid = videogroup.getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									this.pointId = pointid;
								}


								if (!TextUtils.isEmpty(imgurl)) {

									l.c(context).a(imgurl).a(videoIv);
								}

							}
						}

					}

				}
				// The layout and the image get the same action, so tapping either opens
				// InteractiveActivity and reports once.
				sumLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, InteractiveActivity.class);

						context.startActivity(intent);
						// pointId is read when the click happens, not when it is bound. A later
						// setPointId or bind changes what this listener sends.
						Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"videogroup",  pointId);
					}
				});
				videoIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, InteractiveActivity.class);

						context.startActivity(intent);
						Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"videogroup",  pointId);
					}
				});
			}
		}
	}
	/**
	 * 上部分三张图
	 */
	class Three1ImgViewHolder extends RecyclerView.ViewHolder {

		private ImageView img;
		private ImageView img1;
		private ImageView img2;


		private String pointId;

		public Three1ImgViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img1);
			img1 = (ImageView) itemView.findViewById(R.id.img2);
			img2 = (ImageView) itemView.findViewById(R.id.img3);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * Same binding as ThreeImgViewHolder. Only entries 0 to 2 are read, and any further
		 * entries are ignored. A slot with no entry, a null entry or no operationactivitie is not
		 * touched, so it keeps its previous image and listener.
		 */
		public void updateShow( ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
			if (modularBean != null) {
				List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

				if (data != null && data.size() > 0) {
					ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs = data.get(0);

					if (imgs != null && imgs.getOperationactivitie() != null) {
						// The default_stand_bg drawable is passed to both a_8 and b_4 before the
						// request is attached to the view.
						f_2 load = l.c(context).a(imgs.getOperationactivitie().getImgurl());
						load.a_8(R.drawable.default_stand_bg);
						load.b_4(R.drawable.default_stand_bg);
						load.a(img);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The link is read from the captured entry at click time. An empty
								// link skips the jump, but the click is still reported.
								String linkurl = imgs.getOperationactivitie().getLinkurl();
								if (!TextUtils.isEmpty(linkurl)) {
									ShopUtil.shopJumpByUrl(context, linkurl);
								}

								// The entry's own pointid takes precedence. The holder-wide
								// pointId is the fallback, and the report key is the same either
								// way: the prefix plus "operationactivitie".
								String pointid = imgs.getOperationactivitie().getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
								}else{
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
								}

							}
						});
                    }
					// Each slot is guarded by its own size check, so a list of two fills img and
					// img1 and leaves img2 alone.
					if (data != null && data.size() > 1) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(1);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							f_2 load = l.c(context).a(imgs1.getOperationactivitie().getImgurl());
							load.a_8(R.drawable.default_stand_bg);
							load.b_4(R.drawable.default_stand_bg);
							load.a(img1);
							img1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}

					}
					if (data != null && data.size() > 2) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(2);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							f_2 load = l.c(context).a(imgs1.getOperationactivitie().getImgurl());
							load.a_8(R.drawable.default_stand_bg);
							load.b_4(R.drawable.default_stand_bg);
							load.a(img2);
							img2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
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
	 * 上部分三张图
	 */
	class ThreeImgViewHolder extends RecyclerView.ViewHolder {

		private ImageView img;
		private ImageView img1;
		private ImageView img2;
		private String pointId;
		public ThreeImgViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img1);
			img1 = (ImageView) itemView.findViewById(R.id.img2);
			img2 = (ImageView) itemView.findViewById(R.id.img3);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * Maps data entries 0, 1 and 2 to img, img1 and img2. Entries past the third are not
		 * shown.
		 */
		public void updateShow( ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
			if (modularBean != null) {
				List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

				if (data != null && data.size() > 0) {
					ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs = data.get(0);

					if (imgs != null && imgs.getOperationactivitie() != null) {
						f_2 load = l.c(context).a(imgs.getOperationactivitie().getImgurl());
						load.a_8(R.drawable.default_stand_bg);
						load.b_4(R.drawable.default_stand_bg);
						load.a(img);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String linkurl = imgs.getOperationactivitie().getLinkurl();
								if (!TextUtils.isEmpty(linkurl)) {
									ShopUtil.shopJumpByUrl(context, linkurl);
								}

								// The item pointid wins over the holder pointId when it is
								// non-empty. Either way the click is reported under the
								// "operationactivitie" key.
								String pointid = imgs.getOperationactivitie().getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
								}else{
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
								}

							}
						});
					}
					if (data != null && data.size() > 1) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(1);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							f_2 load = l.c(context).a(imgs1.getOperationactivitie().getImgurl());
							load.a_8(R.drawable.default_stand_bg);
							load.b_4(R.drawable.default_stand_bg);
							load.a(img1);
							img1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}
									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}

					}
					if (data != null && data.size() > 2) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(2);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							f_2 load = l.c(context).a(imgs1.getOperationactivitie().getImgurl());
							load.a_8(R.drawable.default_stand_bg);
							load.b_4(R.drawable.default_stand_bg);
							load.a(img2);
							img2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}
					}
				}
			}
		}
	}

	//两张图
	class TwoImgViewHolder extends RecyclerView.ViewHolder {

		private ImageView img;
		private ImageView img1;
		private String pointId;

		public TwoImgViewHolder(View itemView) {
			super(itemView);
			b.a(itemView);
			img = (ImageView) itemView.findViewById(R.id.img1);
			img1 = (ImageView) itemView.findViewById(R.id.img2);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * Two-slot version of the same binding. Only entries 0 and 1 are used, and a missing entry
		 * leaves its ImageView as it was.
		 */
		public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
			if (modularBean != null) {
				List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

				if (data != null && data.size() > 0) {
					ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs = data.get(0);

					if (imgs != null && imgs.getOperationactivitie() != null) {
						f_2 load = l.c(context).a(imgs.getOperationactivitie().getImgurl());
						load.a_8(R.drawable.default_stand_bg);
						load.b_4(R.drawable.default_stand_bg);
						load.a(img);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String linkurl = imgs.getOperationactivitie().getLinkurl();
								if (!TextUtils.isEmpty(linkurl)) {
									ShopUtil.shopJumpByUrl(context, linkurl);
								}

								// The holder pointId is used only when this entry has no pointid
								// of its own.
								String pointid = imgs.getOperationactivitie().getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
								}else{
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
								}

							}
						});
					}
					if (data != null && data.size() > 1) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(1);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							f_2 load = l.c(context).a(imgs1.getOperationactivitie().getImgurl());
							load.a_8(R.drawable.default_stand_bg);
							load.b_4(R.drawable.default_stand_bg);
							load.a(img1);
							img1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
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
	 * 底部刷新
	 */
	class FootViewHolder extends RecyclerView.ViewHolder {
		TextView tv_message;
		ImageView iv_lodding;

		public FootViewHolder(View view) {
			super(view);
			tv_message = (TextView) view.findViewById(R.id.tv_message);
			iv_lodding = (ImageView) view.findViewById(R.id.iv_lodding);
			// The loading drawable request is made once when the holder is created, not on every
			// bind, so rebinding does not restart it.
			k<Integer> load = l.c(context).a(Integer.valueOf(R.drawable.product_search_lodding)).h();
			load.a_10(d.c.a.s.i.b.SOURCE);
			load.a(iv_lodding);
		}

		/**
		 * Toggles between the loading indicator and the end-of-list message. A null homeData
		 * leaves the footer in its last state.
		 */
		public void updateShow(ShopHomeData homeData) {
			if (homeData != null) {
				if (homeData.isLoading())// 显示正在加载
				{
					iv_lodding.setVisibility(View.VISIBLE);
					// INVISIBLE rather than GONE keeps the message's space, so the footer height
					// does not change between the two states.
					tv_message.setVisibility(View.INVISIBLE);
				} else {
					// The end message is set only in this branch. The loading branch hides it
					// without changing its text.
					tv_message.setText("已经到底了");
					iv_lodding.setVisibility(View.INVISIBLE);
					tv_message.setVisibility(View.VISIBLE);

				}
			}
		}

	}
}
