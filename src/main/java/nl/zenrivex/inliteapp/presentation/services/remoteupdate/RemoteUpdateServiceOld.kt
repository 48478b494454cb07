/*
 * Runs firmware updates for smart hubs, lamps and extenders one device at a time, from a
 * process-wide queue, inside a foreground service. Callers enqueue through tryStartUpdateService,
 * which drops duplicates by hardware id and starts the service unless ServiceUtils reports it
 * already in the foreground. onStartCommand posts the first notification and launches a single
 * worker thread. Once a second, that thread waits while the web socket client reports an update in
 * progress, or else polls the next device, starts its update and retitles the notification. The
 * client's success and failure callbacks rewrite the same notification, and the service stops
 * itself when the queue is empty and no update is running.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.util.LinkedList
import java.util.Queue

import org.koin.android.ext.android.inject

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultFirmwareUpdateRepository
import nl.zenrivex.inliteapp.domain.model.SmartExtender
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.domain.model.Updatable
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.RemoteUpdateWebSocketClient
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.RemoteUpdateListener
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateState
import nl.zenrivex.inliteapp.utils.ServiceUtils
import nl.zenrivex.inliteapp.utils.events.UpdateNeededEvent

import org.greenrobot.eventbus.EventBus

/**
 * Implements RemoteUpdateListener so that it can pass itself to
 * RemoteUpdateWebSocketClient.startUpdate and receive that update's outcome.
 */
class RemoteUpdateServiceOld : Service(), RemoteUpdateListener {

    /**
     * Resolved lazily through Koin and used only after a successful hub update.
     */
    val firmwareRepository by inject<DefaultFirmwareUpdateRepository>()

    /**
     * Read from every start intent. reboot defaults to true when the extra is absent, and a later
     * start command changes both flags for devices polled after it.
     */
    private var reboot = false
    private var development = false

    /**
     * Set only after an update has started. onUpdateSuccess reads it for the event id and the hub
     * check.
     */
    private var currentDeviceUpdating: Updatable? = null

    private var lastLength = 0

