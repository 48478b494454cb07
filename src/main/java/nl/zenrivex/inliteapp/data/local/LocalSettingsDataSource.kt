/*
 * Stores session and app settings as single key-value pairs in SharedPreferences. These cover
 * tokens, user id, email, flags, app version, active garden id, tutorial step and a last-sent
 * timestamp. Each setter writes one key through the androidx edit extension, which applies
 * asynchronously by default. Each getter reads that key with a fixed default. isWeekAgo both
 * checks and updates the timestamp, so calling it changes what the next call returns.
 */
package nl.zenrivex.inliteapp.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Calendar
import java.util.concurrent.TimeUnit
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialState

/**
 * Default returned by getEmail, getAppVersion and getActiveGardenId for a missing key, and the
 * value setActiveGardenId writes in place of null.
 */
private const val STRING_NOT_SET = ""
private const val KEY_PREFERENCE_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
private const val KEY_PREFERENCE_AUTH_TOKEN = "KEY_AUTH_TOKEN"
private const val KEY_PREFERENCE_EMAIL = "KEY_EMAIL"
private const val KEY_PREFERENCE_USER_ID = "KEY_USER_ID"
private const val KEY_PREFERENCE_DESTRUCTIVE_MIGRATIONS = "KEY_DESTRUCTIVE_MIGRATIONS"
private const val KEY_PREFERENCE_LAST_TIME_SENT_TIME = "KEY_PREFERENCE_LAST_TIME_SENT_TIME"
private const val KEY_PREFERENCE_RECEIVE_NEWSLETTER = "KEY_RECEIVE_NEWS_LETTER"
private const val KEY_PREFERENCE_LOCALE_SENT = "KEY_LOCALE_SENT"
private const val KEY_PREFERENCE_APP_VERSION = "KEY_APP_VERSION"
private const val KEY_PREFERENCE_ACTIVE_GARDEN_ID = "KEY_PREFERENCE_ACTIVE_GARDEN_MONGO_ID"
private const val KEY_PREFERENCE_TUTORIAL_STATE = "KEY_TUTORIAL_STATE"

class LocalSettingsDataSource(private val sharedPreferences: SharedPreferences) {

    /**
     * Passing null to putString removes the key, so getRefreshToken then returns null; the same
     * holds for the token and user id setters.
     */
    fun setRefreshToken(refreshToken: String?) {
        sharedPreferences.edit {
            putString(KEY_PREFERENCE_REFRESH_TOKEN, refreshToken)
        }
    }

    fun getRefreshToken(): String? = sharedPreferences.getString(KEY_PREFERENCE_REFRESH_TOKEN, null)

    fun setAuthorizationToken(token: String?) {
        sharedPreferences.edit {
            putString(KEY_PREFERENCE_AUTH_TOKEN, token)
        }
    }


    fun setUserId(userId: String?) {
        sharedPreferences.edit {
            putString(KEY_PREFERENCE_USER_ID, userId)
        }
    }

    fun getUserId(): String? = sharedPreferences.getString(KEY_PREFERENCE_USER_ID, null)

    fun getAuthorizationToken(): String? =
            sharedPreferences.getString(KEY_PREFERENCE_AUTH_TOKEN, null)

    fun setEmailAddress(email: String) {
        sharedPreferences.edit {
            putString(KEY_PREFERENCE_EMAIL, email)
        }
    }

    /**
     * Unlike the token and user id getters, a missing email yields STRING_NOT_SET rather than
     * null.
     */
    fun getEmail(): String? = sharedPreferences.getString(KEY_PREFERENCE_EMAIL, STRING_NOT_SET)

    fun didDestructiveMigrationsHappen(): Boolean = sharedPreferences.getBoolean(KEY_PREFERENCE_DESTRUCTIVE_MIGRATIONS, false)

    fun setDestructiveMigrationsHappen(didHappen: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_PREFERENCE_DESTRUCTIVE_MIGRATIONS, didHappen)
        }
    }

    fun setReceiveNewsletter(receiveNewsletter: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_PREFERENCE_RECEIVE_NEWSLETTER, receiveNewsletter)
        }
    }

    fun getReceiveNewsletter(): Boolean =
            sharedPreferences.getBoolean(KEY_PREFERENCE_RECEIVE_NEWSLETTER, false)

    fun setLocaleSent() {
        sharedPreferences.edit {
            putBoolean(KEY_PREFERENCE_LOCALE_SENT, true)
        }
    }

    fun getLocaleSent(): Boolean = sharedPreferences.getBoolean(KEY_PREFERENCE_LOCALE_SENT, false)

    fun setAppVersion(appVersion: String) {
        sharedPreferences.edit {
            putString(KEY_PREFERENCE_APP_VERSION, appVersion)
        }
    }

    fun getAppVersion(): String? = sharedPreferences.getString(KEY_PREFERENCE_APP_VERSION, STRING_NOT_SET)

    /**
     * A null id is stored as STRING_NOT_SET instead of removing the key, so getActiveGardenId
     * returns that value after clearing.
     */
    fun setActiveGardenId(id: String?) {
        if (id != null) {
            sharedPreferences.edit {
                putString(KEY_PREFERENCE_ACTIVE_GARDEN_ID, id)
            }
        } else {
            sharedPreferences.edit {
                putString(KEY_PREFERENCE_ACTIVE_GARDEN_ID, STRING_NOT_SET)
            }
        }
    }

    fun getActiveGardenId(): String? =
            sharedPreferences.getString(KEY_PREFERENCE_ACTIVE_GARDEN_ID, STRING_NOT_SET)

    /**
     * The step is stored as the enum ordinal, defaulting to SHOW_RGB. Reordering TutorialState
     * changes what stored values mean. A stored index outside the enum's range throws.
     */
    fun getTutorialState() =
            sharedPreferences.getInt(KEY_PREFERENCE_TUTORIAL_STATE, TutorialState.SHOW_RGB.ordinal)
                    .let { index -> TutorialState.values()[index] }

    fun setTutorialState(state: TutorialState) {
        sharedPreferences.edit {
            putInt(KEY_PREFERENCE_TUTORIAL_STATE, state.ordinal)
        }
    }

    /**
     * Returns true when no time is stored (0) or more than 7 whole days have passed, and then
     * records now. toDays truncates, so 7 days 23 hours gives 7 and returns false, while 8 days
     * returns true.
     */
    fun isWeekAgo(): Boolean {
        val lastTimeSent = getLastTimeSent()
        val today = Calendar.getInstance().timeInMillis
        return if (TimeUnit.MILLISECONDS.toDays(today - lastTimeSent) > 7 || lastTimeSent == 0L) {
            setLastTimeSent(Calendar.getInstance().timeInMillis)
            true
        } else {
            false
        }
    }

    private fun setLastTimeSent(timeInMilliSeconds: Long) {
        sharedPreferences.edit {
            putLong(KEY_PREFERENCE_LAST_TIME_SENT_TIME, timeInMilliSeconds)
        }
    }

    /**
     * Storing 0 makes the next isWeekAgo call return true and record a new time.
     */
    fun resetLastTimeSent() {
        sharedPreferences.edit {
            putLong(KEY_PREFERENCE_LAST_TIME_SENT_TIME, 0)
        }

    }

    private fun getLastTimeSent(): Long {
        return sharedPreferences.getLong(KEY_PREFERENCE_LAST_TIME_SENT_TIME, 0)
    }

    /**
     * Removes every key, including the tutorial state, migration flag and locale flag, not just
     * session data.
     */
    fun clear() {
        sharedPreferences.edit {
            clear()
        }
    }
}
