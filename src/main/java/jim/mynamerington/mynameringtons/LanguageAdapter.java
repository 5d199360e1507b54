/*
 * Supplies the rows of a language picker. Each row shows one language name and a radio button that
 * is checked when its position equals the int stored under "position" in the private "MyPrefs"
 * preferences. Recycled views keep a LanguageViewHolder in their tag, so lookups happen once per
 * inflated row. Row and radio taps go to listeners that write the new position through the shared
 * prefsEditor and call notifyDataSetChanged. That rebinds every row from the saved value, so only
 * one row stays checked.
 */
package jim.mynamerington.mynameringtons;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LanguageAdapter extends BaseAdapter {

    
    Context context;
    String[] languages;
    LayoutInflater inflater;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Set to true by the row and radio listeners when a language is picked. Nothing here resets
     * it.
     */
    Boolean changed = false;

    public LanguageAdapter(Context context, String[] languages) {
        this.context = context;
        this.languages = languages;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int i) {
        return languages[i];
    }

	@Override
    public long getItemId(int i) {
        return i;
    }

	@Override
    public View getView(final int position, View view, ViewGroup viewGroup) 
    {
        LanguageViewHolder holder;
        if (view == null) 
        {
            view = inflater.inflate(R.layout.languageitem, null);
            holder = new LanguageViewHolder();
            holder.rowLayout = (RelativeLayout) view.findViewById(R.id.r1);
            holder.textView = (TextView) view.findViewById(R.id.textView1);
            holder.radioButton = (RadioButton) view.findViewById(R.id.radioButton1);
            view.setTag(holder);
        } 
        else 
        {
            holder = (LanguageViewHolder) view.getTag();
        }
        holder.textView.setText(languages[position]);

        // With nothing saved yet the default 0 applies, so the first language shows as selected.
        if (prefs.getInt("position", 0) == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        
        // New listeners are made on each bind because a recycled view may now stand for a
        // different position.
        holder.radioButton.setOnClickListener(new LanguageRadioClickListener(this, holder, position));
        view.setOnClickListener(new LanguageRowClickListener(this, holder, position));
        
        // Even rows get list1 and odd rows list2, so the backgrounds alternate.
        if (position % 2 == 0) 
        {
        	holder.rowLayout.setBackgroundResource(R.drawable.list1);
        } 
        else 
        {
        	holder.rowLayout.setBackgroundResource(R.drawable.list2);
        }
        
        
        return view;

    }
    
}
