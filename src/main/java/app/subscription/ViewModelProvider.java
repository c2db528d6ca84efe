package app.subscription;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import o3.CreationExtras;
import ph.VoidCallback;
import qh.FlowUtils;
import qh.KClass;
import qh.Lambda;
import qh.Reflection;
import v7.CoroutineIntrinsics;
import vj.Qualifier;
import v9.Intrinsics;

public final class ViewModelProvider extends Lambda implements VoidCallback {

  public final ComponentActivity activity;
  public final int index;

  public ViewModelProvider(ComponentActivity activity, int i) {
    super(0);
    this.index = i;
    this.activity = activity;
  }

  /**
   * The index chooses the ViewModel class. Each branch resolves it the same way, with this
   * activity's store, default creation extras and scope qualifier.
   */
  public final ViewModel createViewModel() {
    switch (index) {
      // Index 0 resolves SubscriptionViewModel.
      case 0:
        ComponentActivity componentActivity = activity;
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
        Qualifier qualifier = FlowUtils.getScopeOwner(componentActivity);
        KClass clazz = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        // The store is checked for null before it is passed on. The same check repeats in every
        // branch.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz,
            viewModelStore,
            extras,
            null,
            qualifier,
            null);
      // Index 1 resolves EditorViewModel.
      case 1:
        ComponentActivity componentActivity2 = activity;
        ViewModelStore viewModelStore2 = componentActivity2.getViewModelStore();
        CreationExtras extras2 = componentActivity2.getDefaultViewModelCreationExtras();
        Qualifier qualifier2 = FlowUtils.getScopeOwner(componentActivity2);
        KClass clazz2 = Reflection.getOrCreateKotlinClass(
            app.editor.jobs.EditorViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore2, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz2,
            viewModelStore2,
            extras2,
            null,
            qualifier2,
            null);
      // Index 2 resolves SubscriptionScreenViewModel.
      case 2:
        ComponentActivity componentActivity3 = activity;
        ViewModelStore viewModelStore3 = componentActivity3.getViewModelStore();
        CreationExtras extras3 = componentActivity3.getDefaultViewModelCreationExtras();
        Qualifier qualifier3 = FlowUtils.getScopeOwner(componentActivity3);
        KClass clazz3 = Reflection.getOrCreateKotlinClass(
            subscription.SubscriptionScreenViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore3, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz3,
            viewModelStore3,
            extras3,
            null,
            qualifier3,
            null);
      // Index 3 resolves SubscriptionStateViewModel.
      case 3:
        ComponentActivity componentActivity4 = activity;
        ViewModelStore viewModelStore4 = componentActivity4.getViewModelStore();
        CreationExtras extras4 = componentActivity4.getDefaultViewModelCreationExtras();
        Qualifier qualifier4 = FlowUtils.getScopeOwner(componentActivity4);
        KClass clazz4 = Reflection.getOrCreateKotlinClass(
            home.SubscriptionStateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore4, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz4,
            viewModelStore4,
            extras4,
            null,
            qualifier4,
            null);
      // Index 4 resolves PickerViewModel.
      case 4:
        ComponentActivity componentActivity5 = activity;
        ViewModelStore viewModelStore5 = componentActivity5.getViewModelStore();
        CreationExtras extras5 = componentActivity5.getDefaultViewModelCreationExtras();
        Qualifier qualifier5 = FlowUtils.getScopeOwner(componentActivity5);
        KClass clazz5 = Reflection.getOrCreateKotlinClass(picker.PickerViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore5, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz5, viewModelStore5, extras5, null, qualifier5, null);
      // Index 5 resolves PremiumViewModel.
      case 5:
        ComponentActivity componentActivity6 = activity;
        ViewModelStore viewModelStore6 = componentActivity6.getViewModelStore();
        CreationExtras extras6 = componentActivity6.getDefaultViewModelCreationExtras();
        Qualifier qualifier6 = FlowUtils.getScopeOwner(componentActivity6);
        KClass clazz6 =
            Reflection.getOrCreateKotlinClass(premium.PremiumViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore6, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz6, viewModelStore6, extras6, null, qualifier6, null);
      // Index 6 resolves ExportViewModel.
      case 6:
        ComponentActivity componentActivity7 = activity;
        ViewModelStore viewModelStore7 = componentActivity7.getViewModelStore();
        CreationExtras extras7 = componentActivity7.getDefaultViewModelCreationExtras();
        Qualifier qualifier7 = FlowUtils.getScopeOwner(componentActivity7);
        KClass clazz7 =
            Reflection.getOrCreateKotlinClass(export.ExportViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore7, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz7, viewModelStore7, extras7, null, qualifier7, null);
      // Index 7 resolves RemovingBackgroundViewModel.
      case 7:
        ComponentActivity componentActivity8 = activity;
        ViewModelStore viewModelStore8 = componentActivity8.getViewModelStore();
        CreationExtras extras8 = componentActivity8.getDefaultViewModelCreationExtras();
        Qualifier qualifier8 = FlowUtils.getScopeOwner(componentActivity8);
        KClass clazz8 =
            Reflection.getOrCreateKotlinClass(ml.RemovingBackgroundViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore8, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz8, viewModelStore8, extras8, null, qualifier8, null);
      // Index 8 resolves ThemeViewModel.
      case 8:
        ComponentActivity componentActivity9 = activity;
        ViewModelStore viewModelStore9 = componentActivity9.getViewModelStore();
        CreationExtras extras9 = componentActivity9.getDefaultViewModelCreationExtras();
        Qualifier qualifier9 = FlowUtils.getScopeOwner(componentActivity9);
        KClass clazz9 =
            Reflection.getOrCreateKotlinClass(theme.ThemeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore9, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz9, viewModelStore9, extras9, null, qualifier9, null);
      // Any other index, negative or above 8, resolves SettingsViewModel, so an unexpected index
      // still returns a ViewModel.
      default:
        ComponentActivity componentActivity10 = activity;
        ViewModelStore viewModelStore10 = componentActivity10.getViewModelStore();
        CreationExtras extras10 = componentActivity10.getDefaultViewModelCreationExtras();
        Qualifier qualifier10 = FlowUtils.getScopeOwner(componentActivity10);
        KClass clazz10 =
            Reflection.getOrCreateKotlinClass(settings.SettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore10, "viewModelStore");
        return CoroutineIntrinsics.resolveViewModel(
            clazz10, viewModelStore10, extras10, null, qualifier10, null);
    }
  }

  @Override
  public final Object invoke() {
    // Every branch calls createViewModel, which does its own switch on index. A new index only
    // needs a case there.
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
