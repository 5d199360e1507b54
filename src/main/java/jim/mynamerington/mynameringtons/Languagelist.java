/*
 * Lists the supported language names, sends item taps to a LanguageItemClickListener built with
 * this activity, shows a banner ad and preloads an interstitial ad. When leaving by back, the
 * interstitial is shown first if it has finished loading.
 */
package jim.mynamerington.mynameringtons;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Languagelist extends Activity {
	ListView languageList;
	ImageButton backButton;
	LanguageAdapter adapter;

	private InterstitialAd interstitialAd;

	/**
	 * The order here sets the row position of each name in the list.
	 */
	String languages[] = { "UK", "JAPAN", "CANADA", "CHIENESE", "FRANCE",
			"GERMANY", "ITALIAN" };

	@Override
	public void onBackPressed() {
		// Ad failures, including an interstitial that was never created, are swallowed, so back
		// navigation always continues to super.
		try {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_languagelist);

		try {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			AdView mAdView = (AdView) findViewById(R.id.adView);
			mAdView.loadAd(adRequest);
		} catch (Exception e) {
		}

		// Each ad step has its own try, so a failure in one does not stop the other or the list
		// setup below.
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ring_full));
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}

		languageList = (ListView) findViewById(R.id.listlanguage);
		backButton = (ImageButton) findViewById(R.id.btnback);

		backButton.setOnClickListener(new LanguageBackClickListener(this));

		adapter = new LanguageAdapter(getApplicationContext(), languages);
		languageList.setAdapter(adapter);
		languageList
				.setOnItemClickListener(new LanguageItemClickListener(this));

	}

}
