/*
 * Makes a back button on the Myringtonelist screen act like the system back key by calling
 * onBackPressed.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;

class MyringtoneBackClickListener implements View.OnClickListener 
{
    final Myringtonelist activity;

    MyringtoneBackClickListener(Myringtonelist activity)
    {
        this.activity = activity;
    }
	
    @Override
	public void onClick(View v) 
	{
		activity.onBackPressed();
	}

}
