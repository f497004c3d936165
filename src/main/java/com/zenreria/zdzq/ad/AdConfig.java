/*
 * Holds app-wide advertising settings as static state: ad unit ids behind getter and setter pairs,
 * on/off flags per ad kind, a schedule mode and a channel check. Nothing here loads or shows ads.
 * Callers read the values, and a setter call replaces a value for every later reader in the
 * process. The values live only in memory, so each process start begins from the initial values
 * below.
 */
package com.zenreria.zdzq.ad;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;

public class AdConfig {

    public static final String AD_LOG_TAG = "广告TAG";

    /**
     * Each id is private and read only through its getter, so callers must use the matching setter
     * to change what ad requests receive.
     */
    private static String AD_APP_ID = "YOUR_AD_APP_ID";
    private static String SplashCodeId = "YOUR_SPLASH_CODE_ID";
    private static String FeedCodeId = "YOUR_FEED_CODE_ID";
    private static String VideoCodeId = "YOUR_VIDEO_CODE_ID";
    private static String DialogCodeId = "YOUR_DIALOG_CODE_ID";
    private static String BannerCodeId = "YOUR_BANNER_CODE_ID";
    private static String BannerCodeId_600x150 = "";

    public static String UmengId = "YOUR_UMENG_APP_KEY";






    public static boolean adDisable = false;                        //false 有广告  true:无广告
    public static boolean isShowSplashAd = true;

    /**
     * Reads the same public field that callers may also write directly; this setter and direct
     * assignment have the same effect.
     */
    public static boolean isIsShowSplashAd() {
        return isShowSplashAd;
    }

    public static void setIsShowSplashAd(boolean isShowSplashAd) {
        AdConfig.isShowSplashAd = isShowSplashAd;
    }

    public static boolean isShowAd = true;                          //是否展示
    public static int iscollect = 1;

    /**
     * Reads the channel string resource through the application context, so App.getContext() must
     * already return a live Context. The literal-first equals returns false for any resource text
     * other than "huawei".
     */
    public static boolean isHuawei(){
        String channel = App.getContext().getString(R.string.channel);
        if("huawei".equals(channel)) {
            return true;
        }else{
            return false;
        }
    }

    public static final int VACATION_WORKING = 0;                   //工作时间
    public static final int VACATION_OFF_WORK = 1;                  //页面都存在  非节假日
    public static final int VACATION_HOLIDAY = 2;                   //节假日
    public static final int VACATION_OFF_WORK_NOSPLASHAD = 3;       //节假日时间 页面所有启动广告关闭
    public static final int VACATION_OFF_WORK_NOPOPAD = 4;          //节假日时间 页面插屏广告关闭
    public static final int VACATION_OFF_WORK_NOBANNERAD = 5;       //节假日时间 页面banner广告关闭
    /**
     * Holds one of the VACATION_ constants above and starts as VACATION_OFF_WORK until some caller
     * assigns another.
     */
    public static int vacation = VACATION_OFF_WORK;




    public static boolean Bannershow = true;  // 横幅广告展示
    public static boolean Feedshow = true;   // 信息流展示
    public static boolean Videoshow = true;  // 视频广告展示
    public static boolean Dialogshow = true;  // 弹窗广告展示


    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String s){
        AD_APP_ID = s;
    }

    public static void setSplashCodeId(String s){
        SplashCodeId = s;
    }

    public static void setVideoCodeId(String s){
        VideoCodeId = s;
    }

    public static void setDialogCodeId(String s){
        DialogCodeId = s;
    }

    public static void setBannerCodeId(String s){
        BannerCodeId = s;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String s) {
        BannerCodeId_600x150 = s;
    }

    public static String getFeedCodeId() {
        return FeedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        FeedCodeId = feedCodeId;
    }


}
