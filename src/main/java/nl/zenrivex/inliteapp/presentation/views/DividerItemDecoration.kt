/*
 * Passes R.drawable.divider to CustomItemDecoration; the !! throws if that drawable cannot be
 * loaded.
 */
package nl.zenrivex.inliteapp.presentation.views

import android.content.Context

import androidx.core.content.ContextCompat

import nl.zenrivex.inliteapp.R

class DividerItemDecoration(
        context: Context
) : CustomItemDecoration(
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider)!!
)
