/*
 * Builds a bottom-anchored, full-width dialog sheet with a close button and a RecyclerView list.
 * The layout is applied in init; cancelable and adapter both return the builder for chaining, and
 * build hands back that same dialog.
 */
package nl.zenrivex.inliteapp.domain.builder

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.adapters.SwitchGardenAdapter

class SwitchGardenDialogBuilder(context: Context) {

    private val dialog = Dialog(context, R.style.MaterialDialogSheet)

    /**
     * Looked up again on every access, so it resolves only after init has set the content view.
     */
    private val recyclerView: RecyclerView
        get() = dialog.findViewById(R.id.gardens)

    init {
        dialog.setContentView(R.layout.dialog_switch_garden)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialog.findViewById<View>(R.id.close)
           .setOnClickListener { dialog.cancel() }
    }

    fun cancelable(cancelable: Boolean): SwitchGardenDialogBuilder {
        dialog.setCancelable(cancelable)

        return this
    }

    fun adapter(adapter: SwitchGardenAdapter): SwitchGardenDialogBuilder {
        recyclerView.adapter = adapter

        return this
    }

    fun build(): Dialog {
        return dialog
    }

}
