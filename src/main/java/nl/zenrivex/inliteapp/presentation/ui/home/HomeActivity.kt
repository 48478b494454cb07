/*
 * Runs the home screen, bound to HomeViewModel: a tabbed pager, a garden picker dialog and a
 * switch-all toggle. onCreate sets up the binding, toolbar, Bluetooth check and hardware
 * connection. It then observes view-model LiveData to drive the toggle, the picker label and the
 * dialog's garden list. Picking a garden closes the dialog and asks the view model to switch.
 * onGardenReady is a separate entry point that starts or stops discovery as the connection state
 * changes.
 */
package nl.zenrivex.inliteapp.presentation.ui.home

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.ActivityHomeBinding
import nl.zenrivex.inliteapp.domain.builder.SwitchGardenDialogBuilder
import nl.zenrivex.inliteapp.presentation.adapters.SwitchGardenAdapter
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.utils.events.ShowLoadingRoutinesEvent
import nl.zenrivex.inliteapp.utils.ext.onTabSelected
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity : BaseHardwareActivity(),
    BaseHardwareActivity.AbleToDetectBridgeListener,
    SwitchGardenAdapter.SwitchGardenItemListener {

    private lateinit var binding: ActivityHomeBinding

    private val viewModel: HomeViewModel by viewModel()

    private lateinit var mSectionsPagerAdapter: SectionsPagerAdapter

    /**
     * Built with this activity as listener, so item clicks come back through
     * onGardenSwitchItemClick.
     */
    private val switchGardenAdapter = SwitchGardenAdapter(this)
    /**
     * Assigned in setupDialog during onCreate; the spinner and item clicks that use it rely on
     * that.
     */
    private lateinit var switchGardenDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        setSectionToolbar()
        setToolbarTitle(getString(R.string.title_activity_garden))
        checkBluetooth(this)
        connectHardware()
        setupListeners()
        setupDialog()
        // The pair's first value enables the toggle and the second checks it, so (false, true)
        // shows a checked but disabled switch.
        viewModel.anyOn.observe(this, {
            binding.switchAll.isEnabled = it.first
            binding.switchAll.isChecked = it.second
        })
        viewModel.activeGarden.observe(this, {
            binding.spinner.text = it?.name ?: ""
        })
        viewModel.smartGardens.observe(this, {
            // A null data value leaves the previously submitted list in place.
            it.data?.let { gardenResponses ->
                switchGardenAdapter.submitList(
                    gardenResponses
                        .map { gardenResponse -> gardenResponse.toUiModel() }
                )
            }
        })
    }

    fun onGardenReady() {
        // Each call registers another observer on the same LiveData.
        viewModel.connectionState.observe(this, {
            // A null state triggers neither branch; the two checks are independent.
            if (it?.readyToDiscover() == true) {
                viewModel.startDiscovery()
            }
            if (it?.readyToStopDiscover() == true) {
                viewModel.stopDiscovery()
            }
        })
    }

    private fun setupDialog() {
        switchGardenDialog = SwitchGardenDialogBuilder(this)
            .adapter(switchGardenAdapter)
            .cancelable(false)
            .build()
    }

    private fun setupListeners() {
        binding.spinner.setOnClickListener {
            switchGardenDialog.show()
        }
        binding.switchAll.setOnClickListener {
            // Read inside the click handler, isChecked already holds the toggled state.
            viewModel.switchAll(binding.switchAll.isChecked)
        }
        binding.tabLayoutMain.onTabSelected {
            // Index 1 is the second tab, the only one that posts the routines reload event.
            if (it == 1) {
                refreshRoutines()
            }
        }
    }

    private fun setSectionToolbar() {
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, this, binding.tabLayoutMain)
        binding.viewpager.adapter = mSectionsPagerAdapter
        // Keeps up to two pages on each side of the current one alive.
        binding.viewpager.offscreenPageLimit = 2
        binding.tabLayoutMain.setupWithViewPager(binding.viewpager)
        mSectionsPagerAdapter.initTitles()
    }

    private fun refreshRoutines() {
        EventBus.getDefault().post(ShowLoadingRoutinesEvent())
    }

    override fun canDetectBridge() {
        // The Bluetooth listener is started only while the mesh service reports no connection.
        if (!mainApplication.meshServiceHelper.isConnected) {
            mainApplication.meshServiceHelper.startBluetoothListener()
        }
    }

    override fun onGardenSwitchItemClick(gardenId: String) {
        switchGardenDialog.dismiss()
        viewModel.switchGarden(gardenId)
    }
}
