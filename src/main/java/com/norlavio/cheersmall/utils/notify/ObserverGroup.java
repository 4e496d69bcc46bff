/*
 * Tracks observer groups by screen type, all in static state shared by every caller. Each create
 * method builds a new ObserverGroup for one ObserverGroupType, stores it in a static slot that the
 * matching getter returns, and passes it to addGroup. addGroup records it in a per-type set whose
 * size is capped, by default at 2. removeGroup frees a slot, and setGroupDefMaxCount changes the
 * cap for later registrations.
 */
package com.norlavio.cheersmall.utils.notify;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Observer group
 */
public final class ObserverGroup {
    /**
     * Set once by the constructor and used as the key into both static maps; there is no setter,
     * so a group never changes type.
     */
    private ObserverGroupType mGroupType;

    /**
     * Optional per-type cap on how many live groups addGroup will track; a type with no entry
     * falls back to 2.
     */
    private static Map<ObserverGroupType, Integer> mGroupDefMaxCount = new HashMap<>();

    /**
     * Live groups per type. ObserverGroup does not override equals or hashCode, so the HashSet
     * compares by identity and two groups of the same type are separate entries.
     */
    private static Map<ObserverGroupType, Set<ObserverGroup>> mGroupMap = new HashMap<>();


    /**
     * Each slot holds the group from the latest create call for its type, whether or not addGroup
     * accepted it, and removeGroup does not clear it.
     */
    private static ObserverGroup mSmalVideoPlayerGroup;
    private static ObserverGroup mHomeActivityGroup;
    private static ObserverGroup mMyCollectionGroup;
    private static ObserverGroup mVideoDetailActivityGroup;
    private static ObserverGroup mLiveActivityGroup;
    private static ObserverGroup mWebViewGroup;
    private static ObserverGroup mCheerTripGroup;
    private static ObserverGroup mVideoListActivityGroup;
    private static ObserverGroup mOrderDetailActivityGroup;
    private static ObserverGroup mRechargeActivityGroup;
    private static ObserverGroup mLivePreGroup;
    private static ObserverGroup mSearchResultGroup;
    private static ObserverGroup mTaskDetailGroup;
    private static ObserverGroup mHerbageCollectionDetailGroup;


    private ObserverGroup(ObserverGroupType groupType) {
        mGroupType = groupType;
    }


