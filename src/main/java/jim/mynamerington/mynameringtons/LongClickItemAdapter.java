/*
 * Supplies rows for a dialog list from a fixed string array. Each row shows one string in the
 * diloglongclickitem layout, and rows alternate between two background drawables by position.
 */
package jim.mynamerington.mynameringtons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LongClickItemAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    String[] items;

    public LongClickItemAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        // The id is the index itself, so ids always match array positions.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused, and only its text and background are set again; a new row is
        // inflated only when none is passed in.
        if (view == null){
            view = inflater.inflate(R.layout.diloglongclickitem, null);

        }
        RelativeLayout bgColor = view.findViewById(R.id.r1);
        TextView name = view.findViewById(R.id.textpostfix);
        name.setText(items[position]);
        // Even positions get list1 and odd ones get list2, so rows 0, 1 and 2 show list1, list2
        // and list1.
        if (position % 2 == 0) {

            bgColor.setBackgroundResource(R.drawable.list1);
        } else {
            bgColor.setBackgroundResource(R.drawable.list2);
        }


        return view;
    }
}
