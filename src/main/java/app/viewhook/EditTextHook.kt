package app.viewhook

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Records each edit of a text field: which field and the length of its text, never the text. */
class EditTextHook : ViewHook<EditText>(EditText::class.java) {

    override fun hook(activity: Activity, view: EditText) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                report("view_input", activity, view, mapOf("length" to (s?.length ?: 0).toString()))
            }
        })
    }
}
