package app.util

fun Boolean?.orFalse(): Boolean = this ?: false
