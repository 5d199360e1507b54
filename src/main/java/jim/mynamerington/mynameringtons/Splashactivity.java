/*
 * Shows a splash layout and preloads an interstitial ad. After a delay it runs a
 * LaunchMainRunnable built with this activity.
 */
package jim.mynamerington.mynameringtons;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splashactivity extends Activity {

	Handler handler;
	Runnable launchRunnable;

	InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {

		try {
			// Removing the pending runnable means leaving early skips the delayed launch; the
			// catch covers a handler that was never created.
			handler.removeCallbacks(launchRunnable);
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashactivity);

		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ring_full));
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}

		handler = new Handler();
		launchRunnable = new LaunchMainRunnable(this);

		// The delay is 5000 milliseconds, so the launch runs five seconds after creation.
		handler.postDelayed(launchRunnable, 5000);

	}

}
