package app.media;

import account.ProfileViewModel;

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

import billing.BillingProcessor;

import binding.BindingHelper;

import common.RatioKinds;
import common.RetrofitBuilder;

import config.ConfigRepository;

import core.CoroutineElement;
import core.ModuleKey;

import app.image.AppContextHolder;
import app.image.ImageFiles;
import app.image.ImageLoader;
import app.image.ProductCatalog;
import app.image.RemoteConfig;

import descriptors.ClassDescriptor;

import removebg.editor.state.RemoveBackgroundEditorViewModel;

import entries.ConfigEntry;
import entries.ConfigEntryDefaults;

import execution.ServiceInstance;
import execution.ServiceWrapper;

import export.ExportViewModel;

import app.media.e_2;

import gallery.ImageItem;

import iteration.ValueIterable;

import java.io.File;
import java.util.List;

import app.network.json.JsonConverterFactory;

import app.editor.layer2.LayerView;
import app.editor.layer2.LayerWrapperView;

import layout.LayoutInfo;

import logging.AppLogger;
import logging.LoggerProvider;

import app.di2.AppModules;

import cache.ClassNameCache;

import paging.ItemIndex;

import permissions.PermissionHelper;

import picker.PickerViewModel;

import plans.SubscriptionPlanViewModel;
import home.SubscriptionStateViewModel;

import premium.PremiumViewModel;

import profile.ProfileRepository;

import qh.l_2;
import qh.y_2;

import ratio.RatioKind;

import registration.StringFormatter;

import ml.RemovingBackgroundViewModel;

import screen.ScreenViewModel;

import services.ApiService;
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

import subscription.SubscriptionViewModel;

import v9.b4_2;

import app.editor.jobs.EditorViewModel;

// One-argument function whose behaviour in invoke is selected by its kind.
public final class MultiFunction extends l_2 implements ph.c_2 {
    /**
     * Each constant is a shared instance whose kind is fixed at construction. The kind chooses the
     * branch in invoke, checkType, itemHeight and registerModule. invoke sends kind 24, and any
     * kind above 23, to its default branch, which reads a cursor row.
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
    public final int kind;

    public MultiFunction(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * From invoke this is reached only for kinds 6, 21 and 23. Any kind other than 6 or 21 takes
     * the LayerWrapperView test.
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
     * Kind 1 returns the layout size as a float, so a size of 12 gives 12.0f. Every other kind
     * returns Float.MAX_VALUE whatever the input.
     */
    public final Float itemHeight(LayoutInfo it) {
        switch (this.kind) {
            case 1:
                b4_2.k(it, "layoutInfo");
                return Float.valueOf(((float) it.size()) - 0.0f);
            default:
                b4_2.k(it, "it");
                return Float.valueOf(Float.MAX_VALUE);
        }
    }

