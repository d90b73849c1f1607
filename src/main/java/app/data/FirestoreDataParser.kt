/*
 * Turns Firestore list snapshots into ListModelFirestore objects and tells server changes apart
 * from this device's unconfirmed writes.
 */
package app.data

import com.google.firebase.firestore.DocumentSnapshot
import com.squareup.moshi.Moshi
import de.oblazo.strichliste.data.firestore.ListModelFirestore

object FirestoreDataParser {
    /**
     * One Moshi adapter is built when the object is first used and is shared by every parseData
     * call.
     */
    private val adapter = Moshi.Builder().build().adapter(ListModelFirestore::class.java)

    /**
     * False for a snapshot of this device's own write that the server has not confirmed yet.
     */
    fun isRemoteChange(snapshot: DocumentSnapshot): Boolean = !snapshot.metadata.hasPendingWrites()

    /**
     * The list document's fields read through the same adapter as a pushed list.
     */
    fun parseData(snapshot: DocumentSnapshot): ListModelFirestore = adapter.fromJsonValue(snapshot.data)!!
}
