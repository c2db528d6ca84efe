package ixvelio.app.magiccut.data

import com.google.gson.annotations.SerializedName

/** Editor timings from the remote config key EDITOR_CONFIG, in milliseconds. */
data class EditorConfig(
    @SerializedName("rating_interval_time") val ratingIntervalTime: Long = 0L,
    @SerializedName("editor_initial_loading_time") val editorInitialLoadingTime: Long = 0L,
)
