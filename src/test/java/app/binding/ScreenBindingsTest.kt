package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each layout holds every view ViewBindingFactory looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    // A missing view fails the non-null cast, a view of another type the class cast.
    private inline fun <reified T : View> View.req(id: Int): T = ViewBindings.findChildViewById<View>(this, id) as T

    @Test
    fun everyLookedUpViewExistsWithItsType() {
        DialogSaveFinishBinding.inflate(inflater)
        inflate(R.layout.activity_layer_resize).run {
            req<LinearLayout>(R.id.size_container); req<LinearLayout>(R.id.tab_layout); req<Toolbar>(R.id.toolbar)
            LayerResizeBinding(this as ConstraintLayout, req(R.id.layer_container), req(R.id.layer_preview),
                req(R.id.message_success), req(R.id.rcv_options), req(R.id.tv_cancel), req(R.id.tv_custom_size),
                req(R.id.tv_done), req(R.id.tv_fill), req(R.id.tv_fit), req(R.id.tv_size))
        }
        inflate(R.layout.activity_template_list).run {
            req<Toolbar>(R.id.toolbar)
            RecyclerPanelBinding(this as LinearLayout, req<ImageButton>(R.id.ibBack),
                req<EpoxyRecyclerView>(R.id.rvTemplates), req<TextView>(R.id.title))
        }
        inflate(R.layout.activity_home).run {
            req<LinearLayout>(R.id.no_image_container)
            HomeBinding(this as ConstraintLayout, req(R.id.ibMenu), req(R.id.imgLogo), req(R.id.iv_blank_canvas),
                req(R.id.iv_photo), req<ImageView>(R.id.ivProBadgeSetting), req(R.id.rcv_home_service), req(R.id.vAddPhoto))
        }
        inflate(R.layout.activity_home_template).run {
            req<Toolbar>(R.id.toolbar)
            HomeTemplateBinding(this as ConstraintLayout, req(R.id.back), req(R.id.cutout_image), req(R.id.ibMenu),
                req(R.id.image_container), req(R.id.ivProBadgeSetting), req(R.id.rcv_home_service))
        }
    }
}
