package com.norlavio.net.config;

/**
 * All fields are mutable statics shared process-wide, so an assignment affects every later reader.
 */
public class ApiConfig {
    public static boolean debug;
    public static boolean testMode;
    /**
     * scheme://host[:port] that every request is sent to in place of the host its URL names, from
     * the System property cheersmall.api.host; null or empty keeps the URLs' own hosts.
     */
    public static String apiHost = System.getProperty("cheersmall.api.host");
    /**
     * Endpoint names are non-final and can be reassigned at runtime.
     */
    public static String userInfoApi = "userInfo";
    public static String userCouponsCountApi = "userCouponsCount";
    public static String pointsDetailApi = "getPointsDetail";
    public static String taskAdApi = "taskAd";
    public static String usersOfInterestApi = "usersOfInterest";
    public static String fansOfUserApi = "fansOfUser";
    public static String noInterestedApi = "noInterested";
    public static String lifeVideoDataApi = "getLifeVideoData";
    public static String smallVideoListApi = "getSmallVideoList";
    public static String smallVideoListNewApi = "getSmallVideoListNew";
    public static String getNoInterestedApi = "getNoInterested";
}
