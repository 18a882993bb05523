/*
 * Builds SearchViewModel with a new SearchRepository for ViewModelProvider.
 */
package app.refresh.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.refresh.data.SearchRepository
import app.text.cipher.ObfuscatedHelper

class SearchViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(SearchRepository()) as T
        }
        // A requested class that SearchViewModel is not assignable to is rejected with an
        // exception.
        throw IllegalArgumentException(ObfuscatedHelper.decode(byteArrayOf(), 125))
    }
}
