package androidx.compose.ui.platform

/** App lambdas that R8 put in a Compose package; not Compose. */
object b1_2 {
    /** Does nothing: a dialog button that only closes it. */
    @JvmField
    val E: () -> Unit = {}
}
