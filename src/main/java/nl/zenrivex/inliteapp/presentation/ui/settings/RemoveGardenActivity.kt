/*
 * Confirms and removes one smart garden, chosen by the "garden_id" intent extra. onCreate loads
 * the garden synchronously through initData, closes the screen if no garden is found, and
 * otherwise binds the button to removeGarden. removeGarden shows the progress bar and observes the
 * repository's destroy result. On a successful emission without data it rereads the remaining
 * gardens, then either opens the no-gardens screen in a fresh task or returns RESULT_OK to the
 * caller.
 */
package nl.zenrivex.inliteapp.presentation.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ActivityRemoveGardenBinding
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.utils.Resource.Status.ERROR
import nl.zenrivex.inliteapp.utils.Resource.Status.SUCCESS
import org.koin.android.ext.android.inject

class RemoveGardenActivity : BaseHardwareActivity() {

    /**
     * Assigned first in onCreate; every later use depends on that order.
     */
    lateinit var binding: ActivityRemoveGardenBinding

    private val compositeDisposable = CompositeDisposable()

    private val gardenRepository: SmartGardenRepository by inject()

    /**
     * Stays null only when the lookup finds nothing, and in that case the activity finishes at
     * once.
     */
    private var garden: SmartGarden? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remove_garden)

        ButterKnife.bind(this)
        initData()
        binding.removeGarden.setOnClickListener({ removeGarden() })
    }

    override fun onResume() {
        super.onResume()
        // Hides the progress bar each time the screen comes back to the foreground.
        binding.pbRemoveGarden.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    private fun initData() {
        // runBlocking holds the main thread until the lookup returns; either !! throws if the
        // extras or the "garden_id" value are missing.
        runBlocking {
            garden = gardenRepository.findByIdSuspend(intent.extras!!.getString("garden_id")!!)
        }

        // Returning here skips the title and description setup for an unknown id.
        if (garden == null) {
            finish()
            return
        }


        setToolbarTitle(getString(R.string.remove_garden))
        binding.description.text = getString(R.string.you_are_at_the_point_of_removing_your_garden, garden?.name)
    }


    fun removeGarden() {
        binding.pbRemoveGarden.visibility = View.VISIBLE

        // Passing this activity as lifecycle owner means emissions are delivered only while the
        // activity's lifecycle is active.
        garden?.let { g ->
            gardenRepository.destroy(g).observe(this, { r ->
                when (r.status) {
                    // Statuses other than SUCCESS and ERROR leave the spinner showing.
                    // The cached row comes first; the garden is removed once the server has
                    // answered and the row is gone. The emptiness check then reflects the removal.
                    SUCCESS -> if (r.data == null) {
                        // Blocks the main thread again while the remaining gardens are read.
                        val gardens = runBlocking {
                            gardenRepository.getAllSuspend()
                        }

                        binding.pbRemoveGarden.visibility = View.GONE
                        Toast.makeText(this, getString(R.string.successfully_removed_garden), LENGTH_SHORT).show()

                        if (gardens.isEmpty()) {
                            val intent = Intent(this, NoGardensActivity::class.java)
                            // Together these flags clear the existing task, so pressing back
                            // cannot return to screens for the removed garden.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            // The caller gets RESULT_OK only on this branch.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                    ERROR -> {
                        binding.pbRemoveGarden.visibility = View.GONE
                        Toast.makeText(this, getString(R.string.could_not_remove_garden), LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }

            })
        }
    }

    companion object {
        const val REMOVE_GARDEN: Int = 10
    }

}
