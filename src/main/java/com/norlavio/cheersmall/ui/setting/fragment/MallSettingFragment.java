/*
 * Runs the settings screen. It shows the app version, the combined image and video cache size, and
 * a logout entry that is made visible when the user is logged in. Every bound view sends its click
 * to onClick, which opens a screen or web page, clears caches, checks for updates or starts
 * logout, and most branches also send report-agent events. Clearing goes through initDiskCache,
 * which measures again and may clear once more and then call initdata. Logout asks for
 * confirmation first, then resets two stored flags, signs out, posts notifications, opens
 * HomeActivity and finishes the host activity with SETTING_BACK_MINE_RESULT_CODE.
 */
package com.norlavio.cheersmall.ui.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.mine.activity.AccountManagementActivity;
import com.norlavio.cheersmall.ui.mine.activity.MallAccountActivity;
import com.norlavio.cheersmall.ui.setting.activity.AboutActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.AppUpdateUtils;
import com.norlavio.cheersmall.utils.GlideCacheUtil;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.videocache.ProxyVideoCacheManager;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.danikula.videocache.StorageUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.Timer;

public class MallSettingFragment extends BaseFragment {

    private final String TAG = MallSettingFragment.class.getSimpleName();
    private Timer timer;
    private int stayPageTime = 0;

    /**
     * Result code the host activity sets just before it finishes after a confirmed logout.
     */
    public static final int SETTING_BACK_MINE_RESULT_CODE = 0X00008321;

    /**
     * Filled and cleared by the generated MallSettingFragment_ViewBinding, so it is only valid
     * between binding and unbind.
     */
    @BindView(R.id.setting_cache_value_tv)
    TextView mSettingCacheValueTv;

    @BindView(R.id.setting_logout_tv)
    TextView mSettingLogoutTv;

