/*
 * Displays motion detectors in a RecyclerView and reports taps on a row to the supplied
 * OnClickListener with that row's model. setMotionDetectors replaces the whole list and redraws
 * every row. Each ViewHolder pushes its model into an item data binding.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.databinding.ItemMotionDetectorBinding
import nl.zenrivex.inliteapp.presentation.ui.uimodel.MotionDetectorUiModel

class MotionDetectorsAdapter(
    private val onClickListener: OnClickListener,
) : RecyclerView.Adapter<MotionDetectorsAdapter.ViewHolder>() {

    /**
     * Holds its own copy, so later changes to the caller's list do not affect the rows until
     * setMotionDetectors is called again.
     */
    private var motionDetectors = ArrayList<MotionDetectorUiModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemMotionDetectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(itemBinding, onClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val motionDetector = motionDetectors[position]
        holder.bind(motionDetector)
    }

    override fun getItemCount(): Int = motionDetectors.size

    /**
     * Detached rows release their data binding; bind sets it up again when the row is reused.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.unbind()
    }

    fun setMotionDetectors(motionDetectors: List<MotionDetectorUiModel>) {
        this.motionDetectors = ArrayList(motionDetectors)

        // Notifies a full data change, so every visible row is rebound even if only one item
        // changed.
        notifyDataSetChanged()
    }

    class ViewHolder constructor(
        private val itemBinding: ItemMotionDetectorBinding,
        private val listener: OnClickListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(motionDetector: MotionDetectorUiModel) {
            itemBinding.motionDetector = motionDetector
            itemBinding.root.setOnClickListener { listener.onMotionDetectorClicked(motionDetector) }
            // Applies the binding at once, so a recycled row does not show the previous detector
            // for a frame.
            itemBinding.executePendingBindings()
        }

        fun unbind() {
            itemBinding.unbind()
        }
    }

    interface OnClickListener {
        fun onMotionDetectorClicked(motionDetector: MotionDetectorUiModel)
    }
}
