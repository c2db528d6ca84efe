/*
 * Builds one of seven view bindings for an activity, chosen by a layout index fixed at
 * construction. The instance is a zero-argument Kotlin function, so whoever holds it calls
 * invoke() to get the binding. createBinding inflates the matching layout with the activity's
 * inflater, then looks up each required child view by id in a fixed order. The checks are nested,
 * so only a complete set of views reaches the binding constructor. If a lookup fails, the id of
 * the first missing view is turned into its resource name and thrown in a NullPointerException.
 * Each call inflates a new view tree.
 */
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
import androidx.viewbinding.ViewBindings;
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingFactory extends Lambda implements Function0 {
    /**
     * Selects the layout: 0 dialog_save_finish, 1 activity_layer_editor, 2 activity_layer_resize,
     * 3 activity_template_list, 4 activity_home and 5 activity_home_template. Any other value,
     * negative ones included, selects activity_removing_background with a CardBinding.
     */
    public final int layoutIndex;
    /**
     * Used only to get the LayoutInflater for each inflation; the error messages read names from
     * the inflated view's resources, not from the activity.
     */
    public final AppCompatActivity activity;

    public ViewBindingFactory(AppCompatActivity activity, int layoutIndex) {
        // The arity 0 passed to Lambda matches Function0, the no-argument function type this class
        // implements.
        super(0);
        this.layoutIndex = layoutIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // createBinding switches on layoutIndex itself, so each branch here returns the binding
        // for that same index; the outer switch does not change which layout is built.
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
    public final androidx.viewbinding.ViewBinding createBinding() {
        int layoutIndex = this.layoutIndex;
        // These locals hold ids used by several cases, and some cases reuse them to record which
        // lookup failed. A local keeps its starting id until a case overwrites it, so a failure on
        // that first lookup reports the starting id with no extra assignment.
        int resourceId = R.id.rcv_home_service;
        View inflated;
        int proBadgeId = R.id.ivProBadgeSetting;
        int menuId = R.id.ibMenu;
        int cancelId = R.id.tv_cancel;
        int previewId = R.id.layer_preview;
        int toolbarId = R.id.toolbar;
        Activity activity = this.activity;
        // Each case inflates its layout, runs its own lookup chain and either returns a binding or
        // throws. Every path ends in a return or a throw, so no case falls through into the next.
        switch (layoutIndex) {
            case 0: {
                // Checks the inflater at once, so a null from the activity fails here with a
                // message naming getLayoutInflater rather than later during inflation.
                LayoutInflater inflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                // Inflated with no parent and attachToRoot false, so the returned view is the
                // layout's own root, not attached to any parent.
                inflated = inflater.inflate(R.layout.dialog_save_finish, null, false);
                // resourceId is overwritten just before each lookup, so when the chain breaks it
                // still holds the id searched last. For example, if btnClose is absent, the throw
                // below names R.id.btnClose and the later ids are never checked.
                resourceId = R.id.adView;
                // findChildViewById returns null when no view with that id is found under the
                // inflated root, and that null is what each if tests.
                FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(inflated, resourceId);
                if (adView != null) {
                    resourceId = R.id.banner;
                    ImageView banner = (ImageView) ViewBindings.findChildViewById(inflated, resourceId);
                    if (banner != null) {
                        resourceId = R.id.btnClose;
                        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(inflated, resourceId);
                        if (btnClose != null) {
                            resourceId = R.id.btnHome;
                            ImageView btnHome = (ImageView) ViewBindings.findChildViewById(inflated, resourceId);
                            if (btnHome != null) {
                                // The root cast happens inside the chain, after btnHome is found.
                                // A root that is not a LinearLayout throws ClassCastException
                                // instead of the missing-view error.
                                LinearLayout linearLayout = (LinearLayout) inflated;
                                resourceId = R.id.content_layout;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflated, resourceId);
                                if (contentLayout != null) {
                                    resourceId = R.id.imgNew;
                                    ImageView imgNew = (ImageView) ViewBindings.findChildViewById(inflated, resourceId);
                                    if (imgNew != null) {
                                        resourceId = R.id.imgResult;
                                        ShapeableImageView imgResult = (ShapeableImageView) ViewBindings.findChildViewById(inflated, resourceId);
                                        if (imgResult != null) {
                                            resourceId = R.id.ivAction;
                                            AppCompatImageView ivAction = (AppCompatImageView) ViewBindings.findChildViewById(inflated, resourceId);
                                            if (ivAction != null) {
                                                resourceId = R.id.status_bar;
                                                View statusBar = ViewBindings.findChildViewById(inflated, resourceId);
                                                if (statusBar != null) {
                                                    resourceId = R.id.tvAction;
                                                    TextView tvAction = (TextView) ViewBindings.findChildViewById(inflated, resourceId);
                                                    if (tvAction != null) {
                                                        resourceId = R.id.tvNewImage;
                                                        TextView tvNewImage = (TextView) ViewBindings.findChildViewById(inflated, resourceId);
                                                        if (tvNewImage != null) {
                                                            resourceId = R.id.tvOutputSize;
                                                            TextView tvOutputSize = (TextView) ViewBindings.findChildViewById(inflated, resourceId);
                                                            if (tvOutputSize != null) {
                                                                resourceId = R.id.tvShare;
                                                                LinearLayout tvShare = (LinearLayout) ViewBindings.findChildViewById(inflated, resourceId);
                                                                if (tvShare != null) {
                                                                    resourceId = R.id.vBottom;
                                                                    LinearLayout vBottom = (LinearLayout) ViewBindings.findChildViewById(inflated, resourceId);
                                                                    if (vBottom != null) {
                                                                        resourceId = R.id.vNew;
                                                                        LinearLayout vNew = (LinearLayout) ViewBindings.findChildViewById(inflated, resourceId);
                                                                        if (vNew != null) {
                                                                            resourceId = R.id.viewDivider;
                                                                            View viewDivider = ViewBindings.findChildViewById(inflated, resourceId);
                                                                            if (viewDivider != null) {
                                                                                // Reached only when all sixteen lookups above
                                                                                // returned a view; the LinearLayout root becomes the
                                                                                // binding's root.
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
                // Reached from any failed lookup in the chain. getResourceName turns the stored id
                // into its full resource name, read from the inflated view's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            }
            case 1: {
                LayoutInflater inflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_layer_editor, null, false);
                // missingId follows each lookup the way resourceId does in case 0, except for the
                // toolbar. The toolbar is looked up through toolbarId, which is copied into
                // missingId only in its else branch.
                int missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(inflated, missingId);
                if (back != null) {
                    missingId = R.id.layer_preview;
                    EditorPreviewView layerPreview = (EditorPreviewView) ViewBindings.findChildViewById(inflated, missingId);
                    if (layerPreview != null) {
                        missingId = R.id.layer_preview_container;
                        EditorPreviewLayout layerPreviewContainer = (EditorPreviewLayout) ViewBindings.findChildViewById(inflated, missingId);
                        if (layerPreviewContainer != null) {
                            missingId = R.id.menu_background;
                            EditorMenuBackgroundView menuBackground = (EditorMenuBackgroundView) ViewBindings.findChildViewById(inflated, missingId);
                            if (menuBackground != null) {
                                missingId = R.id.menu_image;
                                EditorMenuImageView menuImage = (EditorMenuImageView) ViewBindings.findChildViewById(inflated, missingId);
                                if (menuImage != null) {
                                    missingId = R.id.menu_layout;
                                    EditorMenuLayout menuLayout = (EditorMenuLayout) ViewBindings.findChildViewById(inflated, missingId);
                                    if (menuLayout != null) {
                                        missingId = R.id.menu_main;
                                        EditorMenuMainView menuMain = (EditorMenuMainView) ViewBindings.findChildViewById(inflated, missingId);
                                        if (menuMain != null) {
                                            missingId = R.id.menu_text;
                                            EditorMenuTextView menuText = (EditorMenuTextView) ViewBindings.findChildViewById(inflated, missingId);
                                            if (menuText != null) {
                                                missingId = R.id.redo;
                                                ImageView redo = (ImageView) ViewBindings.findChildViewById(inflated, missingId);
                                                if (redo != null) {
                                                    missingId = R.id.save;
                                                    TextView save = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                                                    if (save != null) {
                                                        missingId = R.id.sub_menu_outline;
                                                        EditorSubMenuOutline subMenuOutline = (EditorSubMenuOutline) ViewBindings.findChildViewById(inflated, missingId);
                                                        if (subMenuOutline != null) {
                                                            missingId = R.id.sub_menu_shadow;
                                                            EditorSubMenuShadow subMenuShadow = (EditorSubMenuShadow) ViewBindings.findChildViewById(inflated, missingId);
                                                            if (subMenuShadow != null) {
                                                                missingId = R.id.sub_menu_transform;
                                                                EditorSubMenuTransform subMenuTransform = (EditorSubMenuTransform) ViewBindings.findChildViewById(inflated, missingId);
                                                                if (subMenuTransform != null) {
                                                                    // The toolbar is checked before undo, so a layout
                                                                    // missing both reports the toolbar and undo is never
                                                                    // looked up.
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflated, toolbarId);
                                                                    if (toolbar != null) {
                                                                        missingId = R.id.undo;
                                                                        ImageView undo = (ImageView) ViewBindings.findChildViewById(inflated, missingId);
                                                                        if (undo != null) {
                                                                            // The root is cast to ConstraintLayout only here,
                                                                            // after all fifteen lookups passed; a different root
                                                                            // type throws ClassCastException at this point.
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
                    // When back is missing, missingId is set to the same R.id.back it was given
                    // before the lookup, so the message names back.
                    missingId = R.id.back;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
            }
            case 2: {
                LayoutInflater inflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_layer_resize, null, false);
                // missingId tracks most lookups, but three ids come from the shared locals:
                // layer_preview through previewId, the toolbar through toolbarId and tv_cancel
                // through cancelId.
                int missingId = R.id.layer_container;
                FrameLayout layerContainer = (FrameLayout) ViewBindings.findChildViewById(inflated, missingId);
                if (layerContainer != null) {
                    missingId = R.id.layer_preview;
                    ResizePreviewView layerPreview = (ResizePreviewView) ViewBindings.findChildViewById(inflated, missingId);
                    if (layerPreview != null) {
                        missingId = R.id.message_success;
                        LinearLayout messageSuccess = (LinearLayout) ViewBindings.findChildViewById(inflated, missingId);
                        if (messageSuccess != null) {
                            missingId = R.id.rcv_options;
                            EpoxyRecyclerView rcvOptions = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflated, missingId);
                            if (rcvOptions != null) {
                                missingId = R.id.size_container;
                                LinearLayout sizeContainer = (LinearLayout) ViewBindings.findChildViewById(inflated, missingId);
                                if (sizeContainer != null) {
                                    missingId = R.id.tab_layout;
                                    LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(inflated, missingId);
                                    if (tabLayout != null) {
                                        // If the toolbar is absent, the else branch below stores
                                        // toolbarId, so the message names R.id.toolbar. tv_cancel
                                        // is checked only after the toolbar passes.
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflated, toolbarId);
                                        if (toolbar != null) {
                                            missingId = cancelId;
                                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflated, cancelId);
                                            if (tvCancel != null) {
                                                missingId = R.id.tv_custom_size;
                                                TextView tvCustomSize = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                                                if (tvCustomSize != null) {
                                                    missingId = R.id.tv_done;
                                                    TextView tvDone = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                                                    if (tvDone != null) {
                                                        missingId = R.id.tv_fill;
                                                        TextView tvFill = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                                                        if (tvFill != null) {
                                                            missingId = R.id.tv_fit;
                                                            TextView tvFit = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                                                            if (tvFit != null) {
                                                                missingId = R.id.tv_size;
                                                                TextView tvSize = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                                                                if (tvSize != null) {
                                                                    // Thirteen lookups, the toolbar among them, must
                                                                    // succeed before this binding is built on the
                                                                    // ConstraintLayout root.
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
                        // previewId holds R.id.layer_preview, the same id missingId already had,
                        // so the message names layer_preview.
                        missingId = previewId;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
            }
            case 3: {
                LayoutInflater inflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_template_list, null, false);
                // Here toolbarId doubles as the id to report. Each failed lookup copies missingId
                // into it, while a missing toolbar leaves it at R.id.toolbar. For example, if
                // title is absent, toolbarId becomes R.id.title and the message names title.
                int missingId = R.id.ibBack;
                ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(inflated, missingId);
                if (ibBack != null) {
                    missingId = R.id.rvTemplates;
                    EpoxyRecyclerView rvTemplates = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflated, missingId);
                    if (rvTemplates != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(inflated, missingId);
                        if (title != null) {
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflated, toolbarId);
                            if (toolbar != null) {
                                // The toolbar is the fourth required view, checked after title,
                                // and the root must be a LinearLayout for this cast to pass.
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
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_home, null, false);
                // Case 4 uses three shared locals in turn. menuId carries the ids from ibMenu
                // through iv_photo, proBadgeId covers ivProBadgeSetting and no_image_container,
                // and resourceId starts as R.id.rcv_home_service before moving on to vAddPhoto.
                // Each else branch copies the current tracker into resourceId for the throw.
                ImageButton ibMenu = (ImageButton) ViewBindings.findChildViewById(inflated, menuId);
                if (ibMenu != null) {
                    menuId = R.id.imgLogo;
                    TextView imgLogo = (TextView) ViewBindings.findChildViewById(inflated, menuId);
                    if (imgLogo != null) {
                        menuId = R.id.iv_blank_canvas;
                        LinearLayout ivBlankCanvas = (LinearLayout) ViewBindings.findChildViewById(inflated, menuId);
                        if (ivBlankCanvas != null) {
                            menuId = R.id.iv_photo;
                            LinearLayout ivPhoto = (LinearLayout) ViewBindings.findChildViewById(inflated, menuId);
                            if (ivPhoto != null) {
                                ImageView ivProBadgeSetting = (ImageView) ViewBindings.findChildViewById(inflated, proBadgeId);
                                if (ivProBadgeSetting != null) {
                                    proBadgeId = R.id.no_image_container;
                                    LinearLayout noImageContainer = (LinearLayout) ViewBindings.findChildViewById(inflated, proBadgeId);
                                    if (noImageContainer != null) {
                                        // A failed lookup here has no else branch, so resourceId
                                        // still holds its starting R.id.rcv_home_service, and that
                                        // id is reported.
                                        HomeEpoxyRecyclerView rcvHomeService = (HomeEpoxyRecyclerView) ViewBindings.findChildViewById(inflated, resourceId);
                                        if (rcvHomeService != null) {
                                            resourceId = R.id.vAddPhoto;
                                            ExtendedFloatingActionButton vAddPhoto = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflated, resourceId);
                                            if (vAddPhoto != null) {
                                                return new HomeBinding((ConstraintLayout) inflated, ibMenu, imgLogo, ivBlankCanvas, ivPhoto, ivProBadgeSetting, rcvHomeService, vAddPhoto);
                                            }
                                        }
                                    } else {
                                        // noImageContainer is missing: proBadgeId was just set to
                                        // R.id.no_image_container, so that id is reported.
                                        resourceId = proBadgeId;
                                    }
                                } else {
                                    // ivProBadgeSetting is missing: proBadgeId still holds its
                                    // starting R.id.ivProBadgeSetting, since it is reassigned only
                                    // after the badge is found.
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
                    // ibMenu is missing: menuId has not been reassigned yet, so the report names
                    // R.id.ibMenu.
                    resourceId = menuId;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            }
            case 5: {
                LayoutInflater inflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_home_template, null, false);
                // Case 5 spreads tracking over five locals. missingId covers back and
                // cutout_image, menuId covers ibMenu and image_container, proBadgeId covers the
                // badge, resourceId covers the recycler and toolbarId covers the toolbar.
                // Whichever lookup fails, its id ends up in resourceId for the throw.
                int missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(inflated, missingId);
                if (back != null) {
                    missingId = R.id.cutout_image;
                    ShapeableImageView cutoutImage = (ShapeableImageView) ViewBindings.findChildViewById(inflated, missingId);
                    if (cutoutImage != null) {
                        ImageButton ibMenu = (ImageButton) ViewBindings.findChildViewById(inflated, menuId);
                        if (ibMenu != null) {
                            menuId = R.id.image_container;
                            ConstraintLayout imageContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflated, menuId);
                            if (imageContainer != null) {
                                ImageView ivProBadgeSetting = (ImageView) ViewBindings.findChildViewById(inflated, proBadgeId);
                                if (ivProBadgeSetting != null) {
                                    // A missing recycler falls through with no assignment, leaving
                                    // resourceId at R.id.rcv_home_service for the throw.
                                    HomeEpoxyRecyclerView rcvHomeService = (HomeEpoxyRecyclerView) ViewBindings.findChildViewById(inflated, resourceId);
                                    if (rcvHomeService != null) {
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflated, toolbarId);
                                        if (toolbar != null) {
                                            return new HomeTemplateBinding((ConstraintLayout) inflated, back, cutoutImage, ibMenu, imageContainer, ivProBadgeSetting, rcvHomeService);
                                        }
                                        // Reached only when the toolbar lookup returned null, so
                                        // the message names R.id.toolbar.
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
                // Serves every layoutIndex outside 0 to 5, negative values included.
                LayoutInflater inflater = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                inflated = inflater.inflate(R.layout.activity_removing_background, null, false);
                // Failures are reported through cancelId. missingId is copied into it for the two
                // lottie lookups, tv_cancel keeps cancelId's starting id, and tv_message is
                // assigned just before its lookup.
                int missingId = R.id.lottie_scan;
                LottieAnimationView lottieScan = (LottieAnimationView) ViewBindings.findChildViewById(inflated, missingId);
                if (lottieScan != null) {
                    missingId = R.id.lottie_scan_preview;
                    ImageView lottieScanPreview = (ImageView) ViewBindings.findChildViewById(inflated, missingId);
                    if (lottieScanPreview != null) {
                        // If tvCancel is absent there is no else branch, so cancelId still holds
                        // R.id.tv_cancel for the message.
                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflated, cancelId);
                        if (tvCancel != null) {
                            cancelId = R.id.tv_message;
                            TextView tvMessage = (TextView) ViewBindings.findChildViewById(inflated, cancelId);
                            if (tvMessage != null) {
                                // Reached after four successful lookups; the root must be a
                                // ConstraintLayout for the cast to pass.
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
