/*
 * Checks share codes and imports shared lists. A code must have six characters; its data is then
 * fetched remotely, turned into a list model placed after the existing lists, and stored with its
 * counters.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.FirestoreListSync
import app.repository.ListRepositoryImpl
import de.oblazo.strichliste.models.mapToListModel
import de.oblazo.strichliste.viewmodel.FirestoreListNotFoundException

class SharedListViewModel(

    app: Application,

    private val listRepository: ListRepositoryImpl,

    private val firestoreRepository: FirestoreListSync
) : AndroidViewModel(app) {

    /**
     * Passes the repository's observation of the shared list through unchanged.
     */
    fun getSharedListRef(sharedListId: String) =
        listRepository.observeSharedList(sharedListId)

    suspend fun sharedListExists(sharedListId: String): Boolean {
        // Share codes are always six characters long
        if (sharedListId.length != 6) return false
        return listRepository.findListById(sharedListId) != null
    }

    @Throws(FirestoreListNotFoundException::class)
    suspend fun resolveSharedList(sharedListId: String) {
        if (sharedListId.length != 6)
            throw FirestoreListNotFoundException("Invalid code: $sharedListId")
        val map = firestoreRepository.fetchListData(sharedListId)
        // The current list count becomes the imported list's order, so with 4 stored lists it gets
        // order 4.
        val nextOrder = listRepository.getListCount()
        val listModel = map.mapToListModel(sharedListId, nextOrder)
        listRepository.saveListWithCounters(listModel)
    }
}
