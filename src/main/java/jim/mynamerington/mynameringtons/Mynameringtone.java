/*
 * Builds a spoken ringtone from a chosen prefix, a typed name and a chosen postfix. The prefix and
 * postfix are picked from lists shown in one shared full-screen dialog, whose item listeners
 * receive this activity. Play speaks "prefix name postfix" through TextToSpeech in the language
 * held by AppState. Save and share each start a task given this activity. All three actions need
 * all three texts to be non-empty. A seek bar mirrors and sets the music stream volume, and back
 * shows a loaded interstitial ad first.
 */
package jim.mynamerington.mynameringtons;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.HashMap;

public class Mynameringtone extends Activity implements View.OnClickListener {
	ImageButton saveButton, backButton, playButton, shareButton, prefixButton,
			postfixButton, pushButton;
	TextView prefixText, postfixText, volumeText;
	ListView prefixList, postfixList;
	PrefixItemAdapter prefixAdapter;
	PostfixItemAdapter postfixAdapter;
	TextToSpeech tts;
	HashMap ttsParams;
	EditText nameInput;

	InterstitialAd interstitialAd;

	String ringtonePath, savedText;

	SaveRingtoneTask saveTask;
	ShareRingtoneTask shareTask;
	String ringtoneName, appName;

	File ringtoneFile;

	String ringtoneTitle = null, outputPath;
	private File outputFile = null;

	String prefixes[] = { "Hey", "Hii", "Mister", "Miss", "Doctor",
			"Excuse Me", "Officer", "Detective", "Cornel", "Chief",
			"What's Up" };

	String postfixes[] = { "Please Answer The Phon", "Your Phone is Ringing",
			"Your Phone is Ringing Please Answer The Phon",
			"Please Pick Up The Phone",
			"Someone is calling you,Take your phone",
			"Please Receive your call",
			"Please check your Phone,call is receiving",
			"Your Phone is Ringing please take a look" };

	/**
	 * One dialog is reused for both pickers, and each open replaces its content view, so only one
	 * picker shows at a time.
	 */
	Dialog dialog = null;

	private SeekBar volumeBar = null;
	AudioManager audioManager = null;
	private MediaPlayer mediaPlayer = null;

	@Override
	public void onBackPressed() {
		// Ad failures are swallowed so back navigation always proceeds.
		try {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception e) {
		}
		super.onBackPressed();
	}

