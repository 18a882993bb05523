/*
 * Builds the ListViewModel that PagesFragment uses, backed by a new PagesRepository, and throws
 * IllegalArgumentException for any class it cannot assign from ListViewModel.
 */
package app.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.PagesRepository
import app.text.codec.TextCodec

class PagesViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(ListViewModel::class.java)) {
            throw IllegalArgumentException(TextCodec.decode(byteArrayOf(), 214))
        }
        // The cast is unchecked, but the check above only lets through classes that a
        // ListViewModel can be assigned to.
        return ListViewModel(PagesRepository()) as T
    }
}
