/*
 * Holds the string ids that name tasks, kept in one place so that callers compare and send the
 * same text. Most are lowercase words, and a group beginning with "first" shares one naming
 * pattern.
 */
package com.norlavio.cheersmall.ui.task.utils;

public class TaskConstant {
    // 任务id
    public static final String WATCH_VIDEO = "watchvideo";
    public static final String CAROUSEL_TASK_ID = "newduoshoulive";
    public static final String COUPONCENTER_TASK_ID = "couponcenter";
    public static final String SHOPPING = "shopping";
    public static final String COLLECT_VIDEO="collectvideo";
    public static final String GAME_LIVE="mainanswer";
    public static final String KINGFLY = "kingfly";

    public static final String FIRST_WP = "firstwp";
    public static final String FIRST_WG = "firstwg";
    public static final String FIRST_WGAME="firstwgame";
    public static final String FIRST_WV = "firstwv";
    public static final String FIRST_WL = "firstwl";
    public static final String FIRST_WMALL="firstwmall";
    public static final String FIRST_WSV = "firstwsv";
    public static final String LIVE = "live";
    public static final String CHEAPZONE = "cheapzone";
    /**
     * This holds the same value as KINGFLY, so the two names are interchangeable wherever ids are
     * compared with equals.
     */
    public static final String KING_FLY = "kingfly";
    public static final String XIULONGMEN = "xiulongmen";
    public static final String LUCKY_PLATE = "luckyplate";
    public static final String BUYANYTHING_TASK_ID = "buyanything";
    public static final String WATCH_SHOP_VIDEO = "watchshopvideo";
    public static final String FIRSTRECHARGE="firstrecharge";
    public static final String PROFILE = "profile";
    public static final String INVITEANDSHOP = "inviteandshop";
    public static final String INVITEANDDOWNLOAD = "inviteanddownload";
    public static final String SHARE = "share";
    public static final String WATCH_SMALL_VIDEO = "watchsvideo";
    public static final String ARTICLETASK_TASK_ID = "articletask";
    public static final String SIGN_IN = "sign";
    /**
     * This is numeric text, unlike most ids here; like PINGLUN_TASK_ID it is still a String and
     * must be compared as text, so "71" and "071" differ.
     */
    public static final String READPUSH_TASK_ID = "71";
    /**
     * This is the only id with capital letters, so a case-sensitive comparison needs this exact
     * casing.
     */
    public static final String ACTIVITYAINVITE_TASK_ID = "ActivityAInvite";
    public static final String DAZHUANPAN_TASK_ID = "dazhuanpan";
    public static final String PINGLUN_TASK_ID = "72";
    public static final String CROP_PRICE_TASK_ID = "kanjialive";


    public static final String SECKILL_TASK_ID = "seckill";
}
