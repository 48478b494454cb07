/*
 * Fills the ViewHolder's view fields by looking up each id in the source view with an optional
 * lookup, so a missing id leaves that field null instead of throwing. The backticked class name is
 * the nested ViewHolder's binary name followed by _ViewBinding. The instance keeps the target
 * until unbind clears every field and drops the reference.
 */
package nl.zenrivex.inliteapp.presentation.adapters

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import nl.zenrivex.inliteapp.R

class `RoutineLightZonesSelectAdapter$ViewHolder_ViewBinding`(
    target: RoutineLightZonesSelectAdapter.ViewHolder,
    source: View,
) : Unbinder {
    /**
     * Nullable so that unbind can mark the binding as cleared. It is non-null only between
     * construction and the first unbind.
     */
    private var target: RoutineLightZonesSelectAdapter.ViewHolder? = null

    init {
        this.target = target

        target.lightZoneName =
            Utils.findOptionalViewAsType(
                source,
                R.id.light_zone_name,
                "field 'lightZoneName'",
                TextView::class.java,
            )
        target.transformerName =
            Utils.findOptionalViewAsType(
                source,
                R.id.transformer_name,
                "field 'transformerName'",
                TextView::class.java,
            )
        target.icon =
            Utils.findOptionalViewAsType(
                source,
                R.id.icon,
                "field 'icon'",
                ImageView::class.java,
            )
        target.on =
            Utils.findOptionalViewAsType(
                source,
                R.id.on,
                "field 'on'",
                Switch::class.java,
            )
        target.errorIcon =
            Utils.findOptionalViewAsType(
                source,
                R.id.error_icon,
                "field 'errorIcon'",
                ImageView::class.java,
            )
    }

    override fun unbind() {
        val target: RoutineLightZonesSelectAdapter.ViewHolder? = this.target
        // A second unbind call finds null here and throws IllegalStateException with this message.
        checkNotNull(target) { "Bindings already cleared." }
        // Cleared before the fields so that later unbind calls fail at the check above.
        this.target = null

        target.lightZoneName = null
        target.transformerName = null
        target.icon = null
        target.on = null
        target.errorIcon = null
    }
}
