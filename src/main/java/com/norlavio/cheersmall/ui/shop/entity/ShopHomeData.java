/*
 * Describes one row of the shop home list. type holds one of the layout codes declared here, and
 * the other fields carry the content that row may need, such as banner strings, notices, products,
 * a zone module or a single TBKProductData. The 31 layout codes take each value from 1 to 31
 * exactly once, so a new code needs an unused value such as 32. The four sort codes reuse 1 to 4
 * without clashing, because they are stored in searchCondition rather than type. Paging state
 * (direction, rmdPostion, isLoading) sits on the same object.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.myorder.entity.GoodsBean;

import java.util.List;

/**
 * 商品列表数据对象
 */
public class ShopHomeData {

    // banner
    public static final int BANNER_TYEP = 1;
    // 广播
    public static final int NOTICE_TYEP = 3;
    // 功能5个按钮,滚动的九个按钮
    public static final int FUNC_TYEP = 2;
    // 限时秒杀
    public static final int SEC_KILL_TYEP = 4;
    // 排序标题
    public static final int SORT_TITLE_TYEP = 14;

    // 热卖商品线性样式
    public static final int RMD_PROD_LINEAR_TYPE = 24;
    // 热卖商品
    public static final int RMD_PROD_TYPE = 12;
    // 网格商品
    public static final int GRID_PROD_TYPE = 10;
    // 视频购
    public static final int VIDEO_BUY_TYPE = 9;
    // 两张图片
    public static final int TWO_IMG_TYPE = 6;
    // 三张图片
    public static final int THREE_IMG_TYPE = 7;
    // webview
    public static final int WEB_VIEW_TYPE = 16;
    // 三合一广告
    public static final int THREE1_IMG_TYPE = 8;
    // 推荐标题
    public static final int RMD_TITLE_TYPE = 11;
    // 两行功能按钮
    public static final int FUNC_TWO_LINE_TYEP = 13;
    // 两行可滑动功能按钮
    public static final int FUNC_TWO_LINE_SLIDE_TYEP = 17;
    // 一张图片
    public static final int ONE_IMG_TYPE = 5;
    // 两组商品
    public static final int PROD_TWO_GROUP_TYPE = 18;
    // 没有更多商品
    public static final int PROD_NO_MORE = 15;
    // banner 广告样式
    public static final int BANNER_AD_TYPE = 29;

    // 产品广告样式
    public static final int PROD_AD_TYPE = 25;
    // 新的秒杀
    public static final int SEC_KILL_NEW_TYPE = 26;

    // 五个图片
    public static final int FIVE_IMG_TYPE = 19;

    // 高的一张图片
    public static final int HIGH_ONE_IMG_TYPE = 20;
    // 正方形两张图片
    public static final int SQUARE_TWO_IMG_TYPE = 21;

    // 正方形三张图片
    public static final int SQUARE_THREE_IMG_TYPE = 22;
    // 四张图片
    public static final int FOUR_IMG_TYPE = 23;

    // 正方形 长图两张广告样式
    public static final int SQUARE_LONG_TWO_IMG_TYPE = 30;
    // 长方形 长图两张广告样式
    public static final int RECTANGLE_LONG_TWO_IMG_TYPE = 31;


    //淘宝客产品网格样式
    public static final int TBK_PROD_GRID = 27;
    //淘宝客产品列表样式
    public static final int TBK_PROD_LINE = 28;



    // 默认排序
    public static final int TYPE_CONDITION_DEFAULT = 1;
    // 销量排序
    public static final int TYPE_CONDITION_SALES = 2;
    // 价格升序
    public static final int TYPE_CONDITION_PRICE_ASC = 3;
    //价格降序
    public static final int TYPE_CONDITION_PRICE_DESC = 4;

    /**
     * Null unless set, like every list field here, so readers must check before iterating.
     */
    private List<String> banner;
    // 一张图片
    private String img1;
    /**
     * getProds returns this same list, so changes made through it show up in this object.
     */
    private List<GoodsBean> prods;
    // 数据类型
    private int type;
    // 消息
    private List<String> notices;
    // 专区模块对象
    private ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean;

    // 商品排序条件
    private int searchCondition = TYPE_CONDITION_DEFAULT;
    // 上下翻页
    private String direction = "";

    // 更多推荐商品的位置
    private int rmdPostion = -1;

    // 更多start_position
    private int startPosition = 0;

    // 是否加载中
    private boolean isLoading = true;

    //专区尾部标题
     private PurchaseTabResult purchaseTabResult;

    // ---------专区id----------
    private String pointId;

    // ---------淘宝客产品----------
    TBKProductData tbkProductData;


    public List<String> getBanner() {
        return banner;
    }

    public String getDirection() {
        return direction;
    }

    public String getImg1() {
        return img1;
    }

    public ShopHomeInfo.DataBean.ResultBean.ModularBean getModularBean() {
        return modularBean;
    }

    public List<String> getNotices() {
        return notices;
    }

    public String getPointId() {
        return pointId;
    }

    public List<GoodsBean> getProds() {
        return prods;
    }

    public PurchaseTabResult getPurchaseTabResult() {
        return purchaseTabResult;
    }

    /**
     * Returns -1 unless set, which is never a valid list index.
     */
    public int getRmdPostion() {
        return rmdPostion;
    }

    /**
     * Defaults to TYPE_CONDITION_DEFAULT (1) rather than 0, so a new row already holds a valid
     * sort code.
     */
    public int getSearchCondition() {
        return searchCondition;
    }

    public TBKProductData getTbkProductData() {
        return tbkProductData;
    }

    /**
     * Returns 0 until setType is called, and 0 matches none of the layout codes, so an unset row
     * fits no layout.
     */
    public int getType() {
        return type;
    }

    /**
     * Starts true, so a new row reports loading until setLoading(false) is called.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    /**
     * direction starts as the empty string rather than null, so it can be compared without a null
     * check unless null is passed here.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setModularBean(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
        this.modularBean = modularBean;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setProds(List<GoodsBean> prods) {
        this.prods = prods;
    }

    public void setPurchaseTabResult(PurchaseTabResult purchaseTabResult) {
        this.purchaseTabResult = purchaseTabResult;
    }

    public void setRmdPostion(int rmdPostion) {
        this.rmdPostion = rmdPostion;
    }

    /**
     * Stores any int; values outside 1 to 4 are not rejected.
     */
    public void setSearchCondition(int searchCondition) {
        this.searchCondition = searchCondition;
    }

    public void setTbkProductData(TBKProductData tbkProductData) {
        this.tbkProductData = tbkProductData;
    }

    /**
     * Stores any int without checking it against the layout codes.
     */
    public void setType(int type) {
        this.type = type;
    }
}
