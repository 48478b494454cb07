/*
 * Screen that searches for a motion detector and shows progress, a found result or a not-found
 * result. Searching runs only while the fragment is resumed: onResume starts it on the shared
 * AddMotionDetectorViewModel held by the host activity, and onPause cancels it. The view model's
 * searching state flows through two observers, one handing it to the binding and one setting the
 * progress title. Buttons call static companion handlers that finish the activity, restart the
 * search, or ask the host's navigation listener for the name or contact screen.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSearchMotionDetectorBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorViewModel

class SearchMotionDetectorFragment : Fragment() {
    companion object {
        val TAG = SearchMotionDetectorFragment::class.simpleName

        @JvmStatic
        private fun onCancelClick(fragment: SearchMotionDetectorFragment, v: View) {
            fragment.activity?.run { finish() }
        }

        @JvmStatic
        private fun onSetUpClick(fragment: SearchMotionDetectorFragment, v: View) {
            // Needs onAttach to have run, since navigationListener is lateinit.
            fragment.navigationListener.showAddMotionDetectorNameScreen()
        }

        @JvmStatic
        private fun onContactClick(fragment: SearchMotionDetectorFragment, v: View) {
            fragment.navigationListener.showContactScreen()
        }

        @JvmStatic
        private fun onRetryClick(fragment: SearchMotionDetectorFragment, v: View) {
            // Makes the same start call that onResume makes.
            fragment.viewModel.startSearching()
        }

        @JvmStatic
        private fun onStateChanged(fragment: SearchMotionDetectorFragment, state: SearchingState?) {
            fragment.binding.state = state
        }

        @JvmStatic
        private fun onStateTitleChanged(fragment: SearchMotionDetectorFragment, state: SearchingState?) {
            // Only the two in-progress states set a title; found, not found and null keep whatever
            // text was last set.
            when (state) {
                SearchingState.Searching -> fragment.binding.layoutMotionDetectorSearching.labelTitle
                        .text = fragment.getString(R.string.searching)
                SearchingState.Connecting -> fragment.binding.layoutMotionDetectorSearching.labelTitle
                        .text = fragment.getString(R.string.motion_detector_connecting_title)
                else -> { }
            }
        }
    }

    private lateinit var navigationListener: AddMotionDetectorNavigationListener
    /**
     * Looked up on every access, so it works only while attached to an AddMotionDetectorActivity;
     * any other host throws ClassCastException.
     */
    private val viewModel: AddMotionDetectorViewModel
        get() = (requireActivity() as AddMotionDetectorActivity).viewModel

    private lateinit var binding: FragmentSearchMotionDetectorBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host must implement the listener; the rethrown exception names the context so
            // that this mistake is clear.
            navigationListener = context as AddMotionDetectorNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    context.toString() + " must implement " + AddMotionDetectorNavigationListener::class.simpleName)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchMotionDetectorBinding
                .inflate(layoutInflater, container, false)
                .apply { lifecycleOwner = this@SearchMotionDetectorFragment }

        setupClickListeners()

        return binding.root
    }

    /**
     * @Implementation
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, and before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached to its parent at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here with viewLifecycleOwner, so the observers are dropped with the view and
        // a recreated view does not stack duplicates.
        setupDataObservers()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause: leaving the screen cancels the search, and returning starts a new
        // one.
        viewModel.startSearching()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelSearching()
    }

    private fun setupClickListeners() {
        with(binding) {
            btnCancel.setOnClickListener { onCancelClick(this@SearchMotionDetectorFragment, it) }

            with(layoutNewMotionDetectorFound) {
                btnSetUpMotionDetector.setOnClickListener { onSetUpClick(this@SearchMotionDetectorFragment, it) }
            }

            with(layoutMotionDetectorNotFound) {
                btnContact.setOnClickListener { onContactClick(this@SearchMotionDetectorFragment, it) }
                btnRetry.setOnClickListener { onRetryClick(this@SearchMotionDetectorFragment, it) }
            }
        }
    }

    private fun setupDataObservers() {
        with(viewModel) {
            getSearchingState().observe(viewLifecycleOwner) { onStateChanged(this@SearchMotionDetectorFragment, it) }
            // Second observer of the same LiveData; both run for every state change.
            getSearchingState().observe(viewLifecycleOwner) { onStateTitleChanged(this@SearchMotionDetectorFragment, it) }
        }
    }
}
