/*
 * Shows an alert with the continue prompt and one OK button, and passes the answer on through a
 * subject. showForResult shows the fragment and returns that subject for the caller to subscribe
 * to.
 */
package app.widget.helper.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.jcx.SharpMag.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The prompt a link's page waits on: it answers once the user goes on. */
class PromptDialog : AppCompatDialogFragment() {

    /**
     * A PublishSubject replays nothing, so only subscribers present when OK is tapped receive its
     * true.
     */
    private val result = PublishSubject.create<Boolean>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.p4_prompt_continue)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.onNext(true) }
            .create()

    fun showForResult(manager: FragmentManager): Observable<Boolean> {
        show(manager, null)
        return result
    }

    companion object {
        @JvmStatic
        fun newInstance() = PromptDialog()
    }
}
