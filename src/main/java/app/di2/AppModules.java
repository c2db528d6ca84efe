/*
 * Supplies the object factories for a Koin dependency graph, plus two small helpers, all through
 * one two-argument function whose behaviour is picked by a stored index. Each public constant is
 * an instance fixed to one index. Indexes 0 to 2 build shared services: an image loader, a mask
 * compositor and a Retrofit-backed API proxy. Indexes 3 to 15 build view models that pull those
 * services, plus ImageFiles, SubscriptionRepository and an Android context, out of the calling
 * Scope at the moment the factory runs. Index 16 draws a white back icon in Compose, and every
 * other index compares two strings ignoring case.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.subscription.SubscriptionViewModel;

import picker.coroutines.ImagePickerViewModel;

import home.SubscriptionStateViewModel;

import ml.RemovingBackgroundViewModel;

import removebg.editor.state.RemoveBackgroundEditorViewModel;


import app.image.ImageFiles;
import app.image.ImageLoader;
import app.image.AppContextHolder;
import app.image.MaskCompositor;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageViewModel;

import app.editor.jobs.EditorViewModel;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

import static org.koin.android.ext.koin.ModuleExtKt.androidApplication;
import static org.koin.android.ext.koin.ModuleExtKt.androidContext;

import api.ApiService;

import imageedit.ImageEditViewModel;

import share.ShareViewModel;

import account.AccountViewModel;

import settings.SettingsViewModel;

import premium.PremiumViewModel;

/**
 * One class serves all eighteen constants: extending Kotlin's Lambda makes each instance a real
 * Function2 that Koin or Compose can call, and invoke switches on moduleIndex to choose the
 * behaviour.
 */
public final class AppModules extends Lambda implements Function2 {
    /**
     * The constants differ only in the number passed to the constructor, and that number alone
     * selects the branch of invoke, so changing one argument silently swaps what a constant
     * builds.
     */
    public static final AppModules imageLoaderDefinition = new AppModules(0);
    public static final AppModules maskCompositorDefinition = new AppModules(1);
    public static final AppModules apiServiceDefinition = new AppModules(2);
    public static final AppModules removeBackgroundEditorViewModelDefinition = new AppModules(3);
    public static final AppModules screenViewModelDefinition = new AppModules(4);
    public static final AppModules cropImageViewModelDefinition = new AppModules(5);
    public static final AppModules editorViewModelDefinition = new AppModules(6);
    public static final AppModules subscriptionViewModelDefinition = new AppModules(7);
    public static final AppModules subscriptionPlanViewModelDefinition = new AppModules(8);
    public static final AppModules subscriptionStateViewModelDefinition = new AppModules(9);
    public static final AppModules removingBackgroundViewModelDefinition = new AppModules(10);
    public static final AppModules premiumViewModelDefinition = new AppModules(11);
    public static final AppModules pickerViewModelDefinition = new AppModules(12);
    public static final AppModules bindingHelperDefinition = new AppModules(13);
    public static final AppModules exportViewModelDefinition = new AppModules(14);
    public static final AppModules profileViewModelDefinition = new AppModules(15);
    /**
     * Index 16 is a Compose content lambda, not a Koin definition, so it is called with a Composer
     * and a change mask rather than a Scope.
     */
    public static final AppModules backIconComposable = new AppModules(16);
    /**
     * Index 17 has no case of its own and falls into the default branch, as would any index above
     * 17.
     */
    public static final AppModules caseInsensitiveComparator = new AppModules(17);
    /**
     * Fixed at construction and read only by invoke; values 0 to 16 pick a named case and every
     * other value, negatives included, reaches the string comparison.
     */
    public final int moduleIndex;

    /**
     * super(2) records an arity of two in Kotlin's Lambda, matching the two parameters of invoke.
     */
    public AppModules(int moduleIndex) {
        super(2);
        this.moduleIndex = moduleIndex;
    }

