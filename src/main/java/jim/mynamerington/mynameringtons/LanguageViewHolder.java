/*
 * Caches one language row's background layout, label and radio button, so rebinding skips repeated
 * findViewById calls.
 */
package jim.mynamerington.mynameringtons;

import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LanguageViewHolder
{
	RelativeLayout rowLayout;
	TextView textView;
	RadioButton radioButton;
}
