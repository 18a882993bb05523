package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

/** Dialog fragment whose subclasses give the content view and look their views up by id. */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    open fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateContentView(inflater, container, savedInstanceState)

    open fun findViewById(id: Int): View? = view?.findViewById(id)

    open fun clearViews() {}
}
