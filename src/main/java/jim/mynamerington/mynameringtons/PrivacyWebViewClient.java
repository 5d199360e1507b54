/*
 * Web view client for the privacy policy screen. It closes the activity's progress dialog when a
 * page finishes loading and shows the error description as a short toast when loading fails.
 */
package jim.mynamerington.mynameringtons;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient
{

	final AnimalPrivacyPolicyActivity activity;
	private final Activity context;
	
    PrivacyWebViewClient(AnimalPrivacyPolicyActivity activity, Activity context)
    {
        this.activity = activity;
        this.context = context;
    }

	@Override
	public void onPageFinished(WebView view, String url)
	{
		// activity.progressDialog must already exist when a page finishes, or this throws
		// NullPointerException.
		activity.progressDialog.dismiss();
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,String description, String failingUrl)
	{
		Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
	}
	
}
