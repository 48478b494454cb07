/*
 * Three states of an association attempt: still connecting, failed, or succeeded.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.associate

enum class AssociateState {
    Connecting, Error, Success
}
