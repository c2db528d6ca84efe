/*
 * Lazily supplies a Koin-resolved ViewModel for an activity, picking one of ten ViewModel classes
 * by a fixed index. invoke, the Function0 entry point, forwards to createViewModel in every case.
 * createViewModel reads the activity's ViewModelStore, default CreationExtras and Koin scope, then
 * hands them with the chosen class to Koin's resolveViewModel. The store passed in is the
 * activity's own, so the ViewModel is tied to that activity's store.
 */
package app.subscription;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelProvider extends Lambda implements Function0 {

  public final ComponentActivity activity;
  /**
   * index selects the ViewModel class. Values 0 to 8 each have their own case, and every other
   * value, including negative numbers, resolves settings.SettingsViewModel.
   */
  public final int index;

  public ViewModelProvider(ComponentActivity activity, int index) {
    // super(0) declares this as a zero-argument function, matching Function0.
    super(0);
    this.index = index;
    this.activity = activity;
  }

  /**
   * The index chooses the ViewModel class. Each branch resolves it the same way, with this
   * activity's store, default creation extras and Koin scope.
   */
  public final ViewModel createViewModel() {
    switch (index) {
      case 0:
        // Index 0 resolves SubscriptionViewModel from this package, app.subscription; index 2
        // resolves a different class with the same simple name from the home package.
        ComponentActivity componentActivity = activity;
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
        KClass clazz = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        // The check runs after the store has been read and throws NullPointerException naming
        // viewModelStore if getViewModelStore returned null; extras and scope are not checked.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // The three nulls leave the key, the qualifier and the parameters unset, so Koin uses its
        // defaults for this class.
        return GetViewModelKt.resolveViewModel(
            clazz,
            viewModelStore,
            null,
            extras,
            null,
            scope,
            null);
      // Index 1 resolves app.editor.jobs.EditorViewModel with the same steps as case 0.
      case 1:
        ComponentActivity componentActivity2 = activity;
        ViewModelStore viewModelStore2 = componentActivity2.getViewModelStore();
        CreationExtras extras2 = componentActivity2.getDefaultViewModelCreationExtras();
        Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(componentActivity2);
        KClass clazz2 = Reflection.getOrCreateKotlinClass(
            app.editor.jobs.EditorViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore2, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz2,
            viewModelStore2,
            null,
            extras2,
            null,
            scope2,
            null);
      // Index 2 resolves home.SubscriptionViewModel, which is distinct from the class of index 0
      // despite the shared simple name.
      case 2:
        ComponentActivity componentActivity3 = activity;
        ViewModelStore viewModelStore3 = componentActivity3.getViewModelStore();
        CreationExtras extras3 = componentActivity3.getDefaultViewModelCreationExtras();
        Scope scope3 = AndroidKoinScopeExtKt.getKoinScope(componentActivity3);
        KClass clazz3 = Reflection.getOrCreateKotlinClass(
            home.SubscriptionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore3, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz3,
            viewModelStore3,
            null,
            extras3,
            null,
            scope3,
            null);
      // Index 3 resolves home.SubscriptionStateViewModel.
      case 3:
        ComponentActivity componentActivity4 = activity;
        ViewModelStore viewModelStore4 = componentActivity4.getViewModelStore();
        CreationExtras extras4 = componentActivity4.getDefaultViewModelCreationExtras();
        Scope scope4 = AndroidKoinScopeExtKt.getKoinScope(componentActivity4);
        KClass clazz4 = Reflection.getOrCreateKotlinClass(
            home.SubscriptionStateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore4, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz4,
            viewModelStore4,
            null,
            extras4,
            null,
            scope4,
            null);
      // Index 4 resolves picker.coroutines.ImagePickerViewModel.
      case 4:
        ComponentActivity componentActivity5 = activity;
        ViewModelStore viewModelStore5 = componentActivity5.getViewModelStore();
        CreationExtras extras5 = componentActivity5.getDefaultViewModelCreationExtras();
        Scope scope5 = AndroidKoinScopeExtKt.getKoinScope(componentActivity5);
        KClass clazz5 = Reflection.getOrCreateKotlinClass(picker.coroutines.ImagePickerViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore5, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz5, viewModelStore5, null, extras5, null, scope5, null);
      // Index 5 resolves premium.PremiumViewModel.
      case 5:
        ComponentActivity componentActivity6 = activity;
        ViewModelStore viewModelStore6 = componentActivity6.getViewModelStore();
        CreationExtras extras6 = componentActivity6.getDefaultViewModelCreationExtras();
        Scope scope6 = AndroidKoinScopeExtKt.getKoinScope(componentActivity6);
        KClass clazz6 =
            Reflection.getOrCreateKotlinClass(premium.PremiumViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore6, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz6, viewModelStore6, null, extras6, null, scope6, null);
      // Index 6 resolves account.AccountViewModel.
      case 6:
        ComponentActivity componentActivity7 = activity;
        ViewModelStore viewModelStore7 = componentActivity7.getViewModelStore();
        CreationExtras extras7 = componentActivity7.getDefaultViewModelCreationExtras();
        Scope scope7 = AndroidKoinScopeExtKt.getKoinScope(componentActivity7);
        KClass clazz7 =
            Reflection.getOrCreateKotlinClass(account.AccountViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore7, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz7, viewModelStore7, null, extras7, null, scope7, null);
      // Index 7 resolves ml.RemovingBackgroundViewModel.
      case 7:
        ComponentActivity componentActivity8 = activity;
        ViewModelStore viewModelStore8 = componentActivity8.getViewModelStore();
        CreationExtras extras8 = componentActivity8.getDefaultViewModelCreationExtras();
        Scope scope8 = AndroidKoinScopeExtKt.getKoinScope(componentActivity8);
        KClass clazz8 =
            Reflection.getOrCreateKotlinClass(ml.RemovingBackgroundViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore8, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz8, viewModelStore8, null, extras8, null, scope8, null);
      // Index 8 resolves imageedit.ImageEditViewModel.
      case 8:
        ComponentActivity componentActivity9 = activity;
        ViewModelStore viewModelStore9 = componentActivity9.getViewModelStore();
        CreationExtras extras9 = componentActivity9.getDefaultViewModelCreationExtras();
        Scope scope9 = AndroidKoinScopeExtKt.getKoinScope(componentActivity9);
        KClass clazz9 =
            Reflection.getOrCreateKotlinClass(imageedit.ImageEditViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore9, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz9, viewModelStore9, null, extras9, null, scope9, null);
      // Any index outside 0 to 8 lands here; for example, index 9 and index -1 both yield
      // settings.SettingsViewModel.
      default:
        ComponentActivity componentActivity10 = activity;
        ViewModelStore viewModelStore10 = componentActivity10.getViewModelStore();
        CreationExtras extras10 = componentActivity10.getDefaultViewModelCreationExtras();
        Scope scope10 = AndroidKoinScopeExtKt.getKoinScope(componentActivity10);
        KClass clazz10 =
            Reflection.getOrCreateKotlinClass(settings.SettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore10, "viewModelStore");
        return GetViewModelKt.resolveViewModel(
            clazz10, viewModelStore10, null, extras10, null, scope10, null);
    }
  }

  @Override
  public final Object invoke() {
    // Each branch delegates to createViewModel, which makes the choice by index itself, and the
    // returned ViewModel is passed out as Object.
    switch (index) {
      case 0:
        return createViewModel();
      case 1:
        return createViewModel();
      case 2:
        return createViewModel();
      case 3:
        return createViewModel();
      case 4:
        return createViewModel();
      case 5:
        return createViewModel();
      case 6:
        return createViewModel();
      case 7:
        return createViewModel();
      case 8:
        return createViewModel();
      default:
        return createViewModel();
    }
  }
}
