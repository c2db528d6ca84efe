package app.subscription

class ActivityResultHandler(target: android.view.KeyEvent.Callback, mode: Int) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {}
}
