/*
 * Android entry activity: it starts the StartApp ad SDK and its splash screen, then hands the game
 * to libGDX, and turns show-ad requests from the game into messages on a handler.
 */
package com.beldavo.birdiepunch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AndroidLauncher extends AndroidApplication implements AdRequester{
	private InterstitialAd interstitialAd;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	 private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Built with the activity, so showAds can be called from any thread and the ad is still shown
	 * on the handler's own thread; SHOW_ADS displays a StartApp ad.
	 */
	protected Handler handler = new Handler() {
			  @Override
			  public void handleMessage(Message msg) {
			   switch (msg.what) {
			   case SHOW_ADS:
			    startAppAd.showAd(); 
			    break;
			   case HIDE_ADS:
			    break;
			   }
			  }
			 };
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.showSplash(this, savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Passes this activity to the game as the AdRequester it calls.
		initialize(new MyGdxGame(this), config);
	}

	public void showAds(boolean show) {
		handler.sendEmptyMessage(show? SHOW_ADS: HIDE_ADS);
	}
}
