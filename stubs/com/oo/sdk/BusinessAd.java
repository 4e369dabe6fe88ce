// Stand-in for the ad SDK, which no registry serves and which is not rebuilt here: it shows no ads
// and only logs which ad the game asked for.
package com.oo.sdk;

import android.app.Activity;
import android.util.Log;

public class BusinessAd {

    static final String TAG = "BusinessAd";

    private static final BusinessAd instance = new BusinessAd();

    public static BusinessAd getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        Log.i(TAG, "init: " + activity.getClass().getName());
    }

    public void showReward(Object callback) {
        Log.i(TAG, "showReward");
    }

    public void showInsert(Object callback) {
        Log.i(TAG, "showInsert");
    }

    public void showFullVideo(Object callback) {
        Log.i(TAG, "showFullVideo");
    }

    public void showMistakeRewardAd() {
        Log.i(TAG, "showMistakeRewardAd");
    }
}
