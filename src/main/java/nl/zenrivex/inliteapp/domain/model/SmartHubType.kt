/*
 * Maps each hub product id to its drawables for the list, the overview, and the blinking on and
 * off frames. SmartHub.type selects an entry by productId.
 */
package nl.zenrivex.inliteapp.domain.model

import androidx.annotation.DrawableRes
import nl.zenrivex.inliteapp.R

enum class SmartHubType(
        val productId: Int,
        @DrawableRes val listResourceId: Int,
        @DrawableRes val overviewResourceId: Int,
        @DrawableRes val blinkingOnResourceId: Int,
        @DrawableRes val blinkingOffResourceId: Int,
) {
        SMART_HUB_150(
                3,
                R.drawable.il_device_150_transparant,
                R.drawable.il_smart_hub_150,
                R.drawable.il_smart_hub_150_blinking_on,
                R.drawable.il_smart_hub_150_blinking_off
        ),
        SMART_HUB_300(
                6,
                R.drawable.il_device_300_transparant,
                R.drawable.il_smart_hub_300,
                R.drawable.il_smart_hub_300_blinking_on,
                R.drawable.il_smart_hub_300_blinking_off
        );

        companion object {
                /**
                 * Matches by declaration ordinal, not productId: 0 gives SMART_HUB_150, and 1 or
                 * any other value gives SMART_HUB_300.
                 */
                fun findWithDefault(ordinal: Int): SmartHubType {
                        return values().find { it.ordinal == ordinal } ?: SMART_HUB_300
                }
        }
}
