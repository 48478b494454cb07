// Stand-in for com.github.Zhuinden:tuples-kt (JitPack only, not served by any registry): only the
// tuples this app uses.
package com.zhuinden.tupleskt

data class Tuple3<A, B, C>(
    val first: A,
    val second: B,
    val third: C
)

data class Tuple13<A, B, C, D, E, F, G, H, I, J, K, L, M>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seventh: G,
    val eighth: H,
    val ninth: I,
    val tenth: J,
    val eleventh: K,
    val twelfth: L,
    val thirteenth: M
)
