/*
 * Makes a back button on the privacy policy screen act like the system back key by calling the
 * activity's onBackPressed.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;

class PrivacyBackClickListener implements View.OnClickListener
{
    final AnimalPrivacyPolicyActivity activity;

    PrivacyBackClickListener(AnimalPrivacyPolicyActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();
	}

}
