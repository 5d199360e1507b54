/*
 * Copies the prefix at the tapped position from owner.prefixes into the prefix field and closes
 * the owner's dialog. The list rows must line up with prefixes by position.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;
import android.widget.AdapterView;

class ToneItemClickListener implements AdapterView.OnItemClickListener
{

	final Mynameringtone owner;

	ToneItemClickListener(Mynameringtone owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		owner.prefixText.setText(owner.prefixes[position]);
		owner.dialog.dismiss();
	}

}
