/*
 * Home screen that routes buttons to the ringtone creator, the saved-ringtone list and the
 * language list, plus a popup menu for share, rate, more apps and privacy policy. The popup rows
 * use this same click listener, so one switch serves both the main buttons and the popup rows. The
 * popup cases rely on popupWindow having been created by the more button. The saved list opens
 * only when the app-named folder exists. Store links try the store app first and fall back to a
 * plain view intent.
 */
package jim.mynamerington.mynameringtons;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class Startactivity extends Activity implements View.OnClickListener {
	ImageButton createButton, ringtoneListButton, languageButton, moreButton;
	PopupWindow popupWindow;

	Intent intent;
	String appName;

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// finish runs after super has already handled back, so this screen is closed.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btncreatenew:

			intent = new Intent(getApplicationContext(), Mynameringtone.class);

			startActivity(intent);

			break;
		case R.id.btnringlist:
			// The folder check keeps Myringtonelist from listing a missing folder. For example,
			// with app_name "X" the path checked is the storage root plus "/X/".
			String ringLocation = Environment.getExternalStorageDirectory().getAbsolutePath();
			File ringtoneDir = new File(ringLocation + "/" + appName + "/");

			if (ringtoneDir.exists()) {
				intent = new Intent(getApplicationContext(), Myringtonelist.class);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "No saved Ringtones",
						Toast.LENGTH_LONG).show();
			}

			break;

		case R.id.btnlanguage:

			intent = new Intent(getApplicationContext(), Languagelist.class);
			startActivity(intent);
			break;
		case R.id.imagemore:
			// A new popup is built on each tap, and the row cases dismiss the one most recently
			// created.
			popupWindow = new PopupWindow(
					Startactivity.this);

			// Giving the popup a background drawable lets outside touches and back dismiss it on
			// older platform versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());

			LayoutInflater inflater = getLayoutInflater();
			View popupView = inflater.inflate(R.layout.pop_window, null);
			popupWindow.setContentView(popupView);

			LinearLayout llsettings = (LinearLayout) popupView
					.findViewById(R.id.llSetting);
			LinearLayout llRate = (LinearLayout) popupView
					.findViewById(R.id.llRate);
			LinearLayout llMore = (LinearLayout) popupView
					.findViewById(R.id.llMore);
			LinearLayout llprivacy = (LinearLayout) popupView
					.findViewById(R.id.llprivacy);

			llsettings.setOnClickListener(this);
			llRate.setOnClickListener(this);
			llMore.setOnClickListener(this);
			llprivacy.setOnClickListener(this);

			
			popupWindow.setFocusable(true);
			popupWindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			popupWindow.setOutsideTouchable(true);
			// Anchored below the tapped view, 20 pixels further down.
			popupWindow.showAsDropDown(v, 0, 20);

			break;

		// This row shares a plain-text message: share_message followed directly by the package
		// name, sent through a chooser.
		case R.id.llSetting:
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				String shareBody = getResources().getString(R.string.share_message)
						+ getPackageName();
				intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(intent, "share via"));
			} catch (Exception e) {

			}
			// The popup is dismissed even when sharing failed, because the catch is empty.
			popupWindow.dismiss();
			break;
		case R.id.llRate:

			popupWindow.dismiss();
			openAppStorePage();
			break;
		case R.id.llMore:

			openDeveloperPage();
			popupWindow.dismiss();
			break;

		case R.id.llprivacy:

			startActivity(new Intent(getApplicationContext(),
					AnimalPrivacyPolicyActivity.class));
			popupWindow.dismiss();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startactivity);

		try {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			AdView mAdView = (AdView) findViewById(R.id.adView);
			mAdView.loadAd(adRequest);
		} catch (Exception e) {
		}
		createButton = (ImageButton) findViewById(R.id.btncreatenew);
		ringtoneListButton = (ImageButton) findViewById(R.id.btnringlist);
		languageButton = (ImageButton) findViewById(R.id.btnlanguage);
		moreButton = (ImageButton) findViewById(R.id.imagemore);
		
		
		createButton.setOnClickListener(this);
		ringtoneListButton.setOnClickListener(this);
		languageButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		appName = getResources().getString(R.string.app_name);

	}
	
	/**
	 * Opens the store app's details page for this package. If no activity handles the market URI,
	 * ActivityNotFoundException leads to the web details page instead.
	 */
	public void openAppStorePage() {
		final String appPackageName = getPackageName();
		Uri uri = Uri.parse("market://details?id=" + appPackageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW,
				uri);
		// These flags open the page in a separate task and keep it out of the back stack.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
	}
	
	/**
	 * Any failure, including in the fallback, ends in a toast asking the user to install the store
	 * app.
	 */
	public void openDeveloperPage()
	{
		try
		{
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				// The fallback sends the same URI without the flags.
				startActivity(new Intent(Intent.ACTION_VIEW,
						uri));
			}
		}
		catch(Exception e)
		{
			 Toast.makeText(getApplicationContext(), "Please Install Google Play Store!", Toast.LENGTH_LONG).show();
		}
		
		
	}
}
