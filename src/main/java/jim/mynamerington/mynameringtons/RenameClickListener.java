/*
 * Applies the name typed in renameInput to the file at a fixed row. It builds the old and new
 * paths under appFolder on external storage and takes one of three outcomes. A name equal to the
 * old one only shows a toast. An existing target opens a yes/no overwrite prompt whose listeners
 * finish the job. Otherwise the file is renamed in place and its row is updated.
 */
package jim.mynamerington.mynameringtons;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Renames the file at position in appFolder to the text typed into renameInput.
 */
class RenameClickListener implements View.OnClickListener {

    final RingtoneMenuClickListener menuListener;
    private final int position;

    RenameClickListener(RingtoneMenuClickListener menuListener, int position) {
        this.menuListener = menuListener;
        this.position = position;
    }

    public void onClick(View v) {
        // optionsDialog is closed before any checks, so it is gone even when the rename is refused.
        menuListener.activity.optionsDialog.dismiss();
        String oldName = (String) menuListener.activity.ringtones.get(position);
        // Surrounding spaces are trimmed, so "  tone.mp3 " becomes "tone.mp3" before both the
        // compare and the path are built.
        String newName = menuListener.activity.renameInput.getText().toString().trim();
        String oldFilePath = Environment.getExternalStorageDirectory() + "/" + menuListener.activity.appFolder + "/" + oldName;
        String newFilePath = Environment.getExternalStorageDirectory() + "/" + menuListener.activity.appFolder + "/" + newName;
        File oldFileName = new File(oldFilePath);
        final File newFileName = new File(newFilePath);
        // The compare is exact and case-sensitive, and this branch leaves the rename dialog open.
        if (oldName.equals(newName)) {
            Toast.makeText(menuListener.activity.getApplicationContext(), "Plz Give Another Name", Toast.LENGTH_LONG).show();
        } else {
            if (newFileName.exists()) {
                AlertDialog.Builder confirm = new AlertDialog.Builder(menuListener.activity, AlertDialog.THEME_HOLO_LIGHT);
                confirm.setMessage("Are you want to Overwrite This File?");
                // Passing this lets both prompt listeners reach the activity through menuListener
                // and close renameDialog themselves.
                confirm.setPositiveButton("yes", new OverwriteConfirmListener(this, oldFileName, position, newFileName));
                confirm.setNegativeButton("No", new OverwriteCancelListener(this));
                confirm.create().show();

            } else {
                // The row takes the new name only when the file was renamed on disk.
                if (oldFileName.renameTo(newFileName)) {
                    menuListener.activity.ringtones.set(position, newName);
                    menuListener.activity.adapter.notifyDataSetChanged();
                }
                menuListener.activity.renameDialog.dismiss();

            }
        }
    }
}
