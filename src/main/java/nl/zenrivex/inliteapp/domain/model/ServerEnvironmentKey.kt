/*
 * Maps build-type names to server environment keys; DEBUG and DEV share key 1.
 */
package nl.zenrivex.inliteapp.domain.model

enum class ServerEnvironmentKey(val key: Int) {
    DEBUG(1), DEV(1), TST(0), ACCEPTANCE(2), RELEASE(3);

    companion object {
        fun getServerKeyValue(buildType: String): Int {
            // buildType must be lowercase to match; an unknown name falls back to 1.
            return (values().find { it.name.lowercase() == buildType })?.key ?: 1
        }
    }
}
