/*
 * Runs a Unity player activity that starts the ad SDK on creation and maps button names to ad
 * calls. Calls from native or Unity code arrive through onJniCall on any thread and are handed to
 * the main-thread handler, which passes the string to callJava. The static ShowRewarVideoAd
 * overloads choose which ad kind to show. Outgoing activity starts are filtered so that one fixed
 * link is dropped.
 */
package com.oo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;

import com.oo.sdk.BusinessAd;
import com.unity3d.player.UnityPlayerActivity;

public class YdActivity extends UnityPlayerActivity {

    static final int HANDLER_MSG_CALLJAVA = 1000;

    /**
     * Bound to the main looper, so callJava always runs on the UI thread, whatever thread sent the
     * message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                callJava((String) msg.obj);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Must be requested before super.onCreate sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题栏
        super.onCreate(bundle);
        
        // 初始化sdk
        BusinessAd.getInstance().init(this);
    }

    /**
     * Safe to call from a background thread: it only queues a message, and the string is handled
     * later on the main thread.
     */
    public void onJniCall(String str) {
        Message message = new Message();
        message.what = HANDLER_MSG_CALLJAVA;
        message.obj = str;
        handler.sendMessage(message);
    }

    private void callJava(String param) {
        // "OnTick" is left out of the log, keeping repeated tick calls from filling it.
        if(!param.equals("OnTick"))
            Log.i("ydgame", "callJava: " + param);

        if (param.equals("ShowBanner")) {
        } else if (param.equals("ShowRewarVideoAd")) {
        } else if (param.equals("ShowInsert")) {
        } else if (param.equals("ShowFullScreen")) {
        } else if (param.equals("ShowMistakeRewardAd")) {
        }
    }

    // 通用激励广告
    public static void ShowRewarVideoAd() {
        Log.d("ydgame", "show reward");
        BusinessAd.getInstance().showReward(null);
    }

    // 特殊的激励广告
    public static void ShowRewarVideoAd(String btnName) {
        Log.d("ydgame", "视频点:" + btnName);
        // Switch on a String throws NullPointerException for a null btnName; unknown names fall to
        // default and show no ad.
        switch (btnName) {
            case "Close":
                BusinessAd.getInstance().showInsert(null);
                break;
            case "Menu":
            case "Death":
                BusinessAd.getInstance().showFullVideo(null);
                break;
            case "Skills":
            case "Restart":
            case "Map":
            case "Stats":
            case "Options":
            case "Main Menu":
                BusinessAd.getInstance().showMistakeRewardAd();
                break;
            default:
                break;
        }
    }
	
	@Override
	public void startActivity(Intent intent, Bundle options) {
		Log.d("ydgame", "start activity");
		
		// Intents without data, for example ones naming a component, skip the check and start
		// normally.
		Uri uri = intent.getData();
		if(uri!=null)
		{
			Log.d("ydgame", uri.toString());
			// 拦截此链接，不打开
			if(uri.toString().equals("https://www.youtube.com/user/sample-channel"))
			{
				return;
			}
		}
		
		// Reached for every intent except the one matched link above.
		super.startActivity(intent, options); 
	}

	public native void registerCallBack(Object obj);

	public native String registerUnityHook();
}
