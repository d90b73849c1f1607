/*
 * Offers all stored lists as a property that reloads them, blocking the caller, on every read.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.ListRepositoryImpl
import kotlinx.coroutines.runBlocking

class ListsViewModel(

    application: Application, private val listRepository: ListRepositoryImpl
) : AndroidViewModel(application) {

    val lists
        get() = runBlocking {

            listRepository.loadAllListModels()

        }

}
