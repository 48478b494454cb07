/*
 * DiffUtil item callback for SmartExtenderFoundUiModel lists: rows count as the same device when
 * deviceId matches, and are rebound only when the two models differ by equals.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import androidx.recyclerview.widget.DiffUtil

import nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel

class CheckDifferenceCallback : DiffUtil.ItemCallback<SmartExtenderFoundUiModel>() {
    override fun areItemsTheSame(oldItem: SmartExtenderFoundUiModel, newItem: SmartExtenderFoundUiModel) =
        oldItem.deviceId == newItem.deviceId
    override fun areContentsTheSame(oldItem: SmartExtenderFoundUiModel, newItem: SmartExtenderFoundUiModel) =
        oldItem == newItem
}
