/*
 * Once the text-to-speech engine reports any status other than ERROR, sets its language to
 * AppState.language. On ERROR the engine is left as it is.
 */
package jim.mynamerington.mynameringtons;

import android.speech.tts.TextToSpeech;

class TtsInitListener implements TextToSpeech.OnInitListener
{

	final Mynameringtone owner;

	TtsInitListener(Mynameringtone owner)
	{
		this.owner = owner;
	}

	@Override
	public void onInit(int status) 
	{
		if (status != TextToSpeech.ERROR) 
		{
			owner.tts.setLanguage(AppState.language);
		}
	}
	
}
