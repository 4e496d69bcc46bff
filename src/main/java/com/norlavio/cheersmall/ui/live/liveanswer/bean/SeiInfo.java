package com.norlavio.cheersmall.ui.live.liveanswer.bean;

/**
 * 直播流中 SEI 携带的子课信息
 */
public class SeiInfo {
    public String subId;
}
