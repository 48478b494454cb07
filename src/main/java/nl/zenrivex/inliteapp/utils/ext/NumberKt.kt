package nl.zenrivex.inliteapp.utils.ext

import com.google.common.primitives.Ints
import java.nio.ByteBuffer
import java.nio.ByteOrder
import nl.zenrivex.inliteapp.utils.mesh.Command

/**
 * The low 32 bits (a CRC32 value) as 4 big-endian bytes.
 */
fun Long.toBytes(): ByteArray = Ints.toByteArray(toInt())

/**
 * 2 little-endian bytes, the byte order of the mesh records.
 */
fun Short.toByteArray(): ByteArray =
    ByteBuffer.allocate(Short.SIZE_BYTES).order(ByteOrder.LITTLE_ENDIAN).putShort(this).array()

/**
 * The Command with this opcode, for logging; UNKNOWN when no Command has it. Where opcodes are
 * shared, the first entry in Command wins.
 */
fun Int.toCommand(): Command = Command.values().firstOrNull { it.commandByteOne == this } ?: Command.UNKNOWN
