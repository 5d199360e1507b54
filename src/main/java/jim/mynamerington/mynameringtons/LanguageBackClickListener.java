/*
 * Makes a back button on the Languagelist screen behave like the system back key by calling the
 * activity's onBackPressed.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;

class LanguageBackClickListener implements View.OnClickListener
{
    final Languagelist activity;

    LanguageBackClickListener(Languagelist activity)
    {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();
	}

}
