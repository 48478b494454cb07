/*
 * Display state for one smart lamp in a bottom-sheet overview, kept with its SmartLamp; only isOn
 * can be changed after creation.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import nl.zenrivex.inliteapp.domain.model.SmartLamp

data class SmartLampBottomSheetOverviewUiModel(
        val smartLampId: Int,
        val name: String,
        val resourceId: Int,
        var isOn: Boolean,
        val isLineOn: Boolean,
        val colorValues: Pair<Int?, Int?>,
        val smartLamp: SmartLamp,
        val isReachable: Boolean

)
