/*
 * Lists the files in the app-named folder on external storage and offers actions for each one
 * through an options dialog. showOptions passes the tapped position to a
 * RingtoneMenuClickListener, and that position indexes the ringtones list built in onCreate. A
 * contact pick returns through onActivityResult with request code 1. The file named by fileName,
 * which must be set before the pick, then becomes that contact's custom ringtone. The static
 * instance field points to the most recently created activity.
 */
package jim.mynamerington.mynameringtons;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Myringtonelist extends Activity {

	ListView ringtoneList, optionsList;
	public static Myringtonelist instance = null;
	RingtoneListAdapter adapter;

	LongClickItemAdapter optionsAdapter;

	ImageButton backButton;
	/**
	 * The label order sets each option's row position in the options dialog and is also passed to
	 * the list adapter.
	 */
	String optionLabels[] = { "Share", "Rename", "Delete", "Set As RingTone",
			"Set Contact To Ringtone" };
	Dialog optionsDialog = null, renameDialog = null;
	TextView optionsTitle;
	EditText renameInput;
	List ringtones;
	String fileName, appFolder;

	private File ringtoneDir;

	private InterstitialAd interstitialAd;

	/**
	 * position must be a valid index into ringtones, or get throws. The dialog exists only after
	 * onCreate.
	 */
	public void showOptions(int position) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View chooseOptions = inflater.inflate(R.layout.diloglongclick, null);
		optionsList = (ListView) chooseOptions.findViewById(R.id.listView1);
		optionsTitle = (TextView) chooseOptions.findViewById(R.id.textView1);
		optionsTitle.setText((CharSequence) ringtones.get(position));
		optionsAdapter = new LongClickItemAdapter(getApplicationContext(),
				optionLabels);
		optionsList.setAdapter(optionsAdapter);
		optionsList
				.setOnItemClickListener(new RingtoneMenuClickListener(this,
						position));
		optionsDialog.setContentView(chooseOptions);
		optionsDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled; other results are ignored.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {

				Uri contactData = data.getData();
				// The cursor's first row holds the picked phone number, read from its Phone.NUMBER
				// column.
				Cursor c = managedQuery(contactData, null, null, null, null);
				c.moveToFirst();

				String phoneNumber = c.getString(c
						.getColumnIndexOrThrow(Phone.NUMBER));
				// The path is rebuilt from the storage root, the app folder and fileName, matching
				// the folder listed in onCreate.
				String fileUriName = Environment.getExternalStorageDirectory()
						+ "/" + appFolder + "/" + fileName;
				try {

					// The phone number is resolved to a contact through the PhoneLookup filter,
					// and the _ID and LOOKUP_KEY columns (indices 0 and 1) form its lookup URI.
					Uri uri = Uri.withAppendedPath(
							PhoneLookup.CONTENT_FILTER_URI, phoneNumber);
					String[] projection = { PhoneLookup._ID,
							PhoneLookup.LOOKUP_KEY };
					Cursor cursor = getContentResolver().query(uri, projection,
							null, null, null);
					cursor.moveToFirst();

					// The inner finally closes the lookup cursor even when the update throws, and
					// the outer catch then shows a toast.
					try {
						// Now create a lookup uri for the contact
						Uri lookupUri = Contacts.getLookupUri(cursor.getLong(0),
								cursor.getString(1));
						if (lookupUri != null) {

							// Only the custom ringtone column is written, as a file URI string of
							// the saved ringtone.
							ContentValues values = new ContentValues(1);
							String ringtone = Uri
									.fromFile(new File(fileUriName)).toString();
							values.put(Contacts.CUSTOM_RINGTONE, ringtone);
							getContentResolver().update(lookupUri, values, null,
									null);
							Toast.makeText(
									getApplicationContext(),
									"succesfully set as Ringtone to Contact Number"
											+ phoneNumber, Toast.LENGTH_LONG)
									.show();
						}
					} finally {

						// Close resources
						cursor.close();
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "sdf",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myringtonelist);

		try {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			AdView mAdView = (AdView) findViewById(R.id.adView);
			mAdView.loadAd(adRequest);
		} catch (Exception e) {
		}

		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ring_full));
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
		}
		// Set before the list is built, so other code reading the field sees this activity.
		instance = this;

		appFolder = getResources().getString(R.string.app_name);

		ringtoneList = (ListView) findViewById(R.id.listsavedringtone);

		ringtones = new ArrayList();
		String ringLocation = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		ringtoneDir = new File(ringLocation + "/" + appFolder);

		// listFiles returns null for a missing folder; Startactivity opens this screen only after
		// checking that the folder exists.
		File[] files = ringtoneDir.listFiles();
		backButton = (ImageButton) findViewById(R.id.btnback);

		backButton.setOnClickListener(new MyringtoneBackClickListener(
				this));
		// Names are added in listFiles order, which is unspecified, so list positions follow that
		// order.
		for (int iCount = 0; iCount < files.length; iCount++) {
			ringtones.add(files[iCount].getName());
		}

		adapter = new RingtoneListAdapter(getApplicationContext(), ringtones,
				ringtones.size(), optionLabels);
		adapter.notifyDataSetChanged();
		ringtoneList.setAdapter(adapter);

		// Both dialogs are created last, and showOptions relies on optionsDialog being set.
		optionsDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		renameDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

	}
}
