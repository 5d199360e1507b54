package jim.mynamerington.mynameringtons;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener
{

	final Mynameringtone owner;

	VolumeSeekBarListener(Mynameringtone owner)
	{
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// progress is passed on unchanged as the music stream's volume index. The label shows it as
		// a share of the bar's maximum, so 7 of 15 shows as "46%".
		owner.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		owner.volumeText.setText(String.valueOf(progress * 100 / seekBar.getMax()) + '%');
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
