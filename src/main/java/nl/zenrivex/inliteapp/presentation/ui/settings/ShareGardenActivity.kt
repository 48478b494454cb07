/*
 * Shows the share code for one garden and lets the user copy it or pass it on. On creation it
 * loads the garden named by the intent's "garden_id" extra, then builds an API model from that
 * garden and its device info events, and asks the share repository for a key. The key lands in
 * shareCodeString when the LiveData reports a successful response. Both buttons read that field
 * and do nothing until it is set.
 */
package nl.zenrivex.inliteapp.presentation.ui.settings

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.DefaultShareAndJoinGardenRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.ActivityShareGardenBinding
import nl.zenrivex.inliteapp.domain.model.SmartGarden
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.utils.ShareUtils
import nl.zenrivex.inliteapp.utils.ToastUtils
import org.koin.android.ext.android.inject

class ShareGardenActivity : BaseHardwareActivity() {

    companion object {
        private const val TAG = "ShareGardenAct"
    }

    lateinit var binding: ActivityShareGardenBinding
    private val compositeDisposable = CompositeDisposable()

    private val gardenRepository: SmartGardenRepository by inject()
    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository by inject()
    private val shareGardenRepository: DefaultShareAndJoinGardenRepository by inject()

    private var garden: SmartGarden? = null
    /**
     * Stays null until a share response succeeds with a body; shareCode() and share() return early
     * while it is null.
     */
    private var shareCodeString: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_garden)

        setToolbarTitle(getString(R.string.share_garden))

        // Must follow the binding setup, because findGarden writes to binding.gardenName and
        // loadShareCode later writes binding.shareCode.
        findGarden()

        binding.holder.setOnClickListener { shareCode() }
        binding.share.setOnClickListener { share() }
        binding.toolbar.findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Find the garden from which we want to get our share code
     */
    private fun findGarden() {
        // runBlocking holds the main thread until the lookup returns; an absent extra still
        // triggers a lookup with an empty id. If no garden is found, the name and share code are
        // never filled.
        garden = runBlocking(block = { gardenRepository.findByIdSuspend(intent.extras?.getString("garden_id") ?: "") })

        garden?.let { binding.gardenName.text = it.name }
        loadShareCode()
    }

    /**
     * Fetch and display the share code
     */
    private fun loadShareCode() {
        val garden = this.garden
        if (garden != null) {
            // The garden's events, unwrapped through concrete, go into the API model, so they are
            // sent along with the garden.
            val result = runBlocking(block = { deviceInfoEventRepository.getAllInGardenSuspended(garden.id) })
            val apiGarden = garden.toApiModel(result.map { it.concrete })
            // The observer is tied to this activity's lifecycle; a successful response with a null
            // body sets both the text and shareCodeString to null.
            shareGardenRepository.share(apiGarden).observe(this, Observer {
                if (it.isSuccessful) {
                    val shareCode = it.body()
                    binding.shareCode.text = shareCode?.key
                    shareCodeString = shareCode?.key
                } else {
                    Log.e(TAG, "Couldn't connect to the API.")
                    ToastUtils.showAPIFailureToast(this)
                }
            })
        }
    }

    /**
     * Copy the share code
     */
    fun shareCode() {
        val code = this.shareCodeString ?: return

        // The confirmation toast appears only when copyToClipboard returns true.
        if (ShareUtils.copyToClipboard(this, code)) {
            Toast.makeText(this, getText(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Share the share code
     */
    fun share() {
        val code = this.shareCodeString ?: return
        ShareUtils.share(this, code)
    }
}
