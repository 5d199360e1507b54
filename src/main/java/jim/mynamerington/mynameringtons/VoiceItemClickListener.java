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
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// The tapped row index picks the postfix, so postfixes must follow the list's order.
		owner.postfixText.setText(owner.postfixes[arg2]);
		owner.dialog.dismiss();
	}
	
}
