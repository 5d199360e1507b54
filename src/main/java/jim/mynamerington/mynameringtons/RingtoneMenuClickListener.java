/*
 * Acts on the option picked from a ringtone's options list by comparing
 * activity.optionLabels[which] with fixed labels: Share, Delete, Rename, Set As RingTone and Set
 * Contact To Ringtone. Each branch finds the file through activity.ringtones at the position
 * captured when the menu was built, under <external storage>/<activity.appFolder>/. Share and the
 * default-ringtone branch act at once. Delete and Rename open further dialogs whose listeners do
 * the work. The contact branch starts a picker and keeps the file name on the activity.
 */
package jim.mynamerington.mynameringtons;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RingtoneMenuClickListener implements AdapterView.OnItemClickListener
{
    final Myringtonelist activity;
	private final int position;

    RingtoneMenuClickListener(Myringtonelist activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int which,long id)
	{
	    // Labels are matched by exact text, so a label spelled differently falls through every
	    // branch and nothing happens.
	    if(activity.optionLabels[which].equals("Share"))
		{	
			String fileName = (String) activity.ringtones.get(position);
			String path=Environment.getExternalStorageDirectory()+"/"+activity.appFolder+"/"+fileName;
			Log.e("path2",path);
			// A file URI built from the absolute path is passed as the stream to share.
			Uri uri = Uri.fromFile(new File(path));
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("audio/mp3");
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			activity.startActivity(Intent.createChooser(intent, "Share Sound File"));
			activity.optionsDialog.dismiss();
		}
		
	    if(activity.optionLabels[which].equals("Delete"))
		{
	    	// Unlike the other branches, Delete leaves the options dialog open beneath its
	    	// confirmation.
	    	AlertDialog.Builder builder = new AlertDialog.Builder(activity,AlertDialog.THEME_HOLO_LIGHT);
			builder.setMessage("Are you sure to delete This File?");
			// The confirmation's Yes listener receives the position of the file to delete.
			builder.setPositiveButton("yes", new DeleteFileListener(this, position));
			builder.setNegativeButton("No", new DeleteCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			
		}
			
		if(activity.optionLabels[which].equals("Rename"))
		{
		    activity.optionsDialog.dismiss();
		    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View renamelayout = inflater.inflate(R.layout.dilogrename, null);
		    
		    activity.renameInput=(EditText)renamelayout.findViewById(R.id.editText1);
			Button btnok=(Button)renamelayout.findViewById(R.id.button1);
			Button btncancel=(Button)renamelayout.findViewById(R.id.btncancel);
			// Prefills the input with the current file name so the user edits it.
			activity.renameInput.setText((CharSequence)activity.ringtones.get(position));
			btnok.setOnClickListener(new RenameClickListener(this, position));
			btncancel.setOnClickListener(new RenameCancelListener(this));
			activity.adapter.notifyDataSetChanged();
			// renameDialog is reused, and its content is replaced each time Rename is chosen.
			activity.renameDialog.setContentView(renamelayout);
			activity.renameDialog.show(); 
		}
			
		if(activity.optionLabels[which].equals("Set As RingTone"))
		{
		    String fileName = (String) activity.ringtones.get(position);
		    String path=Environment.getExternalStorageDirectory()+"/"+activity.appFolder+"/"+fileName;
		    File file = new File(path);
		    try
		    {
		        ContentValues values = new ContentValues();
				
		        // These values register the file's absolute path as a ringtone, and not as a
		        // notification, alarm or music.
		        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
				values.put(MediaStore.MediaColumns.TITLE, "NameToneClip");
				values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
				values.put(MediaStore.Audio.Media.ARTIST, "tonemaker ");
				values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
				values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
				values.put(MediaStore.Audio.Media.IS_ALARM, false);
				values.put(MediaStore.Audio.Media.IS_MUSIC, false);

				// getContentUriForPath chooses the internal or external audio table from the path.
				Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		        Uri newUri = activity.getApplicationContext().getContentResolver().insert(uri, values);

				// Changing the system default ringtone needs the WRITE_SETTINGS permission. When
				// it is refused, the exception lands in the catch below.
				RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(), RingtoneManager.TYPE_RINGTONE,newUri);
			
				Toast.makeText(activity.getApplicationContext(),"Successfuly set as ringtone" + fileName, Toast.LENGTH_LONG).show();
				activity.optionsDialog.dismiss();
		    }
		    catch (Exception e)
		    {
		    	// Any failure in this branch shows a short fixed toast and leaves the options
		    	// dialog open.
		    	Toast.makeText(activity.getApplicationContext(),"sf", Toast.LENGTH_LONG).show();
		    }

		}
			
		if(activity.optionLabels[which].equals("Set Contact To Ringtone"))
		{
		    Intent i= new Intent(Intent.ACTION_GET_CONTENT);
		    // Phone.CONTENT_ITEM_TYPE asks the picker for a phone-number entry. Request code 1
		    // identifies its result.
		    i.setType(Phone.CONTENT_ITEM_TYPE);
		    activity.startActivityForResult(i, 1);
		    // The picker's result comes back only after this handler returns, so the file name is
		    // in place by then even though it is stored after the launch.
		    activity.fileName = (String) activity.ringtones.get(position);
		    activity.optionsDialog.dismiss();
		}
	}

}
