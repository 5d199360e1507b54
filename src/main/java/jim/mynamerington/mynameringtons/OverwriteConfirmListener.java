/*
 * Handles yes on the overwrite prompt. It deletes the file that already has the new name, removes
 * the row and player at the renamed entry's position, refreshes the list, moves the old file onto
 * the freed path and closes the rename dialog.
 */
package jim.mynamerington.mynameringtons;

import android.content.DialogInterface;

import java.io.File;

class OverwriteConfirmListener implements DialogInterface.OnClickListener {
    final RenameClickListener renameListener;
    private final File oldFileName;
    private final int position;
    private final File newFileName;

    OverwriteConfirmListener(RenameClickListener renameListener, File oldFileName, int position, File newFileName) {
        this.renameListener = renameListener;
        this.oldFileName = oldFileName;
        this.position = position;
        this.newFileName = newFileName;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The target is deleted before renameTo so the old file can take over its path.
        newFileName.delete();
        renameListener.menuListener.activity.ringtones.remove(position);
        renameListener.menuListener.activity.adapter.removePlayer(position);
        renameListener.menuListener.activity.adapter.notifyDataSetChanged();
        oldFileName.renameTo(newFileName);
        renameListener.menuListener.activity.renameDialog.dismiss();
    }
}
