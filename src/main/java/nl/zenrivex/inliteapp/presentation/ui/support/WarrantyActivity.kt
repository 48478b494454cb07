package nl.zenrivex.inliteapp.presentation.ui.support

import android.os.Bundle
import butterknife.ButterKnife
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity

/**
 * Warranty information, opened from the settings tab. The header's back button closes it.
 */
class WarrantyActivity : BaseHardwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warranty)
        ButterKnife.bind(this)
        setToolbarTitle(getString(R.string.warranty))
    }
}
