/*
 * Handles No on the overwrite prompt by closing the rename dialog; no file or list entry is
 * changed.
 */
package jim.mynamerington.mynameringtons;

import android.content.DialogInterface;

class OverwriteCancelListener implements DialogInterface.OnClickListener {
                    final RenameClickListener renameListener;

                    OverwriteCancelListener(RenameClickListener renameListener) {
                        this.renameListener = renameListener;
                    }

                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is reached through the rename listener's menuListener,
                        // which holds it.
                        renameListener.menuListener.activity.renameDialog.dismiss();
                    }
                }
