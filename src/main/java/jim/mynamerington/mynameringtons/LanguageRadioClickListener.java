/*
 * Handles a tap on a language row's radio button. It applies the matching locale from
 * AppState.locales, marks the adapter as changed, saves the position and refreshes the list.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;

class LanguageRadioClickListener implements View.OnClickListener 
{

    private final LanguageViewHolder holder;
    private final int position;
    final LanguageAdapter adapter;

    LanguageRadioClickListener(LanguageAdapter adapter, LanguageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) 
    {
        // The toggle is only instant feedback. notifyDataSetChanged rebinds the rows from the
        // saved position, so the tapped row ends up checked.
        if (holder.radioButton.isChecked()) 
            holder.radioButton.setChecked(false);
        else 
            holder.radioButton.setChecked(true);
                
        // position must be below AppState.locales.length (7), or this lookup throws.
        AppState.language = AppState.locales[position];
        adapter.changed = true;
        adapter.prefsEditor.putInt("position", position);
        // commit updates the preferences before returning, so the rebind below reads the new
        // position.
        adapter.prefsEditor.commit();
        adapter.notifyDataSetChanged();

    }

}
