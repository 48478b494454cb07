/*
 * Holds no state of its own; it only hands the scheduler provider to RxViewModel.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add

import nl.zenrivex.inliteapp.utils.rx.AndroidSchedulerProvider
import nl.zenrivex.inliteapp.utils.rx.RxViewModel

class SmartExtenderAddViewModel(
    schedulerProvider: AndroidSchedulerProvider
) : RxViewModel(schedulerProvider)
