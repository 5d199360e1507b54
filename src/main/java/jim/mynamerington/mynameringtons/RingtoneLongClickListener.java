/*
 * Opens the options for a row on long press by calling showOptions on the static
 * Myringtonelist.instance, which must already be set. Returning false reports the long press as
 * not consumed.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;

class RingtoneLongClickListener implements View.OnLongClickListener 
{
    final RingtoneListAdapter adapter;
    private final int position;

    RingtoneLongClickListener(RingtoneListAdapter adapter, int position) 
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v)
    {
    	Myringtonelist.instance.showOptions(position);
		return false;
    }

}
