/*
 * Answers questions about a live quiz from two stores: counters and strings in AppFlagStore (card
 * allowances, card use counts, error count, answer times) and the LiveInfoBean held in CacheHelper
 * under LIVE_INFO_CACHE. The boolean checks compare use counts with allowances to choose what the
 * UI shows, and the lookups find products, sub-courses and questions by id. sendServer is the
 * reporting path: it either sends a time value through sendCorrent or works out an error count in
 * NoGuanzhanLogicSendError and sends it through sendError. Both senders share the static
 * sendServerErrorCount and resend on failure until it passes 3.
 */
package com.norlavio.cheersmall.utils;

import android.text.TextUtils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.bean.ModifyLiveQuestionAnswerBean;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.util.List;

public class LiveUtils {
    /**
     * Returns true at once when the LIVE_GUANZAN flag is set. Otherwise it returns true only if
     * the cached card count is above zero, the all-card use count exceeds its allowance and the
     * sub-card use count exceeds its allowance. For example, allowance 2 with 3 used and sub
     * allowance 1 with 2 used gives true.
     */
    public static boolean isGuanZhan(){
        boolean isguanzhan=AppFlagStore.getInstance().getBoolean(Constant.LIVE_GUANZAN, false);
        AppFlagStore.getInstance().getInt(Constant.LIVE_QUESTION_ERROR_NUM, 0);
        int allResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION, 0);
        int subResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION, 0);
        int number1=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION_USE_NUMBER, 0);
        int number2=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION_USE_NUMBER, 0);
        // This cached bean is dereferenced whenever the flag is false, so the cache must already
        // be filled before this is called.
        LiveInfoBean liveInfoBean=(LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
        if (isguanzhan){
            return true;
        }
        boolean isHaveSubCard;
        // An empty card count counts as having no card. A non-empty value is parsed with
        // Integer.parseInt.
        if (!TextUtils.isEmpty(liveInfoBean.getData().getCardCount())) {
            isHaveSubCard=(Integer.parseInt(liveInfoBean.getData().getCardCount()) > 0);//是否可以补答卡
        }else {
            isHaveSubCard=false;
        }
        if (!isHaveSubCard){
            return false;
        }else {
            if (number1>allResurrection){//补答卡次数已用完
                return number2<=subResurrection ? false : true;
            }else {
                return false;
            }

        }
    }
    /**
     * True only when one more card fits both allowances. Allowances 3 and 2 with uses 2 and 1 give
     * true, while uses 2 and 2 give false.
     */
    public static boolean checksubCard(){
        boolean isCpuFANDJIAUSE=false;//是否综合使用补答卡
        int allResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION, 0);
        int subResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION, 0);
        int number1=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION_USE_NUMBER, 0);
        int number2=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION_USE_NUMBER, 0);
        if ((number1+1<=allResurrection)&&(number2+1<=subResurrection)){
            isCpuFANDJIAUSE=true;
        }
        return isCpuFANDJIAUSE;
    }
    /**
     * 拿到直播的商品list
     */
    public static List<LiveInfoBean.Data.ProductBean> getLiveProductInfo(){
        // Returns null when nothing is cached under LIVE_INFO_CACHE.
        LiveInfoBean liveInfoBean = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
        if (liveInfoBean!=null) {
            List<LiveInfoBean.Data.ProductBean> list= liveInfoBean.getData().getProductList();
             return list;
        }else{
            return null;
        }

    }
    /**
     * 根据子课id拿到商品
     */
    public static LiveInfoBean.Data.ProductBean getCurrentProductInfoBySubId(int subid){
        List<LiveInfoBean.Data.ProductBean> list=getLiveProductInfo();
        if (list!=null) {
            // The lookup is handed to BinarySearchUtils with the sub-course id as the key.
            LiveInfoBean.Data.ProductBean productBean = BinarySearchUtils.binarySearchProductBean(list, subid);
            return productBean;
        }else{
            return null;
        }
    }

    /**
     * 根据子课id拿到整个子课
     */
    public static LiveInfoBean.Data.SubBean getCurrentQuestionBySubId(int subid){
        LiveInfoBean liveInfoBean = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
        LiveInfoBean.Data.SubBean subBean;
        // Scans linearly and returns the first sub-course whose cmsLiveSubId matches. It returns
        // null when nothing is cached, the list is null or no id matches.
        if ((liveInfoBean!=null)&&(liveInfoBean.getData().getSubList() != null)) {
            for (int i = 0; i < liveInfoBean.getData().getSubList().size(); i++) {
                subBean = liveInfoBean.getData().getSubList().get(i);
                if (subBean.getCmsLiveSubId() == subid) {
                    return subBean;
                }
            }
        }
        return null;
    }

    /**
     * 根据子课id和问题id拿到问题
     */
    public static LiveInfoBean.Data.SubBean.QuestionBean getCurrentQuestionBySubIdAndQuestionId(int subid,int qesid){
        LiveInfoBean.Data.SubBean subBean=getCurrentQuestionBySubId(subid);
        if (subBean!=null) {
            // Returns the first question whose cmsLiveQuestionId matches, or null when the
            // sub-course is absent or no id matches.
            for (int i = 0; i < subBean.getQuestionList().size(); i++) {
                LiveInfoBean.Data.SubBean.QuestionBean questionBean = subBean.getQuestionList().get(i);
                if (questionBean.getCmsLiveQuestionId() == qesid) {
                    return questionBean;
                }
            }
        }
        return null;
    }



    /**
     * 是否显示不合资格优惠券
     */
    public static boolean isShowNo_qualification_coupon(){
        int allResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION, 0);
        int subResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION, 0);
        int number1=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION_USE_NUMBER, 0);
        int number2=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION_USE_NUMBER, 0);
        int number3=AppFlagStore.getInstance().getInt(Constant.LIVE_QUESTION_ERROR_NUM, 0);
        LiveInfoBean liveInfoBean=(LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
        // Missing keys read as 0, so 0 >= 0 already makes this true. The third case needs errors,
        // no sub-card use and a card count of exactly 0. Short-circuiting parses the card count
        // only when it is non-empty.
        return  number1 >= allResurrection
                ||number2 >= subResurrection
                ||(
                number3>0
                        &&number2==0
                        &&!TextUtils.isEmpty(liveInfoBean.getData().getCardCount())
                        &&Integer.parseInt(liveInfoBean.getData().getCardCount())==0);
    }

    /**
     * 是否显示使用补答卡
     */
    public static boolean isShowUseResurrection(){
        int allResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION, 0);
        int subResurrection=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION, 0);
        int number1=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION_USE_NUMBER, 0);
        int number2=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION_USE_NUMBER, 0);
        AppFlagStore.getInstance().getInt(Constant.LIVE_QUESTION_ERROR_NUM, 0);
        LiveInfoBean liveInfoBean=(LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
        // The card count is parsed only when non-empty. Both use counts must stay strictly below
        // their allowances, so with allowances 2 and 1, uses 1 and 0 give true.
        return  !TextUtils.isEmpty(liveInfoBean.getData().getCardCount())
                        &&Integer.parseInt(liveInfoBean.getData().getCardCount())>0
                        &&number1 < allResurrection
                        &&number2 < subResurrection;
    }
    /**
     * Failure counter shared by sendError and sendCorrent. A success or giving up resets it to 0.
     */
    static int sendServerErrorCount;
    /**
     * totalCount is the number of questions in the sub-course. LIVE_QUESTION_TIME_LENGTH holds
     * comma-separated integer times, one for each question whose answer was chosen. Each card use
     * counts as a time of 50000 when a time value is sent.
     */
    public static void sendServer(int totalCount){

        int live_all_xitong_count=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION, 0);
        int live_sub_xitong_count=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION, 0);
        int live_all_use=AppFlagStore.getInstance().getInt(Constant.LIVE_ALL_RESURRECTION_USE_NUMBER, 0);
        int live_sub_use=AppFlagStore.getInstance().getInt(Constant.LIVE_SUB_RESURRECTION_USE_NUMBER, 0);
        int sub_error_num=AppFlagStore.getInstance().getInt(Constant.LIVE_QUESTION_ERROR_NUM, 0);
        String time=AppFlagStore.getInstance().getString(Constant.LIVE_QUESTION_TIME_LENGTH);
        System.out.println("---sendServer--live_all_xitong_count"+live_all_xitong_count
                +"-----live_sub_xitong_count"+live_sub_xitong_count
                +"-----live_all_use"+live_all_use+"----live_sub_use"+live_sub_use
                +"----sub_error_num"+sub_error_num+"---time"+time);
        String live_id=AppFlagStore.getInstance().getString(Constant.LIVE_ID);
        int sub_id=AppFlagStore.getInstance().getInt(Constant.LIVE_SUID, 0);
        // With no recorded times, the round is sent as correct only when every question was
        // covered by a sub card. For example, 4 cards for 4 questions sends 200000.
        if (TextUtils.isEmpty(time)){//没选过一个问题，没时间差
            if (live_sub_use==totalCount){//每道题都用了补答卡
                sendCorrent(live_id,live_sub_use*50000,""+sub_id);
            }else {
                NoGuanzhanLogicSendError(live_id,null,sub_error_num,""+sub_id,totalCount,live_sub_use);
            }
        }else {//选过问题，有时间差
            // Times are summed and integer-divided. For example, "3000,5000" gives 8000 / 2 =
            // 4000.
            String[] times=time.split(",");
            int sums=0;
            for (int i=0;i<times.length;i++){
                sums+=Integer.parseInt(times[i]);
            }
            int countAverage=sums/times.length;//平均答题时间
            // Every question either has a time or was covered by a card. For example, totalCount 5
            // with 3 times and 2 cards sends average + 100000.
            if (times.length+live_sub_use==totalCount){
                if (times.length==totalCount){
                    sendCorrent(live_id,countAverage,""+sub_id);
                }else {
                    sendCorrent(live_id,countAverage+50000*live_sub_use,""+sub_id);
                }
            }else {
                if (live_sub_use==totalCount){
                    sendCorrent(live_id,live_sub_use*50000,""+sub_id);
                }else{
                    NoGuanzhanLogicSendError(live_id,times,sub_error_num,""+sub_id,totalCount,live_sub_use);
                }
            }
        }
    }

    /**
     * Sends the error count. Each failure adds 1 to the shared counter and resends the same values
     * while it is 3 or less, so a run of failures makes four attempts before the counter resets.
     */
    private static void sendError(final String live_id,final String sub_error_num
            ,final String subid){
        System.out.println("------sendError-----sub_error_num"+ sub_error_num);
        ParamsApi.modifyLiveQuestionErrorAnswerBean(live_id,
                sub_error_num,
                subid)
                .execute(new ResponseCallback<ModifyLiveQuestionAnswerBean>() {
                    @Override
                    public void onRequestFailure(String msg, String code) {
                        sendServerErrorCount++;
                        if(sendServerErrorCount<=3){
                            sendError(live_id,sub_error_num,subid);
                        }else {
                            sendServerErrorCount=0;
                        }

                    }

                    @Override
                    public void onRequestSuccess(ModifyLiveQuestionAnswerBean object, String msg) {
                        sendServerErrorCount=0;
                    }
                });
    }
    private static void sendCorrent(final String live_id,final int countAverage
            ,final String subid){
        // The value is stored locally as LIVE_QUESTION_TIME_AVERAGE before the request, so it is
        // kept even if every attempt fails.
        AppFlagStore.getInstance().putInt(Constant.LIVE_QUESTION_TIME_AVERAGE, countAverage);
        System.out.println("------sendError-----countAverage"+ countAverage);
        ParamsApi.modifyLiveQuestionAnswerBean(live_id,
                countAverage+"",
                subid)
                .execute(new ResponseCallback<ModifyLiveQuestionAnswerBean>() {
                    @Override
                    public void onRequestFailure(String msg, String code) {
                        // Uses the same shared counter and limit of 3 as sendError, so failures
                        // from either sender add to the same count.
                        sendServerErrorCount++;
                        if(sendServerErrorCount<=3){
                            sendCorrent(live_id,countAverage,subid);
                        }else {
                            sendServerErrorCount=0;
                        }
                    }

                    @Override
                    public void onRequestSuccess(ModifyLiveQuestionAnswerBean object, String msg) {
                        sendServerErrorCount=0;
                    }
                });
    }

    /**
     * 非观战逻辑传递错误数目
     *
     * @param live_id 直播id
     * @param time 时间
     * @param sub_error_num 错误数目
     * @param subid 子课程id
     * @param totalCount 所有题目数目
     * @param live_sub_use 本场直播使用的库内补答卡
     */
    private static void NoGuanzhanLogicSendError(String live_id,String[] time,int sub_error_num
            ,String subid,int totalCount,int live_sub_use){
        //判断已答题数=回答错误数+回答正确数=本课总题数
        int questionAnswerNumber = AppFlagStore.getInstance().getInt(Constant.LIVE_ANSWER_NUMBER, 0);//用户答题数量
        // If not every question was answered, the error count is the unanswered count. For
        // example, totalCount 5 with 3 answered sends 2.
        if (questionAnswerNumber==totalCount) {
            if (time != null) {//选过答案
                // With no cards used, questions without a recorded time count as errors. For
                // example, 5 questions with 4 times sends 1.
                if(live_sub_use==0&&time.length>0){//没用补答卡
                    sendError(live_id, totalCount - time.length + "", subid);
                }else if(live_sub_use!=0){
                  if(time==null){
                      sendError(live_id, totalCount - live_sub_use + "", subid);
                  }else {//把所有答错的题目通过加补答卡跟判断对错加起来
                          // Cards and timed answers are both subtracted. For example, 5 questions
                          // with 1 card and 3 times sends 1.
                          sendError(live_id, totalCount - live_sub_use - time.length + "", subid);
                  }


                }
            }else {
                // With no recorded times, every question not covered by a card counts as an error.
                sendError(live_id, totalCount - live_sub_use + "", subid);
            }
        }else {
            sendError(live_id, totalCount -  questionAnswerNumber+ "", subid);
        }
    }
}
