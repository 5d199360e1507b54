/*
 * Backs the saved-ringtone list. Each row shows a file name with play and push buttons, and a long
 * press opens options for that position. The constructor builds one MediaPlayer per file under
 * <external storage>/<app name>/ and starts preparing each one in the background, so players[i]
 * pairs with files.get(i). Listeners made in getView share the adapter's playing flag and
 * currentFile. removePlayer shifts players so they stay aligned with files after an entry is
 * removed.
 */
package jim.mynamerington.mynameringtons;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

public class RingtoneListAdapter extends BaseAdapter{

	Context context;
	LayoutInflater inflater,rowInflater;
	List files;
	String[] names;
	MediaPlayer[] players;
	Dialog previewDialog=null,fullscreenDialog=null;
	String appName,currentFile;
	/**
	 * The constructor's loop counter, kept as a field.
	 */
	int index;
	/**
	 * True while a preview plays. PlayClickListener starts nothing while it is set.
	 */
	Boolean playing=false;
	
	public RingtoneListAdapter(Context context,List files,int count, String[] names) 
	{
		this.context=context;
		this.files = files;
		this.names = names;
		this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rowInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fullscreenDialog=new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.appName=context.getResources().getString(R.string.app_name);
        // players is sized by count rather than files.size(). The loop reads files.get(i) for
        // every i below count, so count must not exceed the list size.
        players=new MediaPlayer[count];
        
        for(index=0;index<count;index++)
        {
        	Log.d("size",""+count);
			// For a file "tom.mp3" the path is <storage root>/<app name>/tom.mp3.
			String path=Environment.getExternalStorageDirectory()+"/"+appName+"/"+files.get(index);
			try 
	        {
				players[index]=new MediaPlayer();
				players[index].setDataSource(path); 
				// Every player starts preparing in the background while the adapter is built, before
				// any row is shown. A player whose file could not be set stays idle.
				players[index].setOnPreparedListener(new MediaPreparedListener(this));
				players[index].prepareAsync();
			}
	        catch (IllegalArgumentException e) 
	        {
				// If setDataSource or prepareAsync throws, the error is only logged and the loop
				// moves on to the next file.
				e.printStackTrace();
			}
	        catch (SecurityException e) 
	        {
				e.printStackTrace();
			} 
	        catch (IllegalStateException e)
	        {
				e.printStackTrace();
			} 
	        catch (IOException e) 
	        {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Called after the entry at position was removed: the players below move up with their rows.
	 */
	void removePlayer(int position)
	{
		// Example: with 4 players and position 1, slots 2 and 3 move into 1 and 2. The length
		// stays 4, and slot 3 still holds the same player as slot 2.
		System.arraycopy(players, position + 1, players, position, players.length - position - 1);
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) 
    {
		// A new row is inflated only when there is no view to reuse. A recycled view is fully
		// rebound below.
		if (view == null)
			view=inflater.inflate(R.layout.itemringtonelist, null);
		
        RelativeLayout rowLayout = (RelativeLayout) view.findViewById(R.id.r2);
    	TextView tv = (TextView) view.findViewById(R.id.textView1);
    	final ImageButton btnplay = (ImageButton) view.findViewById(R.id.btnplay);
    	final ImageButton btnpush = (ImageButton) view.findViewById(R.id.btnpush);
		
		// The cast requires every element of files to be a CharSequence, such as a String.
		tv.setText((CharSequence)files.get(position));
		
		// These listeners capture this position, so they are rebuilt on every bind.
		btnplay.setOnClickListener(new PlayClickListener(this, position, btnplay, btnpush));
		btnpush.setOnClickListener(new PleaseWaitClickListener(this));
		
		// A long press on the row hands its position to the options menu.
		view.setOnLongClickListener(new RingtoneLongClickListener(this, position));
		
		if(position % 2==0)
		{
	        rowLayout.setBackgroundResource(R.drawable.list1);
		}
		else
		{
			rowLayout.setBackgroundResource(R.drawable.list2);
		}
		return view;
	}
	
	@Override
	public int getCount() 
	{
		return files.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return files.get(position);
	}
	
	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
}
