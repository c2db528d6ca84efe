package r

import qh.a0_2
import vb.b1_2

suspend fun suspendedRead(
    v0: v0_2,
    temp: bi.b0_2
) {
    // There is no exit condition, so this ends only when a call throws.
    while (true) {
        val readOperation2 = s0_2(
            v0,
            a0_2.y(temp.u())
        )
        b1_2.a0(readOperation2)
    }
}
