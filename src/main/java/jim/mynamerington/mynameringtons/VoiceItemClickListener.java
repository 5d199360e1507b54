/*
 * Copies the postfix at the tapped position from owner.postfixes into the postfix field and closes
 * the owner's dialog. Rows must match postfixes by index.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;
import android.widget.AdapterView;

class VoiceItemClickListener implements AdapterView.OnItemClickListener
{

	final Mynameringtone owner;

	VoiceItemClickListener(Mynameringtone owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		owner.postfixText.setText(owner.postfixes[position]);
		owner.dialog.dismiss();
	}
	
}
