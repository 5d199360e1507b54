/*
 * Item-click listener for the Languagelist screen that takes no action. The row and radio
 * listeners that LanguageAdapter attaches make the selection.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;
import android.widget.AdapterView;

class LanguageItemClickListener implements AdapterView.OnItemClickListener
{
    final Languagelist activity;

    LanguageItemClickListener(Languagelist activity)
    {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
	}
	

}
