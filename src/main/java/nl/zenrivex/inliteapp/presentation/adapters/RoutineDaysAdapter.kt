/*
 * Lists routine days with data binding and reports a tapped day to RoutineDayClickListener. The
 * holder binds each day and its click, while ListAdapter uses CheckDifferenceCallback to decide
 * which rows to rebind after a new list is submitted.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemRoutineDayBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel

class RoutineDaysAdapter(
    private val clickListener: RoutineDayClickListener,
) : ListAdapter<RoutineDayUiModel, RoutineDaysAdapter.RoutineDayViewHolder>(CheckDifferenceCallback()) {

    override fun onBindViewHolder(holder: RoutineDayViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineDayViewHolder =
        RoutineDayViewHolder(
            binding = ItemRoutineDayBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
            listener = clickListener,
        )

    class RoutineDayViewHolder(
        private val binding: ItemRoutineDayBinding,
        private val listener: RoutineDayClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        // The click lambda captures the bound day, so a recycled holder reports whichever day it
        // last received.
        fun bind(item: RoutineDayUiModel) {
            binding.item = item
            binding.rootView.setOnClickListener { listener.onItemClick(item) }
            binding.executePendingBindings()
        }
    }

    interface RoutineDayClickListener {
        fun onItemClick(item: RoutineDayUiModel)
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<RoutineDayUiModel>() {

        /**
         * Days are matched by their enum ordinal, so a new list holding the same days keeps the
         * same rows.
         */
        override fun areItemsTheSame(
            oldItem: RoutineDayUiModel,
            newItem: RoutineDayUiModel
        ): Boolean = oldItem.day.ordinal == newItem.day.ordinal

        /**
         * Only selected is compared: toggling one day from false to true rebinds just that row,
         * while changes to other fields of a day leave its row as drawn.
         */
        override fun areContentsTheSame(
            oldItem: RoutineDayUiModel,
            newItem: RoutineDayUiModel
        ): Boolean = oldItem.selected == newItem.selected
    }

}
