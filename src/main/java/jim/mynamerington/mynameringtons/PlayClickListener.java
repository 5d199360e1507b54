/*
 * Starts the preview for one ringtone row when no preview is playing. It hides the row's play
 * button and shows its push button. The adapter's shared playing flag lets only one preview run at
 * a time, because every row's listener checks it.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;
import android.widget.ImageButton;

class PlayClickListener implements View.OnClickListener 
{

    final RingtoneListAdapter adapter;
    private final int position;
    private final ImageButton playButton;
    private final ImageButton pushButton;
    
    PlayClickListener(RingtoneListAdapter adapter, int position, ImageButton playButton, ImageButton pushButton) 
    {
        this.adapter = adapter;
        this.position = position;
        this.playButton = playButton;
        this.pushButton = pushButton;
    }

    @Override
    public void onClick(View v) 
    {
        // A tap while the flag is set does nothing.
        if(!adapter.playing) 
        {
        	// Records which file is playing, read from files at the same index as the player.
        	adapter.currentFile=(String)adapter.files.get(position);
        	adapter.players[position].start();
            // Set after start. When the clip ends, this listener swaps the buttons back and clears
            // the flag.
            adapter.players[position].setOnCompletionListener(new PlayCompletionListener(this, playButton, pushButton));
            
            playButton.setVisibility(View.GONE);
    		pushButton.setVisibility(View.VISIBLE);
    		adapter.playing=true;
        }
    }

}
