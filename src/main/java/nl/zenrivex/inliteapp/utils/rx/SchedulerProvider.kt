/*
 * Names three scheduler roles; each implementation chooses the Scheduler returned for each role.
 */
package nl.zenrivex.inliteapp.utils.rx

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler
    fun io(): Scheduler
    fun computation(): Scheduler
}
