/*
 * Shows the tutorial slides in a ViewPager2 and records progress when the screen stops. onCreate
 * snapshots the repository state into shownState and sizes the pager from it, and each page is a
 * TutorialSlideFragment that is given only its index. nextSlide, skip and back move through or
 * leave the pager. onStop saves getStateToSave applied to the repository's current state.
 */
package nl.zenrivex.inliteapp.presentation.ui.tutorial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultSettingsRepository
import nl.zenrivex.inliteapp.databinding.ActivityTutorialBinding
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.tutorial.slide.TutorialSlideFragment
import nl.zenrivex.inliteapp.utils.ext.isRgbCompatible
import org.koin.android.ext.android.inject

class TutorialActivity : BaseHardwareActivity() {

    lateinit var binding: ActivityTutorialBinding
    private val settingsRepository: DefaultSettingsRepository by inject()

    /**
     * Not cached: each read asks the repository again and passes isRgbCompatible(), so onCreate
     * and onStop may see different values.
     */
    val state: TutorialState
        get() = settingsRepository.getTutorialState(
            isRgbCompatible = isRgbCompatible()
        )

    /**
     * The state the pager was built with. The slides read it too, so a state that onStop saved in
     * the meantime changes neither the page count nor the slides.
     */
    lateinit var shownState: TutorialState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        shownState = state
        // The page count comes from the snapshot; for example, SHOW_ALL gives 4 + 3 = 7 pages and
        // ALL_SHOWN gives none.
        binding.vpSlides.adapter = ScreenSlidePagerAdapter(this, shownState.size)
    }

    override fun onBackPressed() {
        // On the first page, back leaves as usual; on any other page it only steps one page back.
        if (binding.vpSlides.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.vpSlides.currentItem = binding.vpSlides.currentItem - 1
        }
    }

    private inner class ScreenSlidePagerAdapter(
        fragmentActivity: AppCompatActivity, private val numberOfItems: Int
    ) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return numberOfItems
        }

        override fun createFragment(position: Int): Fragment {
            val slide = TutorialSlideFragment()
            val bundle = Bundle()
            bundle.putInt("index", position)
            slide.arguments = bundle
            return slide
        }
    }

    /**
     * The state is still saved, because finishing leads to onStop.
     */
    fun skip() {
        finish()
    }

    fun nextSlide() {
        // The last index is the pager's item count - 1. From there, "next" closes the tutorial.
        if (binding.vpSlides.currentItem == (binding.vpSlides.adapter?.itemCount ?: 0) - 1) {
            finish()
        } else {
            binding.vpSlides.currentItem = binding.vpSlides.currentItem + 1
        }
    }

    override fun onStop() {
        // onStop also runs when the app goes to the background, so the slides count as seen even
        // if the end was not reached; for example, SHOW_OLD is saved as SHOW_RGB.
        settingsRepository.setTutorialState(getStateToSave(state))
        super.onStop()
    }
}