    /**
     * Every definition in every branch uses the same root key, taken from uj.a_2.e. Within a
     * branch, the definitions are handed over in the order written.
     */
    public final void registerModule(rj.a_2 $this$module) {
        tj.a_2 rootKey = uj.a_2.e;
        b4_2.k($this$module, "$this$module");
        switch (this.kind) {
            // Kinds 14 and 15 build each definition with a final argument of 2 and hand it to
            // StringFormatter.register together with the module.
            case 14:
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(PermissionHelper.class), ModuleKey.permissionHelperDefinition, 2), $this$module);
                return;
            case 15:
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(File.class), ModuleKey.fileDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(PreferencesStore.class), ModuleKey.preferencesStoreDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(ConfigRepository.class), ModuleKey.configRepositoryDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(AuthService.class), ModuleKey.authServiceDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(CacheService.class), ModuleKey.cacheServiceDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(NetworkService.class), ModuleKey.networkServiceDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(StorageService.class), ModuleKey.storageServiceDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(AnalyticsTracker.class), ModuleKey.analyticsTrackerDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(DatabaseHelper.class), ModuleKey.databaseHelperDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(ConfigStore.class), ModuleKey.configStoreDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(BillingProcessor.class), ModuleKey.billingProcessorDefinition, 2), $this$module);
                return;
            case 16:
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(ApiConfig.class), ModuleKey.apiConfigDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(JsonConverterFactory.class), ModuleKey.jsonConverterFactoryDefinition, 2), $this$module);
                // Kinds 16 to 18 build each definition with a final argument of 1 and wrap it in a
                // pj.c_2. The wrapper is passed to the module's a(...) and is also added to the
                // module's list c, but only while the module's field a is true.
                nj.a_2 t = new nj.a_2(rootKey, y_2.a(RetrofitBuilder.class), ModuleKey.retrofitBuilderDefinition, 1);
                pj.c_2 instance = new pj.c_2(t);
                $this$module.a(instance);
                if ($this$module.a) {
                    $this$module.c.add(instance);
                }
                nj.a_2 t2 = new nj.a_2(rootKey, y_2.a(ProfileRepository.class), ModuleKey.profileRepositoryDefinition, 1);
                pj.c_2 instance2 = new pj.c_2(t2);
                $this$module.a(instance2);
                if ($this$module.a) {
                    $this$module.c.add(instance2);
                    return;
                }
                return;
            case 17:
                nj.a_2 t3 = new nj.a_2(rootKey, y_2.a(ImageFiles.class), ModuleKey.imageFilesDefinition, 1);
                pj.c_2 instance3 = new pj.c_2(t3);
                $this$module.a(instance3);
                if ($this$module.a) {
                    $this$module.c.add(instance3);
                }
                nj.a_2 t4 = new nj.a_2(rootKey, y_2.a(RemoteConfig.class), ModuleKey.remoteConfigDefinition, 1);
                pj.c_2 instance4 = new pj.c_2(t4);
                $this$module.a(instance4);
                if ($this$module.a) {
                    $this$module.c.add(instance4);
                }
                nj.a_2 t5 = new nj.a_2(rootKey, y_2.a(SubscriptionRepository.class), ModuleKey.subscriptionRepositoryDefinition, 1);
                pj.c_2 instance5 = new pj.c_2(t5);
                $this$module.a(instance5);
                if ($this$module.a) {
                    $this$module.c.add(instance5);
                }
                nj.a_2 t6 = new nj.a_2(rootKey, y_2.a(AppContextHolder.class), ModuleKey.appContextHolderDefinition, 1);
                pj.c_2 instance6 = new pj.c_2(t6);
                $this$module.a(instance6);
                if ($this$module.a) {
                    $this$module.c.add(instance6);
                }
                nj.a_2 t7 = new nj.a_2(rootKey, y_2.a(NoOpCallbacks.class), ModuleKey.noOpCallbacksDefinition, 1);
                pj.c_2 instance7 = new pj.c_2(t7);
                $this$module.a(instance7);
                if ($this$module.a) {
                    $this$module.c.add(instance7);
                }
                nj.a_2 t8 = new nj.a_2(rootKey, y_2.a(InterstitialListener.class), ModuleKey.interstitialListenerDefinition, 1);
                pj.c_2 instance8 = new pj.c_2(t8);
                $this$module.a(instance8);
                if ($this$module.a) {
                    $this$module.c.add(instance8);
                }
                nj.a_2 t9 = new nj.a_2(rootKey, y_2.a(ImageLoader.class), AppModules.imageLoaderDefinition, 1);
                pj.c_2 instance9 = new pj.c_2(t9);
                $this$module.a(instance9);
                if ($this$module.a) {
                    $this$module.c.add(instance9);
                }
                nj.a_2 t10 = new nj.a_2(rootKey, y_2.a(ProductCatalog.class), AppModules.productCatalogDefinition, 1);
                pj.c_2 instance10 = new pj.c_2(t10);
                $this$module.a(instance10);
                if ($this$module.a) {
                    $this$module.c.add(instance10);
                    return;
                }
                return;
            case 18:
                nj.a_2 t11 = new nj.a_2(rootKey, y_2.a(ApiService.class), AppModules.apiServiceDefinition, 1);
                pj.c_2 instance11 = new pj.c_2(t11);
                $this$module.a(instance11);
                if ($this$module.a) {
                    $this$module.c.add(instance11);
                    return;
                }
                return;
            // From invoke this branch is reached only for kind 19. Any other kind above 18 would
            // also land here and register the view-model definitions.
            default:
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(SubscriptionViewModel.class), AppModules.subscriptionViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(SubscriptionStateViewModel.class), AppModules.subscriptionStateViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(SubscriptionPlanViewModel.class), AppModules.subscriptionPlanViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(RemovingBackgroundViewModel.class), AppModules.removingBackgroundViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(PremiumViewModel.class), AppModules.premiumViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(PickerViewModel.class), AppModules.pickerViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(ScreenViewModel.class), AppModules.screenViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(BindingHelper.class), AppModules.bindingHelperDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(ProfileViewModel.class), AppModules.profileViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(RemoveBackgroundEditorViewModel.class), AppModules.removeBackgroundEditorViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(ExportViewModel.class), AppModules.exportViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(CropImageViewModel.class), AppModules.cropImageViewModelDefinition, 2), $this$module);
                StringFormatter.register(new nj.a_2(rootKey, y_2.a(EditorViewModel.class), AppModules.editorViewModelDefinition, 2), $this$module);
                return;
        }
    }

    /**
     * The argument is cast to the type each kind expects. Passing the wrong type to a kind throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ch.n_2 unit = ch.n_2.a;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                b4_2.k(view, "view");
                Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
                // Returns null when the view has no tag under this id, or when the tag is of
                // another type, instead of failing on a cast.
                return tag instanceof e_2 ? (e_2) tag : null;
            case 1:
                return itemHeight((LayoutInfo) obj);
            case 2:
                List list = (List) obj;
                b4_2.k(list, "it");
                // Only the first element is used. An empty list throws IndexOutOfBoundsException,
                // and a first element that is not an Integer throws ClassCastException.
                return new ItemIndex((Integer) list.get(0));
            case 3:
                return itemHeight((LayoutInfo) obj);
            case 4:
                ValueIterable iterable = (ValueIterable) obj;
                b4_2.k(iterable, "it");
                return iterable.iterator();
            // Returns the argument itself, including null.
            case 5:
                return obj;
            case 6:
                return Boolean.valueOf(checkType(obj));
            case 7:
                String line = (String) obj;
                b4_2.k(line, "line");
                // Returns the same string instance.
                return line;
            case 8:
                CoroutineElement element = (CoroutineElement) obj;
                // Any other element type, including null, maps to null rather than throwing.
                return element instanceof ServiceInstance ? (ServiceInstance) element : (ServiceInstance) null;
            case 9:
                CoroutineElement wrappedElement = (CoroutineElement) obj;
                // Any other element type, including null, maps to null rather than throwing.
                return wrappedElement instanceof ServiceWrapper ? (ServiceWrapper) wrappedElement : (ServiceWrapper) null;
            // Returns the argument itself, including null.
            case 10:
                return obj;
            case 11:
                Throwable error = (Throwable) obj;
                return null;
            case 12:
                ConfigEntry entry = (ConfigEntry) obj;
                b4_2.k(entry, "entry");
                RatioKind ratioKind = ConfigEntryDefaults.ratioKind;
                return RatioKinds.from(entry.value);
            case 13:
                ClassDescriptor descriptor = (ClassDescriptor) obj;
                b4_2.k(descriptor, "it");
                return ClassNameCache.nameOf(descriptor);
            // Kinds 14 to 19 take the module being built, fill it through registerModule and
            // always return unit.
            case 14:
                rj.a_2 mappingRegistry = (rj.a_2) obj;
                registerModule(mappingRegistry);
                return unit;
            case 15:
                rj.a_2 mappingRegistry2 = (rj.a_2) obj;
                registerModule(mappingRegistry2);
                return unit;
            case 16:
                rj.a_2 mappingRegistry3 = (rj.a_2) obj;
                registerModule(mappingRegistry3);
                return unit;
            case 17:
                rj.a_2 mappingRegistry4 = (rj.a_2) obj;
                registerModule(mappingRegistry4);
                return unit;
            case 18:
                rj.a_2 mappingRegistry5 = (rj.a_2) obj;
                registerModule(mappingRegistry5);
                return unit;
            case 19:
                rj.a_2 mappingRegistry6 = (rj.a_2) obj;
                registerModule(mappingRegistry6);
                return unit;
            case 20:
                String text = (String) obj;
                b4_2.k(text, "it");
                boolean inRange;
                try {
                    // Accepts only decimal text from 100 to 4032 inclusive: "100" and "4032" give
                    // true, "4033" and "99" give false, and "0100" gives true because it parses as
                    // 100. The length test must come first because TextUtils.isDigitsOnly returns
                    // true for an empty string, and Integer.parseInt would then throw. Signs,
                    // spaces and decimal points fail isDigitsOnly, so they never reach parseInt.
                    inRange = !(text.length() == 0) && TextUtils.isDigitsOnly(text) && 100 <= Integer.parseInt(text) && Integer.parseInt(text) < 4033;
                } catch (NumberFormatException e) {
                    // too many digits for an int, so certainly out of range
                    inRange = false;
                }
                return Boolean.valueOf(inRange);
            case 21:
                return Boolean.valueOf(checkType(obj));
            case 22:
                View target = (View) obj;
                b4_2.k(target, "it");
                // Zero is View.VISIBLE, so both INVISIBLE and GONE views give false.
                return Boolean.valueOf(target.getVisibility() == 0);
            case 23:
                return Boolean.valueOf(checkType(obj));
            default:
                Cursor cursor = (Cursor) obj;
                b4_2.k(cursor, "it");
                // Stays 0 unless the row holds a non-null date_added.
                long dateAdded = 0;
                try {
                    // getColumnIndex returns -1 when the cursor has no such column, and the isNull
                    // call that follows then throws. That exception is caught below, so a cursor
                    // without these columns yields null rather than an item.
                    int folderColumn = cursor.getColumnIndex("bucket_display_name");
                    String folderName = cursor.isNull(folderColumn) ? null : cursor.getString(folderColumn);
                    if (folderName == null) {
                        folderName = "";
                    }
                    // Of the three columns, only the id is required. A null folder becomes "", and
                    // a null date_added leaves dateAdded at 0.
                    int idColumn = cursor.getColumnIndex("_id");
                    Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                    // a missing id fails here and is logged below
                    id.getClass();
                    long imageId = id.longValue();
                    // The item URI is the external images collection with the row id appended. For
                    // example, id 42 gives the collection URI followed by "/42".
                    Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                    b4_2.i(imageUri, "withAppendedId(...)");
                    int dateColumn = cursor.getColumnIndex("date_added");
                    // MediaStore stores date_added in seconds since the epoch. The value is passed
                    // on unchanged, not converted to milliseconds.
                    Long dateAddedValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                    if (dateAddedValue != null) {
                        dateAdded = dateAddedValue.longValue();
                    }
                    return new ImageItem(folderName, imageUri, dateAdded);
                } catch (Exception e) {
                    // Any failure while reading the row is logged and turns into a null item.
                    // Callers must accept null from this kind.
                    AppLogger logService = LoggerProvider.instance;
                    logService.tag("LogService");
                    logService.error(e, "Unable to getImage from cursor");
                    return null;
                }
        }
    }
}
