/*
 * Packs many small one-argument functions into one Function1 implementation: the int kind given at
 * construction picks which behaviour invoke runs, and the static fields hold one shared object per
 * kind. invoke casts its argument to the type that kind expects, so passing another type raises
 * ClassCastException. Kinds 14 to 19 hand a Koin Module to registerModule, which adds that kind's
 * bean definitions and returns Unit. Kinds 6, 21 and 23 go through checkType, and kinds 1 and 3
 * through itemHeight. The other kinds do type filtering on coroutine context elements, a numeric
 * range check on text, and conversion of a media cursor row into an ImageItem.
 */
package app.media;

import account.AccountViewModel;

import app.editor.InterstitialListener;
import app.editor.NoOpCallbacks;

import analytics.AnalyticsTracker;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import api.ApiConfig;
import api.ApiService;

import billing.BillingProcessor;

import share.ShareViewModel;

import common.RatioKinds;

import config.ConfigRepository;

import kotlin.coroutines.CoroutineContext;
import core.ModuleKey;

import app.image.AppContextHolder;
import app.image.ImageFiles;
import app.image.ImageLoader;
import app.image.MaskCompositor;
import app.image.RemoteConfig;

import kotlin.reflect.KClass;

import removebg.editor.state.RemoveBackgroundEditorViewModel;

import entries.ConfigEntry;
import entries.ConfigEntryDefaults;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import settings.SettingsViewModel;

import androidx.savedstate.SavedStateRegistryOwner;

import gallery.ImageItem;

import kotlin.sequences.Sequence;

import java.io.File;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.editor.layer2.LayerView;
import app.editor.layer2.LayerWrapperView;

import dev.chrisbanes.snapper.SnapperLayoutInfo;

import timber.log.Timber;

import app.di2.AppModules;

import cache.ClassNameCache;

import com.google.accompanist.pager.PagerState;

import permissions.PermissionHelper;

import picker.coroutines.ImagePickerViewModel;

import imageedit.ImageEditViewModel;
import home.SubscriptionStateViewModel;

import premium.PremiumViewModel;

import profile.ProfileRepository;


import ratio.RatioKind;

import ml.RemovingBackgroundViewModel;


import services.AuthService;
import services.CacheService;
import services.NetworkService;
import services.StorageService;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageViewModel;

import storage.ConfigStore;
import storage.DatabaseHelper;
import storage.PreferencesStore;

import app.subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import app.editor.jobs.EditorViewModel;
import app.binding2.SelectTierViewModel;

// One-argument function whose behaviour in invoke is selected by its kind.
public final class MultiFunction extends Lambda implements Function1 {
    /**
     * Each field is a shared, stateless instance, so callers can reuse it freely instead of
     * constructing their own. None of these fields uses kind 11; that branch of invoke is reached
     * only through the public constructor.
     */
    public static final MultiFunction viewTreeOwnerFinder = new MultiFunction(0);
    public static final MultiFunction layoutItemHeight = new MultiFunction(1);
    public static final MultiFunction firstIntegerMapper = new MultiFunction(2);
    public static final MultiFunction itemSizeMapper = new MultiFunction(3);
    public static final MultiFunction iterableIterator = new MultiFunction(4);
    public static final MultiFunction passThrough = new MultiFunction(5);
    public static final MultiFunction isNullChecker = new MultiFunction(6);
    public static final MultiFunction lineIdentity = new MultiFunction(7);
    public static final MultiFunction asServiceInstance = new MultiFunction(8);
    public static final MultiFunction asServiceWrapper = new MultiFunction(9);
    public static final MultiFunction noOp = new MultiFunction(10);
    public static final MultiFunction entryValueMapper = new MultiFunction(12);
    public static final MultiFunction resultMapper = new MultiFunction(13);
    public static final MultiFunction serviceModule = new MultiFunction(14);
    public static final MultiFunction dataModule = new MultiFunction(15);
    public static final MultiFunction repositoryModule = new MultiFunction(16);
    public static final MultiFunction domainModule = new MultiFunction(17);
    public static final MultiFunction useCaseModule = new MultiFunction(18);
    public static final MultiFunction featureModule = new MultiFunction(19);
    public static final MultiFunction isInRangeDigits = new MultiFunction(20);
    public static final MultiFunction isLayerViewCheck = new MultiFunction(21);
    public static final MultiFunction isVisibleCheck = new MultiFunction(22);
    public static final MultiFunction isLayerWrapperViewCheck = new MultiFunction(23);
    public static final MultiFunction imageFromCursor = new MultiFunction(24);
    /**
     * Fixed at construction and read by every switch in the class to choose a branch.
     */
    public final int kind;

