/*
 * Drives the tutorial's slide pager and checks how the tutorial state saved in the settings
 * decides which slides appear and whether the tutorial opens again. One test reaches the tutorial
 * through a real login and start, and the other two open it directly after setting the state to
 * SHOW_ALL. slideButton finds a view on the slide that is current now, so the slide moves between
 * presses. Stopping the activity is what saves the state, and the next launch reads that saved
 * state.
 */
package nl.zenrivex.inliteapp.presentation.ui.tutorial

import android.app.Activity
import android.view.View
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The tutorial shows its slides once; what was seen is saved. */
class TutorialActivityTest : AppStartTest() {

    /**
     * Looks up the current slide's fragment by its tag, "f" plus the pager position, and returns
     * the requested view from that fragment.
     */
    private fun slideButton(tutorial: TutorialActivity, id: Int): View {
        val page = "f" + tutorial.binding.vpSlides.currentItem
        // The slide fragment and its view are created after the page changes, so the lookup waits
        // until the view exists.
        waitUntil("slide $page") { tutorial.supportFragmentManager.findFragmentByTag(page)?.view != null }
        return tutorial.supportFragmentManager.findFragmentByTag(page)!!.requireView().requireViewById(id)
    }

    @Test
    fun theNewSlidesAreShownOnceAfterLoggingIn() {
        accountOnServer("tutorial@example.com", "Garden")
        logInThroughApp("tutorial@example.com")
        // Logging in with a garden starts home and then the tutorial; the tutorial's intent is
        // driven by its own controller so its lifecycle can be stepped.
        val (home, tutorialIntent) = startedInOrder(launchApp<Activity>(), 2)
        assertOpens(HomeActivity::class.java, home)
        val controller = controller<TutorialActivity>(tutorialIntent)
        val tutorial = controller.get()

        // a fresh install has seen the old slides: the three RGB slides remain
        assertEquals(TutorialState.SHOW_RGB.size, tutorial.binding.vpSlides.adapter!!.itemCount)
        // With three RGB slides, two continue presses reach the last slide, and the third press
        // below finishes the tutorial.
        repeat(TutorialState.SHOW_RGB.size - 1) {
            press(slideButton(tutorial, R.id.action_continue))
        }
        assertFalse(tutorial.isFinishing)
        press(slideButton(tutorial, R.id.action_continue))
        assertTrue(tutorial.isFinishing)
        // Pausing and stopping the activity is what stores the seen state checked next.
        controller.pause().stop()

        // The RGB slides count as seen, so the saved state moves on to ALL_SHOWN.
        assertEquals(TutorialState.ALL_SHOWN, settings.getTutorialState())
        val nextStart = launchApp<Activity>()
        assertOpens(HomeActivity::class.java, nextStarted(nextStart))
        // Running the main looper's pending work lets any later start be recorded before the test
        // asserts that there was none.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After one full pass, the next launch opens home with no tutorial on top.
        assertNull(shadowOf(nextStart).nextStartedActivity)
    }

    @Test
    fun theFirstSlideCanBeSkipped() {
        settings.setTutorialState(TutorialState.SHOW_ALL)
        val tutorial: TutorialActivity = open(android.content.Intent(app, TutorialActivity::class.java))

        // With SHOW_ALL, the pager holds seven slides.
        assertEquals(7, tutorial.binding.vpSlides.adapter!!.itemCount)
        // The first slide's button reads the skip label, and the test waits for that text before
        // pressing it.
        waitUntil("the skip label") { (slideButton(tutorial, R.id.action_skip) as android.widget.TextView).text == tutorial.getString(R.string.skip) }
        press(slideButton(tutorial, R.id.action_skip))

        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun theSlidesStayWhenTheAppWasInTheBackground() {
        settings.setTutorialState(TutorialState.SHOW_ALL)
        val controller = controller<TutorialActivity>(android.content.Intent(app, TutorialActivity::class.java))
        val tutorial = controller.get()
        // in the background the slides count as seen; back in front, the rest still shows
        controller.pause().stop().restart().start().resume()
        // Going to the background saves ALL_SHOWN at once, but the running activity keeps all of
        // its slides.
        assertEquals(TutorialState.ALL_SHOWN, settings.getTutorialState())
        // Five presses from the first slide reach the sixth.
        repeat(5) { press(slideButton(tutorial, R.id.action_continue)) }

        val title = slideButton(tutorial, R.id.label_title) as android.widget.TextView
        // Each check runs layOut first, so the pager has placed the sixth page before its title is
        // read.
        waitUntil("the sixth slide's title") { layOut(); title.text == tutorial.getString(R.string.tutorial_slide_experiment_with_colors_title) }
    }
}
