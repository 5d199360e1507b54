/*
 * Handles a tap anywhere on a language row. It does the same as the radio listener: it sets the
 * locale, flags the change, persists the position and refreshes the rows.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;

class LanguageRowClickListener implements View.OnClickListener 
{

    private final LanguageViewHolder holder;
    private final int position;
    final LanguageAdapter adapter;

    LanguageRowClickListener(LanguageAdapter adapter, LanguageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) 
    {
        // Flips the button at once. The rebind after the commit then sets every row from the
        // stored position.
        if (holder.radioButton.isChecked()) 
            holder.radioButton.setChecked(false);
        else 
            holder.radioButton.setChecked(true);
        
        // Throws if the list has more rows than AppState.locales has entries.
        AppState.language = AppState.locales[position];
        adapter.changed = true;
        adapter.prefsEditor.putInt("position", position);
        adapter.prefsEditor.commit();
        adapter.notifyDataSetChanged();

    }

}
