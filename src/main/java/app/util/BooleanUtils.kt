/*
 * Both extensions read a null Boolean as false; only true gives true.
 */
package app.util

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.isTrue(): Boolean = this == true
