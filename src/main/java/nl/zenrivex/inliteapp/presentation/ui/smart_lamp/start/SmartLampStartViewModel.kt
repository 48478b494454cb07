/*
 * An empty ViewModel with no state or logic of its own.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.start

import androidx.lifecycle.ViewModel

class SmartLampStartViewModel : ViewModel()
