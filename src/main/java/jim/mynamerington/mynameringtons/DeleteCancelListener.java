package jim.mynamerington.mynameringtons;

import android.content.DialogInterface;

/**
 * Closes the options dialog and leaves the file and the list unchanged.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
            final RingtoneMenuClickListener menuListener;

            DeleteCancelListener(RingtoneMenuClickListener menuListener) {
                this.menuListener = menuListener;
            }

            public void onClick(DialogInterface dialog, int which) {
                menuListener.activity.optionsDialog.dismiss();
            }
        }
