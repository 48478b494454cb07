package nl.zenrivex.inliteapp.utils.mesh

/**
 * File-private constants, not visible to other files.
 */
private const val TAG_STREAM = "Tag_Stream"
private const val TAG_BLOCK = "Tag_Block"
private const val HARDWARE_ID_LENGTH = 16
