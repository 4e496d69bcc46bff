package com.norlavio.cheersmall.base;

/**
 * @说明 Activity&fragmnet 初始方法接口
 */

public interface ActivityFragmentInter {

    /** 获取布局资源文件ID */
    int setContentView();

    /** 初始化页面之前调用 */
    void initBefore();

    /** 初始化控件 */
    void initView();

    /*** 初始化数据 */
    void initdata();

}
