/*
 * Handles a dialog button that removes the ringtone at a fixed row. It deletes that file from
 * disk, drops the row from the list and from the adapter's player store, refreshes the list and
 * closes the options dialog.
 */
package jim.mynamerington.mynameringtons;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener {

    final RingtoneMenuClickListener menuListener;
    private final int position;

    DeleteFileListener(RingtoneMenuClickListener menuListener, int position) {
        this.menuListener = menuListener;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        String selectedName = (String) menuListener.activity.ringtones.get(position);
        // Path is the external storage root, then appFolder, then the stored name.
        String filePath = Environment.getExternalStorageDirectory() + "/" + menuListener.activity.appFolder + "/" + selectedName;
        File file = new File(filePath);
        file.delete();
        // The list entry and the adapter player at the same index are removed together so the two
        // stay aligned, and the refresh comes after both.
        menuListener.activity.ringtones.remove(position);
        menuListener.activity.adapter.removePlayer(position);
        menuListener.activity.adapter.notifyDataSetChanged();
        menuListener.activity.optionsDialog.dismiss();

    }
}
