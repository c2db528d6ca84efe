package ixvelio.app.magiccut.dialog

/** The saved popup's "data" extra, which openSaveImageScreen always sets. */
class SaveDataProvider(private val activity: SaveImageActivity) : () -> SaveImageActivity.SaveData {
    override fun invoke(): SaveImageActivity.SaveData = activity.intent.getParcelableExtra("data")!!
}
