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
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) 
	{
		// The tapped row index picks the prefix, then the shared picker dialog is closed.
		owner.prefixText.setText(owner.prefixes[arg2]);
		owner.dialog.dismiss();
	}

}
