/*
 * Maps the first payload byte, read unsigned, to a teach-in step on each access; unmatched values
 * give null, and an empty payload throws.
 */
package nl.zenrivex.inliteapp.utils.events.tlv

class TeachInEvent(data: ByteArray) : TlvEvent(data) {
    enum class TeachInSteps(val step: Int) {
        STEP_START_UP(0),
        STEP_CONTINUE_TO_NEXT(10),
        STEP_TEACH_IN_LINES(20),
        STEP_WAIT(100),
        STEP_DONE(250)
    }

    val step: TeachInSteps? get() {
        return TeachInSteps.values().find { it.step == data[0].toUByte().toInt() }
    }
}