    /**
     * Adds the group to its type's set only while the set is below the cap. Otherwise the group
     * stays untracked and only a stack trace is printed, so callers never see an exception.
     */
    private static void addGroup(ObserverGroup group) {
        // Example: with no setGroupDefMaxCount call for HOMEACTIVITYGROUP, defCount is 2, so the
        // first two createHomeActivityGroup calls are added and the third reaches the logging
        // branch.
        int defCount = mGroupDefMaxCount.get(group.getType()) != null ? mGroupDefMaxCount.get(group.getType())
                : 2;
        Set<ObserverGroup> groups = mGroupMap.get(group.getType());
        if (groups == null) {
            // The set is created lazily on a type's first registration, so removeGroup has to
            // allow for a missing entry.
            groups = new HashSet<>(2);
            mGroupMap.put(group.getType(), groups);
        }
        if (groups.size() < defCount) {
            groups.add(group);
            return;
        }

        // The exception is thrown and caught here only to record a stack trace for the over-cap
        // registration; nothing propagates.
        try {
            throw new IllegalArgumentException("repeat register, group = " + group.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like every create method below, this overwrites the static slot before registering, so even
     * a rejected group is what the getter returns.
     */
    public static ObserverGroup createSmallVideoPlayerActivityyGroup() {
        mSmalVideoPlayerGroup = new ObserverGroup(ObserverGroupType.SMALLVIDEOPLAYERACTIVITYGROUP);
        addGroup(mSmalVideoPlayerGroup);
        return mSmalVideoPlayerGroup;
    }

    public static ObserverGroup createHomeActivityGroup() {
        mHomeActivityGroup = new ObserverGroup(ObserverGroupType.HOMEACTIVITYGROUP);
        addGroup(mHomeActivityGroup);
        return mHomeActivityGroup;
    }

    public static ObserverGroup createMyCollectionGroup() {
        mMyCollectionGroup = new ObserverGroup(ObserverGroupType.MYCOLLECTIONGROUP);
        addGroup(mMyCollectionGroup);
        return mMyCollectionGroup;
    }

    public static ObserverGroup createVideoDetiailActivityGroup() {
        mVideoDetailActivityGroup = new ObserverGroup(ObserverGroupType.VIDEO_DETIAL_ACTIVITY_GROUP);
        addGroup(mVideoDetailActivityGroup);
        return mVideoDetailActivityGroup;
    }

    public static ObserverGroup createLiveActivityGroup() {
        mLiveActivityGroup = new ObserverGroup(ObserverGroupType.LIVE_ACTIVITY_GROUP);
        addGroup(mLiveActivityGroup);
        return mLiveActivityGroup;
    }

    public static ObserverGroup createWebViewActivityGroup() {
        mWebViewGroup = new ObserverGroup(ObserverGroupType.WEBVIEW_ACTIVITY_GROUP);
        addGroup(mWebViewGroup);
        return mWebViewGroup;
    }

    public static ObserverGroup createCheerTripActivityGroup() {
        mCheerTripGroup = new ObserverGroup(ObserverGroupType.CHEER_TRIP_GROUP);
        addGroup(mCheerTripGroup);
        return mCheerTripGroup;
    }

    public static ObserverGroup createVideoListActivityGroup() {
        mVideoListActivityGroup = new ObserverGroup(ObserverGroupType.VIDEO_LIST_ACTIVITY_GROUP);
        addGroup(mVideoListActivityGroup);
        return mVideoListActivityGroup;
    }

    public static ObserverGroup createTasDetailActivityGroup() {
        mTaskDetailGroup = new ObserverGroup(ObserverGroupType.TASK_DETAIL_GROUP);
        addGroup(mTaskDetailGroup);
        return mTaskDetailGroup;
    }

    public static ObserverGroup createHerbageCollectionDetailActivityGroup() {
        mHerbageCollectionDetailGroup = new ObserverGroup(ObserverGroupType.HERBAGECOLLECTIONDETAIL_ACTIVITY_GROUP);
        addGroup(mHerbageCollectionDetailGroup);
        return mHerbageCollectionDetailGroup;
    }

    public static ObserverGroup createOrderDetailActivityGroup() {
        mOrderDetailActivityGroup = new ObserverGroup(ObserverGroupType.ORDERDETAILACTIVITY_GROUP);
        addGroup(mOrderDetailActivityGroup);
        return mOrderDetailActivityGroup;
    }

    public static ObserverGroup createRechargeActivityGroup() {
        mRechargeActivityGroup = new ObserverGroup(ObserverGroupType.RECHARGEACTIVITY_GROUP);
        addGroup(mRechargeActivityGroup);
        return mRechargeActivityGroup;
    }

    public static ObserverGroup createLivePreActivityGroup() {
        mLivePreGroup = new ObserverGroup(ObserverGroupType.LIVE_PRE_ACTIVITY_GROUP);
        addGroup(mLivePreGroup);
        return mLivePreGroup;
    }

    public static ObserverGroup createSearchResultActivityGroup() {
        mSearchResultGroup = new ObserverGroup(ObserverGroupType.SEARCHRESULT_GROUP);
        addGroup(mSearchResultGroup);
        return mSearchResultGroup;
    }


    /**
     * Frees a place under the type's cap so that a later create is tracked again. Does nothing if
     * the type was never registered or the instance is not in the set.
     */
    static void removeGroup(ObserverGroup group) {
        Set<ObserverGroup> groups = mGroupMap.get(group.getType());
        if (groups != null) {
            groups.remove(group);
        }
    }

    private ObserverGroupType getType() {
        return mGroupType;
    }

    /**
     * Each getter returns the latest created group for its type, or null if that create method has
     * not run yet.
     */
    public static ObserverGroup getHomeActivityGroup() {
        return mHomeActivityGroup;
    }

    public static ObserverGroup getMyCollectionGroup() {
        return mMyCollectionGroup;
    }

    public static ObserverGroup getVideoDetiailActivityGroup() {
        return mVideoDetailActivityGroup;
    }

    public static ObserverGroup getSmallVideoPlayerGroup() {
        return mSmalVideoPlayerGroup;
    }

    public static ObserverGroup getWebViewActivityGroup() {
        return mWebViewGroup;
    }

    public static ObserverGroup getCheerTripActivityGroup() {
        return mCheerTripGroup;
    }

    public static ObserverGroup getVideoListActivityGroup() {
        return mVideoListActivityGroup;
    }

    public static ObserverGroup getOrderDetailActivityGroup() {
        return mOrderDetailActivityGroup;
    }

    public static ObserverGroup getRechargeActivityGroup() {
        return mRechargeActivityGroup;
    }

    public static ObserverGroup getLivePreActivityGroup() {
        return mLivePreGroup;
    }

    public static ObserverGroup getSearchResultActivityGroup() {
        return mSearchResultGroup;
    }

    public static ObserverGroup getTaskDetailActivityGroup() {
        return mTaskDetailGroup;
    }

    public static ObserverGroup getHerbageCollectionDetailActivityGroup() {
        return mHerbageCollectionDetailGroup;
    }

    /**
     * Only later addGroup calls see the new cap; groups already in a set stay registered even if
     * the count is lowered below their number.
     */
    static void setGroupDefMaxCount(ObserverGroupType groupType, int count) {
        mGroupDefMaxCount.put(groupType, count);
    }
}
