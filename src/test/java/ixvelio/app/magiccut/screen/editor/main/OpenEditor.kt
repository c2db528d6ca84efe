package ixvelio.app.magiccut.screen.editor.main

import android.content.Intent
import cdn.ImageCdn
import ixvelio.app.magiccut.data.template.Template
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Opens the layer editor on [template] as home does (the extra "data"), with the image CDN stand-in serving its pictures. */
fun openEditor(template: Template): LayerEditorActivity {
    ImageCdn.start()
    val intent = Intent(RuntimeEnvironment.getApplication(), LayerEditorActivity::class.java).putExtra("data", template)
    return Robolectric.buildActivity(LayerEditorActivity::class.java, intent).setup().get()
}
