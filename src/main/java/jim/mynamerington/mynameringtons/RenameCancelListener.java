/*
 * Closes the rename dialog when its cancel view is clicked; no file or list entry is changed.
 */
package jim.mynamerington.mynameringtons;

import android.view.View;

class RenameCancelListener implements View.OnClickListener {
                        final RingtoneMenuClickListener menuListener;

                        RenameCancelListener(RingtoneMenuClickListener menuListener) {
                            this.menuListener = menuListener;
                        }

                        public void onClick(View v) {
                            menuListener.activity.renameDialog.dismiss();

                        }
                    }
