package app.binding2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.g_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.CardBinding;
import app.binding.DialogSaveFinishBinding;
import app.binding.HomeBinding;
import app.binding.HomeTemplateBinding;
import app.binding.LayerEditorBinding;
import app.binding.LayerResizeBinding;
import app.binding.RecyclerPanelBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutline;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadow;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransform;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.magiccut.screen.editor.resize.ResizePreviewView;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;

import callback.VoidCallback;
import v9.b4_2;

/**
 * Builds one of seven view bindings for an activity. The layout is chosen by layoutIndex, which is
 * fixed at construction: 0 save-finish dialog, 1 layer editor, 2 layer resize, 3 template list, 4
 * home, 5 home template, and any other value the removing-background screen.
 */
public final class ViewBindingFactory extends qh.l_2 implements VoidCallback {
    public final int layoutIndex;
    public final AppCompatActivity activity;

    /**
     * layoutIndex is not range-checked. Any value outside 0..5, negative ones included, selects
     * the removing-background layout.
     */
    public ViewBindingFactory(AppCompatActivity activity, int layoutIndex) {
        super(0);
        this.layoutIndex = layoutIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, calls createBinding, and createBinding switches on
        // layoutIndex itself. Each case here therefore returns the same kind of result its index
        // gets there.
        switch (layoutIndex) {
            case 0:
                return createBinding();
            case 1:
                return createBinding();
            case 2:
                return createBinding();
            case 3:
                return createBinding();
            case 4:
                return createBinding();
            case 5:
                return createBinding();
            default:
                return createBinding();
        }
    }

