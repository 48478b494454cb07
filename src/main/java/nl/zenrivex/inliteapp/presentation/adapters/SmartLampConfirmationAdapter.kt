/*
 * Shows SmartLampUiModel rows for confirmation in a RecyclerView, with no click handling wired up.
 * Rows are matched by smartLampId and rebound when the name, image resource, search state or
 * header changes. Each bind first sets the row width, then binds the lamp and colours its type
 * label by search state.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ItemSmartLampConfirmationBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampSearchState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel
import nl.zenrivex.inliteapp.utils.ext.getColorCompat

class SmartLampConfirmationAdapter :
    ListAdapter<SmartLampUiModel, SmartLampConfirmationAdapter.SmartLampViewHolder>(CheckDifferenceCallback()) {

    override fun onBindViewHolder(holder: SmartLampViewHolder, position: Int) {
        // The width is set on every bind because holders are recycled. A holder stretched to
        // MATCH_PARENT while the list held one lamp gets its inflated width back once the list
        // holds two or more.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = if (itemCount == 1) MATCH_PARENT else holder.layoutWidth
        holder.itemView.layoutParams = layoutParams
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartLampViewHolder {
        return SmartLampViewHolder(
            ItemSmartLampConfirmationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    private class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartLampUiModel>() {
        override fun areItemsTheSame(oldItem: SmartLampUiModel, newItem: SmartLampUiModel): Boolean =
            oldItem.smartLampId == newItem.smartLampId

        override fun areContentsTheSame(oldItem: SmartLampUiModel, newItem: SmartLampUiModel): Boolean =
            oldItem.name == newItem.name &&
                    oldItem.resourceId == newItem.resourceId &&
                    oldItem.searchState == newItem.searchState &&
                    oldItem.header == newItem.header
    }

    class SmartLampViewHolder internal constructor(
        private val binding: ItemSmartLampConfirmationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once at creation from the layout params that inflating against the parent produced.
         * It holds the layout's own width before any bind changes it.
         */
        internal val layoutWidth: Int = binding.root.layoutParams.width

        fun bind(item: SmartLampUiModel) {
            binding.smartLamp = item
            // A lamp in the NEW search state gets the accent colour and every other state gets the
            // secondary text colour. The colour is set directly on the label rather than through
            // the binding.
            @ColorInt val textColor = binding.rootView.context.getColorCompat(
                when (item.searchState) {
                    SmartLampSearchState.NEW -> R.color.colorAccent
                    else -> R.color.text_color_secondary
                }
            )
            binding.labelType.setTextColor(textColor)
            binding.executePendingBindings()
        }
    }

    interface SmartLampClickListener {
        fun onItemClick(smartLamp: SmartLampUiModel)
    }
}
