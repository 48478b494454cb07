/*
 * Registers a callback for tab selection.
 */
package nl.zenrivex.inliteapp.utils.ext

import com.google.android.material.tabs.TabLayout

/**
 * Only a new selection reaches action; reselecting and unselecting do nothing. A null tab gives a
 * null position, and each call adds another listener.
 */
fun TabLayout.onTabSelected(action: (position: Int?) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            action(tab?.position)
        }
    })
}
