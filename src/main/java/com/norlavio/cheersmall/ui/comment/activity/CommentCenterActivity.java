/*
 * Hosts the review centre: a sliding tab bar over a ViewPager with three fragments (pending, can
 * append, reviewed), plus a header with avatar, nickname and a link to the review rules page.
 * initView builds the fragment list and connects the pager to the tabs, while initData and
 * onNewIntent switch to the tab named by the "page" extra. Each resume after the first reloads
 * only the visible tab, and onNewIntent reloads specific tabs. updateCommentCenterInfo fills the
 * header, stores the rules URL and rewrites the first tab's count label in the shared titles
 * array.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.comment.entity.CommentCenterData;
import com.norlavio.cheersmall.ui.comment.fragment.CommentCenterAddFragment;
import com.norlavio.cheersmall.ui.comment.fragment.CommentCenterCanFragment;
import com.norlavio.cheersmall.ui.comment.fragment.CommentCenterDoneFragment;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;

public class CommentCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.qiv_avatar)
    QMUIRadiusImageView qiv_avatar;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_role)
    TextView tv_role;

    /**
     * Rules page URL. It is only set by updateCommentCenterInfo with a non-empty value, and until
     * then tapping tv_role does nothing.
     */
    private String h5CommentRole;

    //Tab名称
    private String[] titles = {"待评价·0", "可追评", "已评价"};

    /**
     * Index order matters: 0 is the pending fragment, 1 the append fragment and 2 the reviewed
     * fragment, and onNewIntent and onResume cast by these indexes.
     */
    private ArrayList<Fragment> fragments = new ArrayList();

    /**
     * True until the first onResume finishes; it stops that first resume from reloading a tab.
     */
    private boolean isFirstResume = true;

    @Override
    public void initData() {
        // Defaults to 0. The tab only switches when page is below fragments.size(), so with the
        // three fragments from initView a page of 1 selects the append tab, and with an empty list
        // nothing changes.
        int page = getIntent().getIntExtra("page", 0);
        if (page < fragments.size()) {
            view_pager.setCurrentItem(page);
            tab_layout.setCurrentTab(page);
        }
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void initView() {
        fragments.clear();
        fragments.add(new CommentCenterCanFragment());
        fragments.add(new CommentCenterAddFragment());
        fragments.add(new CommentCenterDoneFragment());
        // Turning off saved state keeps the pager from restoring its own state, and an offscreen
        // limit of 2 keeps all three fragment pages alive instead of rebuilding them on each
        // swipe.
        view_pager.setSaveEnabled(false);
        view_pager.setOffscreenPageLimit(2);
        // The titles array is handed to the tab layout here; updateCommentCenterInfo later edits
        // titles[0] and calls notifyDataSetChanged to refresh the first label.
        tab_layout.setViewPager(view_pager, titles, this, fragments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For a valid page the reviewed tab is always reloaded. For page 2, the pending tab is
        // reloaded as well, so coming back after submitting a review refreshes both lists.
        int page = intent.getIntExtra("page", 0);
        if (page < fragments.size()) {
            view_pager.setCurrentItem(page);
            tab_layout.setCurrentTab(page);

            ((CommentCenterDoneFragment) fragments.get(2)).reloadData();//刷新已评价数据
        }
        if (page == 2) {//如果是进入已评价 则刷新待评价数据
            ((CommentCenterCanFragment) fragments.get(0)).reloadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume skips the reload. Later resumes, such as returning from another screen,
        // reload only the tab currently selected on the tab bar.
        if (isFirstResume) {//第一次进入不请求
        } else {
            int page = tab_layout.getCurrentTab();
            if (page == 0) {
                ((CommentCenterCanFragment) fragments.get(0)).reloadData();
            } else if (page == 1) {
                ((CommentCenterAddFragment) fragments.get(1)).reloadData();
            } else if (page == 2) {
                ((CommentCenterDoneFragment) fragments.get(2)).reloadData();
            }
        }
        isFirstResume = false;
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        tv_role.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty URL means the rules link has not arrived yet, so the tap is ignored.
                if (!TextUtils.isEmpty(h5CommentRole)) {
                    Intent intent = new Intent(CommentCenterActivity.this, MallWebViewActivity.class);
                    intent.putExtra("web_url", h5CommentRole);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_comment_center);
    }

    /**
     * 更新评价中心用户信息
     */
    public void updateCommentCenterInfo(CommentCenterData.User user, String h5CommentRole, int num){
        // A null user leaves the nickname and avatar unchanged; an empty avatar URL skips Glide,
        // so the previous image stays.
        if (user != null) {
            tv_nick.setText(user.getNickname());
            if (!TextUtils.isEmpty(user.getAvatar()))
                Glide.with(this).load(user.getAvatar())
                        .into(qiv_avatar);
        }

        if (!TextUtils.isEmpty(h5CommentRole)) {
            this.h5CommentRole = h5CommentRole;
        }

        // Negative counts leave the label alone; a num of 3 turns the first title into "待评价·3".
        if (num > -1) {
            titles[0] = "待评价·" + num;
            tab_layout.notifyDataSetChanged();
        }
    }
}
