/*
 * Screen states of the teach-in; Overview makes the discovery fragment open confirmation.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.discovery

enum class TeachInState {
    TeachIn,
    NoneFound,
    UpdateNeeded,
    Searching,
    Overview
}
