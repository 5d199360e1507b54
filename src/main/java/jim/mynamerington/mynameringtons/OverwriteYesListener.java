/*
 * Handles Yes in the overwrite prompt. It deletes the existing ringtone file, queues speech
 * synthesis of the saved text to that same path, and then closes the owning screen.
 */
package jim.mynamerington.mynameringtons;

import android.content.DialogInterface;

class OverwriteYesListener implements DialogInterface.OnClickListener
{
    final SaveRingtoneTask task;

    OverwriteYesListener(SaveRingtoneTask task)
    {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which)
    {
		task.owner.ringtoneFile.delete();
		task.owner.tts.synthesizeToFile(task.owner.savedText, task.owner.ttsParams, task.owner.ringtoneName);
		task.owner.finish();
	}

}
