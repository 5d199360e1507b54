/*
 * Builds and saves a spoken-name ringtone for Mynameringtone. onPreExecute shows a progress
 * dialog. The background step joins "prefix name postfix" and works out the target <external
 * storage>/<appName>/<name>.mp3, storing both on the owner and in AppState. onPostExecute closes
 * the dialog and shows an interstitial ad if one is loaded. It then asks before overwriting an
 * existing file, or otherwise queues synthesis on owner.tts and finishes the owner.
 */
package jim.mynamerington.mynameringtons;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

class SaveRingtoneTask extends AsyncTask<Void, Void, Void>
{
	final Mynameringtone owner;
	/**
	 * Set when the task starts. Nothing here clears it.
	 */
	boolean inProgress;
    
    SaveRingtoneTask(Mynameringtone owner)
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
		return createRingtone(params);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		showResult(result);
	}

	protected Void createRingtone(Void... params)
    {
    	try
    	{
        // Execution on background thread
	        String name = owner.nameInput.getText().toString();
	        String prefix = owner.prefixText.getText().toString();
	        String postfix = owner.postfixText.getText().toString();
	        // With prefix "Hello", name "Ann" and postfix "calling" the text is "Hello Ann
	        // calling". Empty fields still leave their spaces.
	        AppState.lastUtterance = prefix + " " + name + " " + postfix ;
	        
	        owner.savedText = AppState.lastUtterance;
	        owner.ttsParams = new HashMap<String, String>();
	        
	        // The utterance id is the spoken text itself.
	        owner.ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, owner.savedText);
	        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	        File dir = new File(rootPath + "/" + owner.appName + "/");
	        // mkdirs also creates missing parent folders. Its result is not checked.
	        dir.mkdirs();
	        String fileName = owner.nameInput.getText().toString() + ".mp3";
	        owner.ringtonePath=dir.getAbsolutePath() + "/" + fileName;
	        // ringtoneName holds the full path, which synthesizeToFile later uses as the output
	        // file.
	        owner.ringtoneName=owner.ringtonePath;
	        owner.ringtoneFile = new File(owner.ringtonePath);
	        AppState.lastPath=owner.ringtonePath;
	        Log.e("ringtone",AppState.lastPath);
    	}
    	catch(Exception e){}
	    
		return null;
    }
    
    @SuppressLint("NewApi")
	protected void showResult(Void result)
    {
		super.onPostExecute(result);
		progressDialog.dismiss();
		    
    	try
    	{
	    	// Any exception from the ad is swallowed, so it cannot stop the save that follows.
	    	if (owner.interstitialAd.isLoaded()) 
    		{
	    		owner.interstitialAd.show();
    		}
    	}
    	catch(Exception e){}
    	
    	// The check runs before synthesis, so it only finds a file left by an earlier save with
    	// the same name.
    	if(new File(owner.ringtoneName).exists())
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(owner,AlertDialog.THEME_HOLO_LIGHT);
			builder.setMessage("Are you want to Overwrite This File?");
				
			builder.setPositiveButton("yes", new OverwriteYesListener(this));
					
			builder.setNegativeButton("No", new OverwriteNoListener(this));
			
			AlertDialog alert = builder.create();
			alert.show();
		}
    	else
    	{
    		owner.tts.synthesizeToFile(owner.savedText, owner.ttsParams, owner.ringtoneName);
			owner.finish();
    	}
    }

}
