/*
 * Makes a spoken clip for sharing. A progress dialog shows first. The background step joins
 * "prefix name postfix", queues synthesis to <external storage>/shareMyringtone/Myringtone.mp3 and
 * then waits. onPostExecute closes the dialog and opens a share chooser for that file. Every run
 * writes to the same fixed path.
 */
package jim.mynamerington.mynameringtons;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;

class ShareRingtoneTask extends AsyncTask<Void, Void, Void>
{

	final Mynameringtone owner;
	boolean inProgress;
    
    ShareRingtoneTask(Mynameringtone owner)
    {
        this.owner = owner;
    }

    ProgressDialog progressDialog;
	
	@Override
    protected void onPreExecute()
    {
		super.onPreExecute();
		inProgress=true;
		progressDialog = new ProgressDialog(owner, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setTitle("Creating RingTone");
		progressDialog.setMessage("Please Wait....");
		progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		return shareRingtone(params);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		onShareFinished(result);
	}
	
	protected Void shareRingtone(Void... params)
    {
		try 
		{
			String name = owner.nameInput.getText().toString();
			String prefix = owner.prefixText.getText().toString();
			String postfix = owner.postfixText.getText().toString();
			
			// For prefix "Hi", name "Sam" and postfix "phone" this gives "Hi Sam phone", the same
			// text the save task builds.
			AppState.lastUtterance = prefix + " " + name + " "+ postfix;
			owner.savedText = AppState.lastUtterance;
			
			try 
			{
				// Unlike the save task, these parameters stay local and are not kept on the owner.
				HashMap<String, String> ttsParams = new HashMap<String, String>();
				ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,owner.savedText);
				String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				File dir = new File(rootPath + "/" + "shareMyringtone");
				dir.mkdirs();
				String fileName = "Myringtone.mp3";
				// Stored on the owner because onShareFinished reads it back on the UI thread.
				owner.outputPath=dir.getAbsolutePath() + "/" + fileName;
				owner.tts.synthesizeToFile(owner.savedText, ttsParams,owner.outputPath);

			} 
			catch (Exception e)
			{
				// Any exception in this block shows the name prompt, whatever caused it, on the UI
				// thread.
				owner.runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(owner.getApplicationContext(),"Please Enter Your Name!", Toast.LENGTH_LONG).show();
					}
				});
			}
			// Waits five seconds after queueing the synthesis, so that the file is written before
			// the chooser offers it. An interrupt only cuts the wait short.
			Thread.sleep(5000);

		} 
		catch (InterruptedException e) 
		{
			
		}
		return null;
    }
    
    protected void onShareFinished(Void result)
    {
		super.onPostExecute(result);
		progressDialog.dismiss();
    	// If outputPath was never set, the File constructor throws NullPointerException here.
    	Uri uri = Uri.fromFile(new File(owner.outputPath));
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("audio/mp3");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		owner.startActivity(Intent.createChooser(intent, "Share Sound File"));
    }

}
