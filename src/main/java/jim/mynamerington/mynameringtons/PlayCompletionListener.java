/*
 * Restores a row when its preview clip ends. It shows the play button again, hides the push
 * button, and clears the adapter's playing flag so another preview may start.
 */
package jim.mynamerington.mynameringtons;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener 
{

    final PlayClickListener parent;
    private final ImageButton playButton;
    private final ImageButton pushButton;
    
    PlayCompletionListener(PlayClickListener parent, ImageButton playButton, ImageButton pushButton) 
    {
        this.parent = parent;
        this.playButton = playButton;
        this.pushButton = pushButton;
    }

    @Override
    public void onCompletion(MediaPlayer play) 
    {
    	playButton.setVisibility(View.VISIBLE);
		pushButton.setVisibility(View.GONE);
		// The adapter is reached through the click listener, which holds it.
		parent.adapter.playing=false;
    }

}
