/*
 * Handles taps on the push button shown during a preview. While playing is set, it shows a "Please
 * Wait" toast and clears the flag, which lets the next play tap start a clip.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;
import android.widget.Toast;

class PleaseWaitClickListener implements View.OnClickListener
{
    
	final RingtoneListAdapter adapter;

	PleaseWaitClickListener(RingtoneListAdapter adapter) 
	{
	    this.adapter = adapter;
	}

	@Override
    public void onClick(View v) 
    {
		if(adapter.playing) 
        {
        	Toast.makeText(adapter.context, "Please Wait",Toast.LENGTH_LONG).show();
        	adapter.playing = false;
        }
    }

}