    /**
     * Any int is accepted. A value with no explicit case falls to each switch's default: invoke
     * treats the argument as a Cursor, checkType tests for LayerWrapperView, itemHeight returns
     * Float.MAX_VALUE and registerModule registers the view-model factories.
     */
    public MultiFunction(int kind) {
        // Passes arity 1 to the Kotlin Lambda base so the object reports itself as a one-argument
        // function.
        super(1);
        this.kind = kind;
    }

    /**
     * Kind 6 tests for null and kind 21 for LayerView. Every other kind, including 23, tests for
     * LayerWrapperView. A null argument gives true only for kind 6, because instanceof is false
     * for null. invoke re-boxes the result with Boolean.valueOf after auto-unboxing.
     */
    public final Boolean checkType(Object it) {
        switch (this.kind) {
            case 6:
                return it == null;
            case 21:
                return it instanceof LayerView;
            default:
                return it instanceof LayerWrapperView;
        }
    }

    /**
     * Kind 1 returns the layout's end scroll offset as a float; for example, an end offset of 840
     * yields 840.0f. Every other kind, in practice kind 3, ignores the layout and returns
     * Float.MAX_VALUE. Both branches reject a null argument, but they report it under different
     * parameter names.
     */
    public final Float itemHeight(SnapperLayoutInfo it) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(it, "layoutInfo");
                return Float.valueOf(((float) it.getEndScrollOffset()) - 0.0f);
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                return Float.valueOf(Float.MAX_VALUE);
        }
    }

    /**
     * Every definition in every branch uses the same root scope qualifier. Within a branch, the
     * definitions are handed over in the order written.
     */
    public final void registerModule(Module module) {
        Qualifier rootKey = ScopeRegistry.Companion.getRootScopeQualifier();
        // Throws before any definition is indexed, so a null module leaves nothing partly
        // registered.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        switch (this.kind) {
            // Kinds 14 and 15 register each definition as a factory in the module.
            case 14:
                // Kind 14 adds a single factory. As a Koin factory, it yields a new
                // PermissionHelper on each lookup, and the empty secondary-type list binds it only
                // to its own class.
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(PermissionHelper.class), null, ModuleKey.permissionHelperDefinition, Kind.Factory, CollectionsKt.emptyList())));
                return;
            case 15:
                // Kind 15 adds eleven factories, from File through BillingProcessor, each bound
                // only to its primary class.
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(File.class), null, ModuleKey.fileDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, ModuleKey.preferencesStoreDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, ModuleKey.configRepositoryDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(AuthService.class), null, ModuleKey.authServiceDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(CacheService.class), null, ModuleKey.cacheServiceDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(NetworkService.class), null, ModuleKey.networkServiceDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(StorageService.class), null, ModuleKey.storageServiceDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, ModuleKey.analyticsTrackerDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(DatabaseHelper.class), null, ModuleKey.databaseHelperDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ConfigStore.class), null, ModuleKey.configStoreDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(BillingProcessor.class), null, ModuleKey.billingProcessorDefinition, Kind.Factory, CollectionsKt.emptyList())));
                return;
            case 16:
                // Kind 16 starts with two factories, for ApiConfig and the Gson converter factory,
                // before its two singles.
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ApiConfig.class), null, ModuleKey.apiConfigDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, ModuleKey.jsonConverterFactoryDefinition, Kind.Factory, CollectionsKt.emptyList())));
                // Kinds 16 to 18 register each definition as a single. It is also added to the
                // module's eager instances, but only while the module is created at start.
                BeanDefinition definition = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(Retrofit.class), null, ModuleKey.retrofitBuilderDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance = new SingleInstanceFactory(definition);
                module.indexPrimaryType(instance);
                // The createdAtStart flag is checked again for each single, so every definition in
                // a branch follows the module's current setting.
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance);
                }
                // The second single of kind 16 follows the same index-then-maybe-eager pattern as
                // the Retrofit definition.
                BeanDefinition definition2 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, ModuleKey.profileRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance2 = new SingleInstanceFactory(definition2);
                module.indexPrimaryType(instance2);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance2);
                    // This early return and the one after the if both end the branch, so the eager
                    // step is the last action either way.
                    return;
                }
                return;
            // Kind 17 registers eight singles. Each is indexed first and then added to the eager
            // list only when the module is created at start.
            case 17:
                BeanDefinition definition3 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ImageFiles.class), null, ModuleKey.imageFilesDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance3 = new SingleInstanceFactory(definition3);
                module.indexPrimaryType(instance3);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance3);
                }
                BeanDefinition definition4 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(RemoteConfig.class), null, ModuleKey.remoteConfigDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance4 = new SingleInstanceFactory(definition4);
                module.indexPrimaryType(instance4);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance4);
                }
                BeanDefinition definition5 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, ModuleKey.subscriptionRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance5 = new SingleInstanceFactory(definition5);
                module.indexPrimaryType(instance5);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance5);
                }
                BeanDefinition definition6 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, ModuleKey.appContextHolderDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance6 = new SingleInstanceFactory(definition6);
                module.indexPrimaryType(instance6);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance6);
                }
                BeanDefinition definition7 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(NoOpCallbacks.class), null, ModuleKey.noOpCallbacksDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance7 = new SingleInstanceFactory(definition7);
                module.indexPrimaryType(instance7);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance7);
                }
                BeanDefinition definition8 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(InterstitialListener.class), null, ModuleKey.interstitialListenerDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance8 = new SingleInstanceFactory(definition8);
                module.indexPrimaryType(instance8);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance8);
                }
                // The last two singles of kind 17 take their creation functions from AppModules
                // instead of ModuleKey, but are registered the same way.
                BeanDefinition definition9 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ImageLoader.class), null, AppModules.imageLoaderDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance9 = new SingleInstanceFactory(definition9);
                module.indexPrimaryType(instance9);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance9);
                }
                BeanDefinition definition10 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(MaskCompositor.class), null, AppModules.maskCompositorDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance10 = new SingleInstanceFactory(definition10);
                module.indexPrimaryType(instance10);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance10);
                    return;
                }
                return;
            case 18:
                // Kind 18 registers only the ApiService single.
                BeanDefinition definition11 = new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ApiService.class), null, AppModules.apiServiceDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instance11 = new SingleInstanceFactory(definition11);
                module.indexPrimaryType(instance11);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(instance11);
                    return;
                }
                return;
            // Reached by kind 19 and by any kind without its own case. It registers fourteen
            // view-model factories, so each lookup builds a fresh view model.
            default:
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, AppModules.subscriptionViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(SubscriptionStateViewModel.class), null, AppModules.subscriptionStateViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                // Written fully qualified because its simple name clashes with the imported
                // app.subscription.SubscriptionViewModel registered just above; the two are
                // separate bindings.
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(home.SubscriptionViewModel.class), null, AppModules.subscriptionPlanViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(RemovingBackgroundViewModel.class), null, AppModules.removingBackgroundViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, AppModules.premiumViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), null, AppModules.pickerViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ImageEditViewModel.class), null, AppModules.screenViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(ShareViewModel.class), null, AppModules.bindingHelperDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, AppModules.profileViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(RemoveBackgroundEditorViewModel.class), null, AppModules.removeBackgroundEditorViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, AppModules.exportViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(CropImageViewModel.class), null, AppModules.cropImageViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(EditorViewModel.class), null, AppModules.editorViewModelDefinition, Kind.Factory, CollectionsKt.emptyList())));
                // The creation function is given inline; it ignores the scope and parameters and
                // calls the no-argument constructor on every lookup.
                module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(rootKey, Reflection.getOrCreateKotlinClass(SelectTierViewModel.class), null, (scope, parameters) -> new SelectTierViewModel(), Kind.Factory, CollectionsKt.emptyList())));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by the module-registration kinds, which produce nothing but side effects on the
        // module.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Reads the tag stored under the saved-state-registry-owner id. It returns null when
            // the tag is absent or holds some other type, rather than failing.
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
                return tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            case 1:
                return itemHeight((SnapperLayoutInfo) obj);
            // Builds a PagerState from the first element only. For example, [3, 7] gives
            // PagerState(3). An empty list throws IndexOutOfBoundsException.
            case 2:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new PagerState((Integer) list.get(0));
            // Kind 3 reaches the default branch of itemHeight, so the result is always
            // Float.MAX_VALUE whatever the layout info.
            case 3:
                return itemHeight((SnapperLayoutInfo) obj);
            // Hands back a fresh iterator over the given sequence; nothing is consumed here.
            case 4:
                Sequence iterable = (Sequence) obj;
                Intrinsics.checkNotNullParameter(iterable, "it");
                return iterable.iterator();
            // Returns the argument unchanged, null included, with no null check; kind 10 behaves
            // the same way.
            case 5:
                return obj;
            // True only for a null argument.
            case 6:
                return Boolean.valueOf(checkType(obj));
            // Identity for strings, but unlike kind 5 it rejects null.
            case 7:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                return line;
            // Filters a context element: it returns it as a CoroutineDispatcher when it is one,
            // and otherwise null.
            case 8:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : (CoroutineDispatcher) null;
            // Same filter as kind 8, narrowed to ExecutorCoroutineDispatcher, so a plain
            // CoroutineDispatcher here yields null.
            case 9:
                CoroutineContext.Element wrappedElement = (CoroutineContext.Element) obj;
                return wrappedElement instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) wrappedElement : (ExecutorCoroutineDispatcher) null;
            case 10:
                return obj;
            // The cast rejects a non-Throwable argument with ClassCastException; otherwise the
            // result is always null.
            case 11:
                Throwable error = (Throwable) obj;
                return null;
            // Maps the entry's value to a RatioKind through RatioKinds.from; a null entry is
            // rejected first.
            case 12:
                ConfigEntry entry = (ConfigEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                RatioKind ratioKind = ConfigEntryDefaults.ratioKind;
                return RatioKinds.from(entry.value);
            // Looks up the class name for the given KClass through ClassNameCache.
            case 13:
                KClass descriptor = (KClass) obj;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                return ClassNameCache.getClassName(descriptor);
            // Kinds 14 to 19 each cast the argument to Module and let registerModule pick the
            // definitions by the same kind, so each of these kinds maps to exactly one
            // registration branch.
            case 14:
                Module mappingRegistry = (Module) obj;
                registerModule(mappingRegistry);
                return unit;
            case 15:
                Module mappingRegistry2 = (Module) obj;
                registerModule(mappingRegistry2);
                return unit;
            case 16:
                Module mappingRegistry3 = (Module) obj;
                registerModule(mappingRegistry3);
                return unit;
            case 17:
                Module mappingRegistry4 = (Module) obj;
                registerModule(mappingRegistry4);
                return unit;
            case 18:
                Module mappingRegistry5 = (Module) obj;
                registerModule(mappingRegistry5);
                return unit;
            case 19:
                Module mappingRegistry6 = (Module) obj;
                registerModule(mappingRegistry6);
                return unit;
            // True only for decimal text whose value is from 100 up to, but not including, 4033.
            // For example, "100" and "4032" pass, while "99", "4033", "" and "-5" fail.
            case 20:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                boolean inRange;
                try {
                    // The order matters. The emptiness and digits-only checks come before
                    // parseInt, so text like "abc" or "-5" never reaches the parser. parseInt runs
                    // twice on the same text, once for each bound.
                    inRange = !(text.length() == 0) && TextUtils.isDigitsOnly(text) && 100 <= Integer.parseInt(text) && Integer.parseInt(text) < 4033;
                } catch (NumberFormatException e) {
                    // too many digits for an int, so certainly out of range
                    inRange = false;
                }
                // A value such as "99999999999" is all digits but overflows int, so it lands in
                // the catch above and gives false.
                return Boolean.valueOf(inRange);
            case 21:
                return Boolean.valueOf(checkType(obj));
            // Visibility 0 is View.VISIBLE, so INVISIBLE and GONE views give false.
            case 22:
                View target = (View) obj;
                Intrinsics.checkNotNullParameter(target, "it");
                return Boolean.valueOf(target.getVisibility() == 0);
            case 23:
                return Boolean.valueOf(checkType(obj));
            // Reached by kind 24 and any unlisted kind. Turns the cursor's current row into an
            // ImageItem. The cursor is read where it stands and not moved, so the caller positions
            // it for each row.
            default:
                Cursor cursor = (Cursor) obj;
                Intrinsics.checkNotNullParameter(cursor, "it");
                // A null date column leaves this at 0, so items without a date still build.
                long dateAdded = 0;
                try {
                    // A null folder name becomes an empty string, so ImageItem never receives a
                    // null folder.
                    int folderColumn = cursor.getColumnIndex("bucket_display_name");
                    String folderName = cursor.isNull(folderColumn) ? null : cursor.getString(folderColumn);
                    if (folderName == null) {
                        folderName = "";
                    }
                    int idColumn = cursor.getColumnIndex("_id");
                    Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                    // a missing id fails here and is logged below
                    id.getClass();
                    long imageId = id.longValue();
                    // Appends the id as the last path segment of the external images content URI,
                    // so id 42 yields that URI ending in /42.
                    Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                    Intrinsics.checkNotNullExpressionValue(imageUri, "withAppendedId(...)");
                    int dateColumn = cursor.getColumnIndex("date_added");
                    Long dateAddedValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                    if (dateAddedValue != null) {
                        dateAdded = dateAddedValue.longValue();
                    }
                    // A null date leaves dateAdded at 0.
                    return new ImageItem(folderName, imageUri, dateAdded);
                } catch (Exception e) {
                    Timber.Forest logService = Timber.Forest;
                    // Timber's tag applies only to the next log call, so it is set just before the
                    // error is logged.
                    logService.tag("LogService");
                    logService.e(e, "Unable to getImage from cursor");
                    return null;
                }
        }
    }
}
