/*
 * Set on every preview player that RingtoneListAdapter prepares. onPrepared takes no action, so a
 * prepared player waits for a play tap.
 */
package jim.mynamerington.mynameringtons;

import android.media.MediaPlayer;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener 
{

    final RingtoneListAdapter adapter;

    MediaPreparedListener(RingtoneListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer player)
    {
    	
    }

}