	@SuppressLint({ "SdCardPath", "NewApi" })
	@Override
	public void onClick(View v) {
		String prefix, postfix;
		// Buttons are told apart by view id; any id without a case, such as btnpush, reaches
		// default and does nothing.
		switch (v.getId()) {

		case R.id.btnback:

			onBackPressed();
			break;

		case R.id.btnaddprefix:
			// Each tap inflates a fresh picker view and adapter, so nothing from an earlier
			// opening is kept.
			LayoutInflater prefixInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View choosePrefix = prefixInflater.inflate(R.layout.dilougprefix, null);
			prefixList = (ListView) choosePrefix.findViewById(R.id.listView1);
			prefixAdapter = new PrefixItemAdapter(getApplicationContext(),
					prefixes);
			prefixList.setAdapter(prefixAdapter);
			prefixList.setOnItemClickListener(new ToneItemClickListener(this)
					);
			dialog.setContentView(choosePrefix);
			dialog.show();

			break;

		case R.id.btnaddpostfix:
			LayoutInflater postfixInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View choosePostfix = postfixInflater.inflate(R.layout.dilougpostfix, null);
			postfixList = (ListView) choosePostfix.findViewById(R.id.listView1);
			postfixAdapter = new PostfixItemAdapter(getApplicationContext(),
					postfixes);
			postfixList.setAdapter(postfixAdapter);
			postfixList.setOnItemClickListener(new VoiceItemClickListener(this)
					);
			dialog.setContentView(choosePostfix);
			dialog.show();

			break;

		case R.id.btnsave:
			// The same toast covers any empty field. For example, the name "Sam" with no prefix
			// chosen still shows "Please Enter Your Name!".
			if (nameInput.getText().toString().length() > 0
					&& prefixText.getText().toString().length() > 0
					&& postfixText.getText().toString().length() > 0) {

				saveTask = new SaveRingtoneTask(this);
				saveTask.execute();
			} else {
				Toast.makeText(getApplicationContext(),
						"Please Enter Your Name!", Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.btnplay:
			if (nameInput.getText().toString().length() > 0
					&& prefixText.getText().toString().length() > 0
					&& postfixText.getText().toString().length() > 0) {

				String name = nameInput.getText().toString();
				prefix = prefixText.getText().toString();
				postfix = postfixText.getText().toString();
				// Example: prefix "Hey", name "Sam" and postfix "Please Pick Up The Phone" give
				// "Hey Sam Please Pick Up The Phone".
				String speechText = prefix + " " + name + " " + postfix;

				// The language is read again on every play, so a value changed in AppState applies
				// to the next utterance.
				tts.setLanguage(AppState.language);

				// QUEUE_FLUSH drops any speech still queued, so repeated taps restart the phrase
				// instead of stacking it.
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please Enter Your Name!", Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.btnshare:

			if (nameInput.getText().toString().length() > 0
					&& prefixText.getText().toString().length() > 0
					&& postfixText.getText().toString().length() > 0) {

				shareTask = new ShareRingtoneTask(this);
				shareTask.execute();
			} else {
				Toast.makeText(getApplicationContext(),
						"Please Enter Your Name!", Toast.LENGTH_LONG).show();
			}

			break;

		default:
			break;
		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mynameringtone);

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
		prefixButton = (ImageButton) findViewById(R.id.btnaddprefix);
		postfixButton = (ImageButton) findViewById(R.id.btnaddpostfix);
		playButton = (ImageButton) findViewById(R.id.btnplay);
		saveButton = (ImageButton) findViewById(R.id.btnsave);
		shareButton = (ImageButton) findViewById(R.id.btnshare);
		pushButton = (ImageButton) findViewById(R.id.btnpush);
		backButton = (ImageButton) findViewById(R.id.btnback);
		postfixText = (TextView) findViewById(R.id.textpostfix);
		prefixText = (TextView) findViewById(R.id.textprefix);
		volumeText = (TextView) findViewById(R.id.textvolumeper);
		volumeBar = (SeekBar) findViewById(R.id.seekBar1);

		nameInput = (EditText) findViewById(R.id.editmyname);

		postfixButton.setOnClickListener(this);
		prefixButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		pushButton.setOnClickListener(this);

		// The engine starts asynchronously and reports to a TtsInitListener holding this activity.
		// A speak call made before it is ready is not spoken.
		tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(
				this));
		// Created once here, because both picker cases only swap content into this dialog.
		dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// volumeBar must already be found above, because this setup reads and configures it.
		initVolumeControl();
		appName = getResources().getString(R.string.app_name);

	}

	/**
	 * Releases the speech engine. A save queues its synthesis just before the creator closes, and
	 * shutting the engine down would stop it, so after a save the engine is left to finish.
	 */
	@Override
	protected void onDestroy() {
		// saveTask only records that a save was ever started during this activity's life, not
		// whether it finished.
		if (saveTask == null) {
			tts.shutdown();
		}
		super.onDestroy();
	}

	private void initVolumeControl() {
		try {
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

			// The bar range matches the music stream. Its max is the stream's top index and its
			// progress the current index, so one bar step is one volume step.
			volumeBar.setMax(audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

			volumeBar.setProgress(audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC));

			volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this)
					);

		} catch (Exception e) {
			// On failure the bar may be left without a listener, and the screen still opens.
			e.printStackTrace();

		}

	}
}
