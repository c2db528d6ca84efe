package ixvelio.app.magiccut.network.model

/** The background-removal answer: the cut-out image, and the box around the object. */
data class RmbgResponse(val outputImage: String?, val box: List<Int>?, val obj: String?)
