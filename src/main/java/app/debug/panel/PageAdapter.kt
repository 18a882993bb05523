/*
 * Renders each Record as one row whose only bound content is the record's time text; the base
 * adapter calls onCreateViewHolder to inflate rows and onBindViewHolder to fill them.
 */
package app.debug.panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseRecyclerAdapter
import app.work.db.Record
import com.jcx.SharpMag.R

class PageAdapter : BaseRecyclerAdapter<Record, PageAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the inflated layout lacks this id.
         */
        val label: TextView = view.findViewById(R.id.adr)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.j5_, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Record) {
        holder.label.text = item.time
    }
}
