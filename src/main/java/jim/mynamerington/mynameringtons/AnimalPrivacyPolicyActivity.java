/*
 * Shows a privacy policy page in a full-screen WebView that keeps the screen on. It loads the
 * remote page when a network is available and a bundled asset copy otherwise. JavaScript is
 * enabled, and page events go to a PrivacyWebViewClient built with this activity. A progress
 * dialog is shown before either load.
 */
package jim.mynamerington.mynameringtons;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class AnimalPrivacyPolicyActivity extends Activity {
	WebView webView;
	ImageView backButton;
	ProgressDialog progressDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_privacy_policy_animal);

		progressDialog = new ProgressDialog(this,
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		// The user cannot dismiss the dialog by pressing back or tapping outside it, so only code
		// can close it.
		progressDialog.setCancelable(false);

		backButton = (ImageView) findViewById(R.id.fback);
		webView = (WebView) findViewById(R.id.webView1);

		backButton.setOnClickListener(new PrivacyBackClickListener(this)
		);

		// enable java script
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebViewClient(new PrivacyWebViewClient(this, this)
		);

		// load page
		if (ConnectivityChecker.getInstance(
				getApplicationContext()).isOnline(getApplicationContext())) {
			progressDialog.show();
			webView.loadUrl("http://ringtone-apps.example/privacy_policy.html");
		} else {
			// Offline still shows a page: the bundled asset file, plus a toast asking the user to
			// connect.
			progressDialog.show();
			webView.loadUrl("file:///android_asset/Privacypolicy.html");
			Toast.makeText(getApplicationContext(),
					"Please connect to internet! ", Toast.LENGTH_LONG).show();
		}
	}

}