    @BindView(R.id.setting_app_version_tv)
    TextView setting_app_version_tv;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_new_setting_layout;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        // The version text is a fixed literal, so it must be edited by hand whenever the app
        // version changes.
        setting_app_version_tv.setText("当前版本4.0.6");
    }

    @Override
    public void initdata() {
        // The logout entry is only ever made visible here. When the user is not logged in, it
        // keeps the visibility set in the layout.
        if (Utils.isLogined(mActivity)) {
            mSettingLogoutTv.setVisibility(View.VISIBLE);
        }
        // The displayed size is the Glide image cache plus the video cache folder. For example,
        // 1048576 plus 524288 sums to 1572864 before getFormatSize formats it.
        try {
            long imageCache = GlideCacheUtil.getInstance().getCacheNoParamSize(mActivity);
            File file = StorageUtils.getIndividualCacheDirectory(getActivity());
            BigDecimal size = ThtBigDecimal.add(imageCache, GlideCacheUtil.getInstance().getFolderSize(file));
            String videoAndImageCache = GlideCacheUtil.getInstance().getFormatSize(
                    Double.parseDouble(size.toString()));
            mSettingCacheValueTv.setText(videoAndImageCache);
        } catch (Exception e) {
            e.printStackTrace();
            String cacheSize = GlideCacheUtil.getInstance().getCacheSize(mActivity);
            mSettingCacheValueTv.setText(cacheSize);
        }

    }

    @OnClick({R.id.account_management_rlid,
            R.id.setting_back_layout,
            R.id.setting_app_version_layout,
            R.id.setting_clear_cache_layout,
            R.id.setting_about_layout,
            R.id.setting_qualification_layout,
            R.id.setting_logout_tv,
            R.id.delivery_title_layout,
            R.id.setting_secret_agressment_layout,
            R.id.user_info_rlid,
            R.id.setting_register_agreement_layout,
    })
    public void onClick(View view) {
        // Each case checks its own view id. delivery_title_layout and setting_logout_tv share the
        // logout branch.
        switch (view.getId()) {
            case R.id.setting_qualification_layout:
                // When Utils.isFastDoubleClick returns true, the tap is dropped and nothing is
                // opened or reported.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MallWebViewActivity.class);
                // Passes only web_url. Unlike the two agreement entries, it sets no web_title
                // extra.
                intent.putExtra("web_url", "https://static.h5.shop.example/view/licenselist.html");
                getActivity().startActivity(intent);
                break;

            case R.id.account_management_rlid:
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                startActivity(new Intent(mActivity, AccountManagementActivity.class));

                Utils.reqesutReportAgent(getActivity(), "SettingCenterPage_AccountManagement_click", "");

                break;
            case R.id.user_info_rlid:
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                startActivity(new Intent(mActivity, MallAccountActivity.class));

                Utils.reqesutReportAgent(getActivity(), "SettingCenterPage_PersonalInfo_click", "");

                break;
            //返回
            case R.id.setting_back_layout:
                // mActivity can be null once the fragment is detached, and then the tap does
                // nothing.
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            //版本更新
            case R.id.setting_app_version_layout:
                // This branch has no isFastDoubleClick guard, so every tap both checks for updates
                // and sends the report event.
                AppUpdateUtils.checkAppVersionTwo(getActivity());
                Utils.reqesutReportAgent(getActivity(), "UserCenterPage_ToolsZone_Update_click", "");
                break;
            //清理缓存
            case R.id.setting_clear_cache_layout:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Image disk cache is cleared first, then the video cache. initDiskCache then
                // measures the result and shows it.
                GlideCacheUtil.getInstance().clearImageDiskCache(mActivity);
                ProxyVideoCacheManager.clearAllCache(getActivity());
                initDiskCache();
                // Both report events are sent even when clearing leaves data behind.
                Utils.reqesutReportAgent(getActivity(), "claerdownload_click", "");
                Utils.reqesutReportAgent(getActivity(), "SettingCenterPage_CacheReset_click", "");
                break;
            //关于我们
            case R.id.setting_about_layout:
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                startActivity(new Intent(mActivity, AboutActivity.class));
                Utils.reqesutReportAgent(getActivity(), "aboutus_click", "");
                Utils.reqesutReportAgent(getActivity(), "SettingCenterPage_AboutUsFile_click", "");

                break;
            //隐私协议
            case R.id.setting_secret_agressment_layout:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intentSecret = new Intent(mActivity, MallWebViewActivity.class);
                intentSecret.putExtra("web_title", "隐私协议");
                intentSecret.putExtra("web_url", "https://privacy.shop.example/privacy-policy.html");
                startActivity(intentSecret);

                Utils.reqesutReportAgent(getActivity(), "SettingCenterPage_PrivacyFile_click", "");
                Utils.reqesutReportAgent(getActivity(), "privacyAgreement_click", "");

                break;
            //注册协议
            case R.id.setting_register_agreement_layout:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent registerIntent = new Intent(mActivity, MallWebViewActivity.class);
                registerIntent.putExtra("web_title", "注册协议");
                registerIntent.putExtra("web_url", "https://privacy.shop.example/user-agreement.html");
                startActivity(registerIntent);
                Utils.reqesutReportAgent(getActivity(), "RegistrationAgreement_click", "");

                Utils.reqesutReportAgent(getActivity(), "SettingCenterPage_RegisitFile_click", "");
                break;
            //登出
            case R.id.delivery_title_layout:
            case R.id.setting_logout_tv:
                logout();
                break;
        }
    }

    /**
     * Shows a confirm dialog. Only the positive button does any work, and the negative button just
     * dismisses it.
     */
    private void logout() {
        new AlertDialog.Builder(getActivity())
                .setTitle("确认退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Utils.reqesutReportAgent(getActivity(), "loginout_click", "");
                        Utils.reqesutReportAgent(getActivity(), "SettingCenterPage_Quit_click", "");

                        // Both flag keys are reset by storing empty strings rather than being
                        // removed.
                        AppFlagStore.getInstance().put("smailvideo_nointerest", "");
                        AppFlagStore.getInstance().put("video_nointerest", "");

                        // The sign-out and video-detail calls run before the two notifications are
                        // posted, and the dialog is dismissed after them.
                        Utils.logoutApp(mActivity);
                        Utils.getIntoVideoDetailType();
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RECOMMENT_REFRESH_DATA_KEY);
                        // 通知刷新推荐视频
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.LOGOUT_KEY);
                        // 登出
                        dialog.dismiss();
                        // If the fragment has lost its activity by the time of the tap, the user
                        // is signed out but no navigation or result happens.
                        if (mActivity != null) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "shop_home");
                            mActivity.startActivity(intent);
                            // setResult must run before finish, or the caller would not receive
                            // SETTING_BACK_MINE_RESULT_CODE.
                            mActivity.setResult(SETTING_BACK_MINE_RESULT_CODE);
                            mActivity.finish();
                        }
                    }
                }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Re-measures the cache. If the formatted size is not exactly "0B", it clears both caches
     * once more and shows the size that is then left through initdata, without the toast.
     */
    private void initDiskCache() {

        try {
            long imageCache = GlideCacheUtil.getInstance().getCacheNoParamSize(mActivity);
            File file = StorageUtils.getIndividualCacheDirectory(getActivity());
            BigDecimal size = ThtBigDecimal.add(imageCache, GlideCacheUtil.getInstance().getFolderSize(file));
            String videoAndImageCache = GlideCacheUtil.getInstance().getFormatSize(
                    Double.parseDouble(size.toString()));
            mSettingCacheValueTv.setText(videoAndImageCache);
            // Only the exact text "0B" counts as empty and shows the toast. Any other text, even a
            // different way of writing zero, takes the second clearing path.
            if (videoAndImageCache.equals("0B")) {
                ToastUtils.showToast(mSettingCacheValueTv, "已清除全部缓存");
            } else {
                GlideCacheUtil.getInstance().clearImageDiskCache(mActivity);
                ProxyVideoCacheManager.clearAllCache(getActivity());
                // initdata measures again and shows the size but never shows the toast or clears
                // anything, so this path runs at most one extra round of clearing.
                initdata();
            }

        } catch (Exception e) {
            e.printStackTrace();
            String cacheSize = GlideCacheUtil.getInstance().getCacheSize(mActivity);
            mSettingCacheValueTv.setText(cacheSize);
        }


    }

    /**
     * This and the lifecycle overrides below only delegate to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
