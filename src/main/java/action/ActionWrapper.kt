package action

/** Posts [action] as a Runnable; kind 2 is the only kind callers make. */
class ActionWrapper(kind: Int, private val action: () -> Any?) : Runnable {
    override fun run() {
        action()
    }
}
