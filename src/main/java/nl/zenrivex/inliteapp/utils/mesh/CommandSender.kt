/*
 * Transport contract that hands a MeshCommand to the mesh, with or without an acknowledgement.
 */
package nl.zenrivex.inliteapp.utils.mesh

interface CommandSender {
    fun sendAcknowledged(command: MeshCommand)
    fun sendUnacknowledged(command: MeshCommand)
}
