// Stand-in for Compose foundation 1.4's LazyLayoutPinnableItem, the pin of a lazy layout's item
// that keeps it composed while it holds focus. The app's foundation is 1.3.1 (the newest whose
// animation module is served), which has no such class and no lazy layout that makes one: it only
// counts its pins.
package androidx.compose.foundation.lazy.layout

class LazyLayoutPinnableItem {
    private var pinsCount = 0

    fun pin(): LazyLayoutPinnableItem {
        pinsCount++
        return this
    }

    fun release() {
        check(pinsCount > 0) { "Release should only be called once" }
        pinsCount--
    }
}
