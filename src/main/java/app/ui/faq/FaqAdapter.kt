/*
 * Lists FAQ questions as rows whose answer, in the subtitle, starts hidden and is shown or hidden
 * by tapping the row.
 */
package app.ui.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Faq
import app.ui.binding.TextRowBinding

/** FAQ rows: the question; a tap shows or hides the answer. */
class FaqAdapter(val items: MutableList<Faq>) : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    class ViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextRowBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val faq = items[position]
        holder.binding.title.text = faq.ask
        holder.binding.subtitle.text = faq.answer
        // Collapsed on every bind, because a recycled row may still be expanded from an earlier
        // item.
        holder.binding.subtitle.visibility = View.GONE
        holder.binding.root.setOnClickListener {
            val answer = holder.binding.subtitle
            // The open or closed state lives only in the view, not in items, so a row scrolled
            // away and back comes back collapsed.
            answer.visibility = if (answer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
