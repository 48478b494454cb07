package nl.zenrivex.inliteapp.utils.ext

fun ByteArray.removeAll() {
    this.drop(this.size)
}