    /**
     * Guarded by the QUEUE lock so that at most one worker thread runs at a time.
     */
    private var processing = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent that is null or has an empty action skips this block and returns Service's
        // default result without starting a worker.
        if (intent != null && intent.action != null && !intent.action.isNullOrEmpty()) {
            reboot = intent.getBooleanExtra("device_reboot", true)
            development = intent.getBooleanExtra("development", false)

            // Any other non-empty action stops the service instead.
            if (START_REMOTE_UPDATE_SERVICE == intent.action) {
                createNotificationChannel()
                val initializing = getString(R.string.initializing)
                // startForeground runs here, before any queue work, because a service launched
                // with startForegroundService must promote itself promptly.
                startForeground(NOTIFICATION_ID, createNotification(initializing, ""))

                // A second start command while the worker runs returns at once, because processing
                // is already true.
                processQueue()
                return START_STICKY
            } else {
                destroyService()
                return START_NOT_STICKY
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun processQueue() {
        // The check and the set happen under one lock, so concurrent start commands cannot launch
        // two workers.
        synchronized(QUEUE) {
            if (processing) {
                return
            }
            processing = true
        }
        Thread {
            while (true) {
                val done = synchronized(QUEUE) {
                    // processing is cleared in the same locked block as the empty check. A start
                    // command that arrives after this will therefore launch a fresh worker.
                    if (QUEUE.isEmpty() && !RemoteUpdateWebSocketClient.isUpdating) {
                        processing = false
                        destroyService()
                        true
                    } else {
                        false
                    }
                }
                if (done) {
                    break
                }

                if (lastLength != length) {
                    lastLength = length
                }

                // The worker never polls while the client reports an update in progress, so the
                // devices are updated strictly one after another.
                if (RemoteUpdateWebSocketClient.isUpdating) {
                    sleep()
                    continue
                }

                // This can be null only if clearQueue emptied the queue after the check above. In
                // that case the loop sleeps and then rechecks.
                val transformer = synchronized(QUEUE) { QUEUE.poll() }
                if (transformer != null) {
                    // A device whose update fails to start has already been removed by poll and is
                    // not queued again.
                    if (startRemoteUpdate(transformer)) {
                        Log.d(
                            TAG,
                            "Started remote update for transformer ${transformer.updateDeviceId}."
                        )

                        currentDeviceUpdating = transformer

                        // There is no else branch, so other Updatable types leave the notification
                        // text as it was.
                        when (transformer) {
                            is SmartHub -> {
                                val title =
                                    getString(R.string.notification_firmware_smart_hub_update_title)
                                val subtitle = getString(
                                    R.string.notification_firmware_smart_hub_update_subtitle,
                                    transformer.name
                                )
                                refreshNotification(title, subtitle)
                            }
                            is SmartLamp -> {
                                val title =
                                    getString(R.string.notification_firmware_smart_lamp_update_title)
                                refreshNotification(title, transformer.getDisplayName(application))
                            }
                            is SmartExtender -> {
                                val title =
                                    getString(R.string.notification_firmware_smart_extender_update_title)
                                refreshNotification(title, transformer.updateDeviceName)
                            }
                        }

                    } else {
                        Log.e(
                            TAG,
                            "Unable to start remote update for transformer ${transformer.updateDeviceId}."
                        )
                    }
                } else {
                    sleep()
                    continue
                }

                // Pauses one second after every attempt, whether or not the start succeeded.
                sleep()
            }
        }.start()
    }

    /**
     * Chooses the development or production connection. If preparing the connection fails, it
     * returns false without a notification. If startUpdate returns anything other than UPDATING,
     * it reports failure with code -1 and an empty message, then returns false.
     */
    private fun startRemoteUpdate(device: Updatable): Boolean {
        return if (development) {
            if (!RemoteUpdateWebSocketClient.prepareDevelopmentConnection(device)) {
                return false
            }
            if (RemoteUpdateWebSocketClient.startUpdate(device, reboot, this) == UpdateState.UPDATING) {
                return true
            }
            // Update did not start.
            onUpdateFailed(-1, "", device)
            false
        } else {
            if (!RemoteUpdateWebSocketClient.prepareProductionConnection(device)) {
                return false
            }
            if (RemoteUpdateWebSocketClient.startUpdate(device, reboot, this) == UpdateState.UPDATING) {
                return true
            }
            // Update did not start.
            onUpdateFailed(-1, "", device)
            false
        }
    }

    override fun onUpdateSuccess(responseCode: Int, updatable: Updatable) {
        // The event carries the id of currentDeviceUpdating, not of the updatable argument, and
        // falls back to 0 if nothing was started.
        EventBus.getDefault().post(UpdateNeededEvent(currentDeviceUpdating?.updateDeviceId ?: 0))

        // Only a hub is marked. blockingAwait holds the callback's thread until the repository
        // call finishes.
        when (currentDeviceUpdating) {
            is SmartHub -> {
                firmwareRepository.setUpdateAvailable(currentDeviceUpdating as SmartHub)
                    .blockingAwait()
            }
        }

        // The notification text follows the type of the updatable argument.
        when (updatable) {
            is SmartHub -> {
                val title = getString(R.string.notification_firmware_smart_hub_update_title)
                val subtitle = getString(R.string.notification_firmware_update_completed)
                refreshNotification(title, subtitle)
            }
            is SmartLamp -> {
                val title = getString(R.string.notification_firmware_smart_lamp_update_title)
                val subtitle = getString(R.string.notification_firmware_update_completed)
                refreshNotification(title, subtitle)
            }
            is SmartExtender -> {
                val title = getString(R.string.notification_firmware_smart_extender_update_title)
                val subtitle = getString(R.string.notification_firmware_update_completed)
                refreshNotification(title, subtitle)
            }
        }

    }

    /**
     * A null updatable, or a type outside these three, leaves the notification unchanged.
     */
    override fun onUpdateFailed(responseCode: Int, message: String?, updatable: Updatable?) {
        when (updatable) {
            is SmartHub -> {
                val title = getString(R.string.notification_firmware_smart_hub_update_title)
                val subtitle = getString(R.string.notification_firmware_update_failed)
                refreshNotification(title, subtitle)
            }
            is SmartLamp -> {
                val title = getString(R.string.notification_firmware_smart_lamp_update_title)
                val subtitle = getString(R.string.notification_firmware_update_failed)
                refreshNotification(title, subtitle)
            }
            is SmartExtender -> {
                val title = getString(R.string.notification_firmware_smart_extender_update_title)
                val subtitle = getString(R.string.notification_firmware_update_failed)
                refreshNotification(title, subtitle)
            }
        }
    }

    /**
     * Progress is ignored, so the notification only ever shows a start, a completion or a failure.
     */
    override fun onUpdateProgress(progress: Int?, updatable: Updatable) {
        // Not used in this listener
    }

    /**
     * The service is start-only and cannot be bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * On API 26 and above, CHANNEL_ID must already exist, which is why onStartCommand creates the
     * channel first.
     */
    private fun createNotification(
        contentTitle: String,
        contentText: String
    ) = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .build()

    /**
     * Reusing NOTIFICATION_ID replaces the foreground notification in place rather than adding a
     * new one.
     */
    private fun updateNotification(contentTitle: String, contentText: String) {
        val notification = createNotification(contentTitle, contentText)
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun refreshNotification(contentTitle: String, contentText: String) {
        updateNotification(contentTitle, contentText)
    }

    /**
     * An interrupt is logged and swallowed, so the worker loop simply carries on.
     */
    private fun sleep() {
        try {
            Thread.sleep(SLEEP_TIME)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // Creating a channel that already exists with the same id is allowed, so this can run on
        // every start command.
        val manager = getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID, "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    /**
     * stopForeground(true) also removes the notification. length is reset so that the count starts
     * again on the next run.
     */
    private fun destroyService() {
        stopForeground(true)
        stopSelf()
        length = 0
    }

    companion object {

        private const val TAG = "RemoteUpdateService"

        private const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "RUS"
        private const val SLEEP_TIME = 1000L
        private const val START_REMOTE_UPDATE_SERVICE = "start_remote_update_service"

        /**
         * A single queue shared by every service instance and the companion functions. It also
         * serves as the lock for processing.
         */
        private val QUEUE: Queue<Updatable> = LinkedList()

        /**
         * Counts devices accepted since the last stop. clearQueue does not reset it.
         */
        private var length = 0

        /**
         * Returns true only for a device with a non-null hardware id that is not already queued
         * under that id and for which needUpdate is true. For example, if a device with id "A" is
         * queued, adding another "A" returns false without calling needUpdate. The device being
         * updated has already been polled, so it can be queued again.
         */
        fun addToQueue(device: Updatable): Boolean {
            return synchronized(QUEUE) {
                // The empty string is only used for comparison, because a device with a null id is
                // rejected below anyway.
                val id = device.updateHardwareId ?: ""
                var inQueue = false

                for (queueItem in QUEUE) {
                    val itemId = queueItem.updateHardwareId
                    if (itemId != null) {
                        if (itemId == id) {
                            inQueue = true
                            break
                        }
                    }
                }

                if (!inQueue && device.updateHardwareId != null) {
                    // needUpdate runs while the queue lock is held, so the worker cannot poll
                    // during this call.
                    if (RemoteUpdateWebSocketClient.needUpdate(device)) {
                        QUEUE.add(device)
                        length++
                        return true
                    }
                    return false
                }
                return false
            }
        }

        /**
         * Drops pending devices and closes the connection. The worker is not told directly; it
         * stops once its loop finds the queue empty and no update running.
         */
        fun clearQueue() {
            synchronized(QUEUE) { QUEUE.clear() }
            RemoteUpdateWebSocketClient.closeConnection(false)
        }

        fun tryStartUpdateService(
            context: Context?,
            device: Updatable,
            reboot: Boolean,
            development: Boolean
        ) {
            // A device that is not inserted never starts the service.
            val inserted = addToQueue(device)
            if (!inserted) {
                return
            }
            // If the service is already in the foreground, the device is only queued, and the
            // reboot and development flags passed here are not used.
            if (!ServiceUtils.isServiceRunningInForeground(
                    context,
                    RemoteUpdateServiceOld::class.java
                )
            ) {
                val intent = Intent(context, RemoteUpdateServiceOld::class.java)
                intent.action = START_REMOTE_UPDATE_SERVICE
                intent.putExtra("device_reboot", reboot)
                intent.putExtra("development", development)
                // Throws if context is null when the service has to be started.
                ContextCompat.startForegroundService(context!!, intent)
            }
        }
    }

}