    // Inflates the layout chosen by layoutIndex; throws with the id of the first required view that is missing.
    public final n4.a_2 createBinding() {
        int layoutIndex = this.layoutIndex;
        // These ids are used both as lookup ids and as the slot that records which view was last
        // looked up. Several cases reassign them so the final throw names the view that came back
        // null. resourceId starts as rcv_home_service, so cases 4 and 5 report that view without a
        // separate assignment when its lookup fails.
        int resourceId = R.id_2.rcv_home_service;
        View inflated;
        int proBadgeId = R.id_2.ivProBadgeSetting;
        int menuId = R.id_2.ibMenu;
        int cancelId = R.id_2.tv_cancel;
        int previewId = R.id_2.layer_preview;
        int toolbarId = R.id_2.toolbar;
        Activity activity = this.activity;
        switch (layoutIndex) {
            case 0: {
                LayoutInflater inflater = activity.getLayoutInflater();
                b4_2.i(inflater, "getLayoutInflater(...)");
                // The layout is inflated with no parent and is not attached. The caller owns
                // attaching the root, and the root's layout_ attributes get no LayoutParams here.
                inflated = inflater.inflate(R.layout.dialog_save_finish, null, false);
                // resourceId is set before each lookup. If the result is null, the throw below
                // reports this id.
                resourceId = R.id_2.adView;
                FrameLayout adView = (FrameLayout) g_2.g(resourceId, inflated);
                if (adView != null) {
                    resourceId = R.id_2.banner;
                    ImageView banner = (ImageView) g_2.g(resourceId, inflated);
                    if (banner != null) {
                        resourceId = R.id_2.btnClose;
                        ImageView btnClose = (ImageView) g_2.g(resourceId, inflated);
                        if (btnClose != null) {
                            resourceId = R.id_2.btnHome;
                            ImageView btnHome = (ImageView) g_2.g(resourceId, inflated);
                            if (btnHome != null) {
                                // The root must be a LinearLayout. Any other root type fails this
                                // cast with ClassCastException instead of the missing-view
                                // message.
                                LinearLayout linearLayout = (LinearLayout) inflated;
                                // content_layout, imgNew, ivAction, tvAction, tvNewImage and
                                // vBottom are required even though DialogSaveFinishBinding does
                                // not receive them. Removing any of them from the layout makes
                                // this case throw.
                                resourceId = R.id_2.content_layout;
                                ConstraintLayout contentLayout = (ConstraintLayout) g_2.g(resourceId, inflated);
                                if (contentLayout != null) {
                                    resourceId = R.id_2.imgNew;
                                    ImageView imgNew = (ImageView) g_2.g(resourceId, inflated);
                                    if (imgNew != null) {
                                        resourceId = R.id_2.imgResult;
                                        ShapeableImageView imgResult = (ShapeableImageView) g_2.g(resourceId, inflated);
                                        if (imgResult != null) {
                                            resourceId = R.id_2.ivAction;
                                            AppCompatImageView ivAction = (AppCompatImageView) g_2.g(resourceId, inflated);
                                            if (ivAction != null) {
                                                resourceId = R.id_2.status_bar;
                                                View statusBar = g_2.g(resourceId, inflated);
                                                if (statusBar != null) {
                                                    resourceId = R.id_2.tvAction;
                                                    TextView tvAction = (TextView) g_2.g(resourceId, inflated);
                                                    if (tvAction != null) {
                                                        resourceId = R.id_2.tvNewImage;
                                                        TextView tvNewImage = (TextView) g_2.g(resourceId, inflated);
                                                        if (tvNewImage != null) {
                                                            resourceId = R.id_2.tvOutputSize;
                                                            TextView tvOutputSize = (TextView) g_2.g(resourceId, inflated);
                                                            if (tvOutputSize != null) {
                                                                resourceId = R.id_2.tvShare;
                                                                LinearLayout tvShare = (LinearLayout) g_2.g(resourceId, inflated);
                                                                if (tvShare != null) {
                                                                    resourceId = R.id_2.vBottom;
                                                                    LinearLayout vBottom = (LinearLayout) g_2.g(resourceId, inflated);
                                                                    if (vBottom != null) {
                                                                        resourceId = R.id_2.vNew;
                                                                        LinearLayout vNew = (LinearLayout) g_2.g(resourceId, inflated);
                                                                        if (vNew != null) {
                                                                            resourceId = R.id_2.viewDivider;
                                                                            View viewDivider = g_2.g(resourceId, inflated);
                                                                            if (viewDivider != null) {
                                                                                return new DialogSaveFinishBinding(linearLayout, adView, banner, btnClose, btnHome, imgResult, statusBar, tvOutputSize, tvShare, vNew, viewDivider);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when some lookup returned null. resourceId then holds that
                // view's id; for example, a missing imgResult puts its full resource name in the
                // message. Views after the first missing one are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            }
            case 1: {
                LayoutInflater inflater = activity.getLayoutInflater();
                b4_2.i(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_layer_editor, null, false);
                int missingId = R.id_2.back;
                ImageView back = (ImageView) g_2.g(missingId, inflated);
                if (back != null) {
                    missingId = R.id_2.layer_preview;
                    EditorPreviewView layerPreview = (EditorPreviewView) g_2.g(missingId, inflated);
                    if (layerPreview != null) {
                        missingId = R.id_2.layer_preview_container;
                        EditorPreviewLayout layerPreviewContainer = (EditorPreviewLayout) g_2.g(missingId, inflated);
                        if (layerPreviewContainer != null) {
                            missingId = R.id_2.menu_background;
                            EditorMenuBackgroundView menuBackground = (EditorMenuBackgroundView) g_2.g(missingId, inflated);
                            if (menuBackground != null) {
                                missingId = R.id_2.menu_image;
                                EditorMenuImageView menuImage = (EditorMenuImageView) g_2.g(missingId, inflated);
                                if (menuImage != null) {
                                    missingId = R.id_2.menu_layout;
                                    EditorMenuLayout menuLayout = (EditorMenuLayout) g_2.g(missingId, inflated);
                                    if (menuLayout != null) {
                                        missingId = R.id_2.menu_main;
                                        EditorMenuMainView menuMain = (EditorMenuMainView) g_2.g(missingId, inflated);
                                        if (menuMain != null) {
                                            missingId = R.id_2.menu_text;
                                            EditorMenuTextView menuText = (EditorMenuTextView) g_2.g(missingId, inflated);
                                            if (menuText != null) {
                                                missingId = R.id_2.redo;
                                                ImageView redo = (ImageView) g_2.g(missingId, inflated);
                                                if (redo != null) {
                                                    missingId = R.id_2.save;
                                                    TextView save = (TextView) g_2.g(missingId, inflated);
                                                    if (save != null) {
                                                        missingId = R.id_2.sub_menu_outline;
                                                        EditorSubMenuOutline subMenuOutline = (EditorSubMenuOutline) g_2.g(missingId, inflated);
                                                        if (subMenuOutline != null) {
                                                            missingId = R.id_2.sub_menu_shadow;
                                                            EditorSubMenuShadow subMenuShadow = (EditorSubMenuShadow) g_2.g(missingId, inflated);
                                                            if (subMenuShadow != null) {
                                                                missingId = R.id_2.sub_menu_transform;
                                                                EditorSubMenuTransform subMenuTransform = (EditorSubMenuTransform) g_2.g(missingId, inflated);
                                                                if (subMenuTransform != null) {
                                                                    // The toolbar is looked up through toolbarId, not
                                                                    // missingId, so the else branch below has to copy it
                                                                    // into missingId for the message to name the
                                                                    // toolbar. The toolbar is required but is not passed
                                                                    // to LayerEditorBinding.
                                                                    Toolbar toolbar = (Toolbar) g_2.g(toolbarId, inflated);
                                                                    if (toolbar != null) {
                                                                        missingId = R.id_2.undo;
                                                                        ImageView undo = (ImageView) g_2.g(missingId, inflated);
                                                                        if (undo != null) {
                                                                            // The root of activity_layer_editor must be a
                                                                            // ConstraintLayout, or this cast throws
                                                                            // ClassCastException.
                                                                            return new LayerEditorBinding((ConstraintLayout) inflated, back, layerPreview, layerPreviewContainer, menuBackground, menuImage, menuLayout, menuMain, menuText, redo, save, subMenuOutline, subMenuShadow, subMenuTransform, undo);
                                                                        }
                                                                    } else {
                                                                        missingId = toolbarId;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id_2.back;
                }
                // missingId names the first view, in lookup order, that came back null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
            }
            case 2: {
                LayoutInflater inflater = activity.getLayoutInflater();
                b4_2.i(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_layer_resize, null, false);
                int missingId = R.id_2.layer_container;
                FrameLayout layerContainer = (FrameLayout) g_2.g(missingId, inflated);
                if (layerContainer != null) {
                    missingId = R.id_2.layer_preview;
                    ResizePreviewView layerPreview = (ResizePreviewView) g_2.g(missingId, inflated);
                    if (layerPreview != null) {
                        missingId = R.id_2.message_success;
                        LinearLayout messageSuccess = (LinearLayout) g_2.g(missingId, inflated);
                        if (messageSuccess != null) {
                            missingId = R.id_2.rcv_options;
                            EpoxyRecyclerView rcvOptions = (EpoxyRecyclerView) g_2.g(missingId, inflated);
                            if (rcvOptions != null) {
                                // size_container, tab_layout and the toolbar are required here but
                                // are not handed to LayerResizeBinding.
                                missingId = R.id_2.size_container;
                                LinearLayout sizeContainer = (LinearLayout) g_2.g(missingId, inflated);
                                if (sizeContainer != null) {
                                    missingId = R.id_2.tab_layout;
                                    LinearLayout tabLayout = (LinearLayout) g_2.g(missingId, inflated);
                                    if (tabLayout != null) {
                                        Toolbar toolbar = (Toolbar) g_2.g(toolbarId, inflated);
                                        if (toolbar != null) {
                                            // tv_cancel is looked up through cancelId. Setting
                                            // missingId first keeps the reported id right if it is
                                            // missing.
                                            missingId = cancelId;
                                            TextView tvCancel = (TextView) g_2.g(cancelId, inflated);
                                            if (tvCancel != null) {
                                                missingId = R.id_2.tv_custom_size;
                                                TextView tvCustomSize = (TextView) g_2.g(missingId, inflated);
                                                if (tvCustomSize != null) {
                                                    missingId = R.id_2.tv_done;
                                                    TextView tvDone = (TextView) g_2.g(missingId, inflated);
                                                    if (tvDone != null) {
                                                        missingId = R.id_2.tv_fill;
                                                        TextView tvFill = (TextView) g_2.g(missingId, inflated);
                                                        if (tvFill != null) {
                                                            missingId = R.id_2.tv_fit;
                                                            TextView tvFit = (TextView) g_2.g(missingId, inflated);
                                                            if (tvFit != null) {
                                                                missingId = R.id_2.tv_size;
                                                                TextView tvSize = (TextView) g_2.g(missingId, inflated);
                                                                if (tvSize != null) {
                                                                    return new LayerResizeBinding((ConstraintLayout) inflated, layerContainer, layerPreview, messageSuccess, rcvOptions, tvCancel, tvCustomSize, tvDone, tvFill, tvFit, tvSize);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            missingId = toolbarId;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // previewId is the same layer_preview id that missingId already holds, so
                        // the reported id does not change.
                        missingId = previewId;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
            }
            case 3: {
                LayoutInflater inflater = activity.getLayoutInflater();
                b4_2.i(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_template_list, null, false);
                int missingId = R.id_2.ibBack;
                ImageButton ibBack = (ImageButton) g_2.g(missingId, inflated);
                if (ibBack != null) {
                    missingId = R.id_2.rvTemplates;
                    EpoxyRecyclerView rvTemplates = (EpoxyRecyclerView) g_2.g(missingId, inflated);
                    if (rvTemplates != null) {
                        // This title id comes from the com.applovin.sdk R class, not the app's
                        // own. The layout's title view must carry that id for the lookup to
                        // succeed.
                        missingId = com.applovin.sdk.R.id_2.title;
                        TextView title = (TextView) g_2.g(missingId, inflated);
                        if (title != null) {
                            // In this case toolbarId is the error slot. It keeps the toolbar id
                            // when only the toolbar is missing, and takes missingId when an
                            // earlier view is missing.
                            Toolbar toolbar = (Toolbar) g_2.g(toolbarId, inflated);
                            if (toolbar != null) {
                                return new RecyclerPanelBinding((LinearLayout) inflated, ibBack, rvTemplates, title);
                            }
                        } else {
                            toolbarId = missingId;
                        }
                    } else {
                        toolbarId = missingId;
                    }
                } else {
                    toolbarId = missingId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(toolbarId)));
            }
            case 4: {
                LayoutInflater inflater = activity.getLayoutInflater();
                b4_2.i(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_home, null, false);
                // menuId, proBadgeId and resourceId each serve as both lookup id and error slot.
                // When a lookup fails, the else branch copies the current one into resourceId. For
                // example, if no_image_container is missing, proBadgeId already holds that id and
                // is copied into resourceId before the throw.
                ImageButton ibMenu = (ImageButton) g_2.g(menuId, inflated);
                if (ibMenu != null) {
                    menuId = R.id_2.imgLogo;
                    TextView imgLogo = (TextView) g_2.g(menuId, inflated);
                    if (imgLogo != null) {
                        menuId = R.id_2.iv_blank_canvas;
                        LinearLayout ivBlankCanvas = (LinearLayout) g_2.g(menuId, inflated);
                        if (ivBlankCanvas != null) {
                            menuId = R.id_2.iv_photo;
                            LinearLayout ivPhoto = (LinearLayout) g_2.g(menuId, inflated);
                            if (ivPhoto != null) {
                                ImageView ivProBadgeSetting = (ImageView) g_2.g(proBadgeId, inflated);
                                if (ivProBadgeSetting != null) {
                                    proBadgeId = R.id_2.no_image_container;
                                    LinearLayout noImageContainer = (LinearLayout) g_2.g(proBadgeId, inflated);
                                    // no_image_container is required but is not passed to
                                    // HomeBinding.
                                    if (noImageContainer != null) {
                                        // This relies on the initial rcv_home_service value. No
                                        // else is needed, because resourceId already names this
                                        // view if the lookup is null.
                                        HomeEpoxyRecyclerView rcvHomeService = (HomeEpoxyRecyclerView) g_2.g(resourceId, inflated);
                                        if (rcvHomeService != null) {
                                            resourceId = R.id_2.vAddPhoto;
                                            ExtendedFloatingActionButton vAddPhoto = (ExtendedFloatingActionButton) g_2.g(resourceId, inflated);
                                            if (vAddPhoto != null) {
                                                return new HomeBinding((ConstraintLayout) inflated, ibMenu, imgLogo, ivBlankCanvas, ivPhoto, ivProBadgeSetting, rcvHomeService, vAddPhoto);
                                            }
                                        }
                                    } else {
                                        resourceId = proBadgeId;
                                    }
                                } else {
                                    resourceId = proBadgeId;
                                }
                            } else {
                                resourceId = menuId;
                            }
                        } else {
                            resourceId = menuId;
                        }
                    } else {
                        resourceId = menuId;
                    }
                } else {
                    resourceId = menuId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            }
            case 5: {
                LayoutInflater inflater = activity.getLayoutInflater();
                b4_2.i(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_home_template, null, false);
                int missingId = R.id_2.back;
                ImageView back = (ImageView) g_2.g(missingId, inflated);
                if (back != null) {
                    missingId = R.id_2.cutout_image;
                    ShapeableImageView cutoutImage = (ShapeableImageView) g_2.g(missingId, inflated);
                    if (cutoutImage != null) {
                        // ibMenu, ivProBadgeSetting and rcv_home_service reuse the ids set at the
                        // top of the method. The toolbar below is required but is not passed to
                        // HomeTemplateBinding.
                        ImageButton ibMenu = (ImageButton) g_2.g(menuId, inflated);
                        if (ibMenu != null) {
                            menuId = R.id_2.image_container;
                            ConstraintLayout imageContainer = (ConstraintLayout) g_2.g(menuId, inflated);
                            if (imageContainer != null) {
                                ImageView ivProBadgeSetting = (ImageView) g_2.g(proBadgeId, inflated);
                                if (ivProBadgeSetting != null) {
                                    HomeEpoxyRecyclerView rcvHomeService = (HomeEpoxyRecyclerView) g_2.g(resourceId, inflated);
                                    if (rcvHomeService != null) {
                                        Toolbar toolbar = (Toolbar) g_2.g(toolbarId, inflated);
                                        if (toolbar != null) {
                                            return new HomeTemplateBinding((ConstraintLayout) inflated, back, cutoutImage, ibMenu, imageContainer, ivProBadgeSetting, rcvHomeService);
                                        }
                                        // This runs only when the toolbar lookup was null. When
                                        // rcvHomeService is null it is skipped, and resourceId
                                        // keeps rcv_home_service.
                                        resourceId = toolbarId;
                                    }
                                } else {
                                    resourceId = proBadgeId;
                                }
                            } else {
                                resourceId = menuId;
                            }
                        } else {
                            resourceId = menuId;
                        }
                    } else {
                        resourceId = missingId;
                    }
                } else {
                    resourceId = missingId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            }
            default: {
                LayoutInflater inflater = activity.getLayoutInflater();
                b4_2.i(inflater, "getLayoutInflater(...)");
                // This branch is used for every index other than 0..5.
                inflated = inflater.inflate(R.layout.activity_removing_background, null, false);
                int missingId = R.id_2.lottie_scan;
                // lottie_scan is required but is not passed to CardBinding.
                LottieAnimationView lottieScan = (LottieAnimationView) g_2.g(missingId, inflated);
                if (lottieScan != null) {
                    missingId = R.id_2.lottie_scan_preview;
                    ImageView lottieScanPreview = (ImageView) g_2.g(missingId, inflated);
                    if (lottieScanPreview != null) {
                        // tv_cancel is shared with case 2 and is looked up through cancelId.
                        // cancelId then becomes the error slot for the rest of this case.
                        TextView tvCancel = (TextView) g_2.g(cancelId, inflated);
                        if (tvCancel != null) {
                            cancelId = R.id_2.tv_message;
                            TextView tvMessage = (TextView) g_2.g(cancelId, inflated);
                            if (tvMessage != null) {
                                // The root of activity_removing_background must be a
                                // ConstraintLayout, or this cast throws ClassCastException.
                                return new CardBinding((ConstraintLayout) inflated, lottieScanPreview, tvCancel, tvMessage);
                            }
                        }
                    } else {
                        cancelId = missingId;
                    }
                } else {
                    cancelId = missingId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(cancelId)));
            }
        }
    }
}