    /**
     * Every branch builds a new object or returns Unit, so keeping a single instance is left to
     * whatever registered the definition; the receiver names in the null checks say single for
     * indexes 0 to 2 and viewModel for 3 to 15.
     */
    @Override // ph.Function2
    public final Object invoke(Object p1, Object p2) {
        // For indexes 0 to 15, p1 must be a Scope and p2 a ParametersHolder. Index 16 expects a Composer and a
        // Number, and the default branch expects two Strings. A wrong type fails with
        // ClassCastException.
        switch (moduleIndex) {
            // The Application comes from the Android context Koin was started with, so this branch
            // fails if none was given; ImageFiles is then resolved with no qualifier and no
            // injection parameters.
            case 0: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                // The receiver name only feeds the error message, and both checks throw before any
                // dependency is resolved. The ParametersHolder is checked in every Koin branch but
                // never read, so parameters supplied at injection time are ignored.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                Application application = androidApplication(scope);
                return new ImageLoader(application, (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null));
            }
            case 1: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Takes nothing from the scope, so it can be built before any other definition is
                // resolved.
                return new MaskCompositor();
            }
            case 2: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Retrofit is not built in this class; some other definition visible from this
                // scope must provide it, or Koin fails this creation.
                Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                // Retrofit checks that ApiService is an interface without type parameters, then
                // routes every call on the returned proxy through this retrofit instance.
                return (ApiService) retrofit.create(ApiService.class);
            }
            // Indexes 3, 4 and 5 resolve the same five dependencies in the same order and differ
            // only in the class they construct, so each branch must be edited on its own if one of
            // those constructors changes.
            case 3: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                // Context here comes from androidContext. Index 12 instead resolves Context from the
                // scope, and index 11 takes the Application.
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                ImageLoader imageLoader = (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                return new RemoveBackgroundEditorViewModel(imageFiles, subscriptionRepository, context, apiService, imageLoader);
            }
            case 4: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                ImageLoader imageLoader = (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                return new ImageEditViewModel(imageFiles, subscriptionRepository, context, apiService, imageLoader);
            }
            case 5: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                ImageLoader imageLoader = (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null);
                return new CropImageViewModel(imageFiles, subscriptionRepository, context, apiService, imageLoader);
            }
            // Indexes 6, 7, 8, 13, 14 and 15 take four dependencies and pass them as context, API,
            // files, repository, which differs from the order they are resolved in; the
            // constructor call decides the argument order, not the lookups.
            case 6: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new EditorViewModel(context, apiService, imageFiles, subscriptionRepository);
            }
            case 7: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository);
            }
            case 8: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                // Fully qualified because app.subscription.SubscriptionViewModel, imported above
                // and built by index 7, has the same simple name; the two are different classes.
                return new home.SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository);
            }
            case 9: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // Here SubscriptionRepository is requested before ImageFiles, so if both were
                // missing the failure would name SubscriptionRepository first; the object built is
                // the same either way.
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new SubscriptionStateViewModel(context, apiService, imageFiles, subscriptionRepository);
            }
            case 10: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                // This is the only view model that needs MaskCompositor, which index 1 provides.
                MaskCompositor maskCompositor = (MaskCompositor) scope.get(Reflection.getOrCreateKotlinClass(MaskCompositor.class), null, null);
                // Argument order for this constructor is repository, files, context, API,
                // compositor, unlike the four-dependency branches.
                return new RemovingBackgroundViewModel(subscriptionRepository, imageFiles, context, apiService, maskCompositor);
            }
            case 11: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                // Passes the Application itself rather than a plain Context, and needs no
                // ImageLoader.
                Application application = androidApplication(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new PremiumViewModel(imageFiles, subscriptionRepository, application, apiService);
            }
            case 12: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // AppContextHolder is requested only in this branch. Context is then looked up as
                // an ordinary Context.class definition instead of through androidContext, so this
                // works only if a definition bound to Context itself is visible from the scope.
                AppContextHolder appContextHolder = (AppContextHolder) scope.get(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new ImagePickerViewModel(appContextHolder, subscriptionRepository, imageFiles, context, apiService);
            }
            case 13: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new ShareViewModel(context, apiService, imageFiles, subscriptionRepository);
            }
            case 14: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new AccountViewModel(context, apiService, imageFiles, subscriptionRepository);
            }
            case 15: {
                Scope scope = (Scope) p1;
                ParametersHolder it = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageFiles imageFiles = (ImageFiles) scope.get(Reflection.getOrCreateKotlinClass(ImageFiles.class), null, null);
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                Context context = androidContext(scope);
                ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
                return new SettingsViewModel(context, apiService, imageFiles, subscriptionRepository);
            }
            case 16: {
                // The Compose runtime supplies the composer and the caller's change bitmask when
                // this instance is used as composable content.
                Composer composer = (Composer) p1;
                int mask = ((Number) p2).intValue();
                // Skipping is possible only when the masked bits equal 2 and the composer is skipping. For
                // example, mask 2 gives 2 & 0xb = 2, and mask 6 gives 2 as well, but mask 3 gives
                // 3, so the icon is always drawn.
                if ((mask & 0xb) == 2) {
                    // The cast assumes the runtime's concrete composer class; skipToGroupEnd
                    // leaves what the group emitted before in place and returns without drawing
                    // again.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Loads the drawable through the composer, passes an empty content description and
                // no modifier, and tints with opaque white given as an ARGB long; the two trailing
                // integers are forwarded unchanged to Icon.
                IconsKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_back_white_24dp, composer, 0), "", null, ColorKt.Color(0xFFFFFFFFL), composer, 3128, 4);
                return Unit.INSTANCE;
            }
            default: {
                // A non-String argument fails the cast, and checkNotNull throws
                // NullPointerException on a null before comparing. The int result is boxed:
                // "apple" against "Banana" gives a negative number because a sorts before b once
                // case is ignored, and "ABC" against "abc" gives 0.
                String s1 = (String) p1;
                String s2 = (String) p2;
                Intrinsics.checkNotNull(s1);
                Intrinsics.checkNotNull(s2);
                return s1.compareToIgnoreCase(s2);
            }
        }
    }
}
