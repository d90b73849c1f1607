/*
 * Shows a generic error as an AlertDialog whose OK button only dismisses it.
 */
package app.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.oblazo.strichliste.R

/**
 * Tells the user that the action failed (no connection, or the server refused it), with a button
 * that closes the message. Nothing is shown without a context.
 */
fun showDismissDialog(context: Context?) {
    // The early return is needed because AlertDialog.Builder takes a non-null context.
    if (context == null) return
    AlertDialog.Builder(context)
        .setMessage(R.string.generic_error_message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
