/*
 * Handles No in the overwrite prompt. It takes no action, so the existing file and the screen are
 * left as they are.
 */
package jim.mynamerington.mynameringtons;

import android.content.DialogInterface;

class OverwriteNoListener implements DialogInterface.OnClickListener
{

    final SaveRingtoneTask task;

    OverwriteNoListener(SaveRingtoneTask task)
    {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which)
    {
	}

}
