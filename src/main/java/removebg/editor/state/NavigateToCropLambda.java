/*
 * Opens the crop screen once a mask path is emitted, passing that path with the current input
 * bitmap path read from the state view model's updateFlow. It resolves the to_crop action against
 * the navigation controller's current destination and merges the action's default arguments with
 * the two paths. It then either navigates or, for an action with destination 0 and a popUpTo, only
 * pops the back stack. After a navigate or pop that succeeds, the editor view model's resultState
 * is set to null. A missing input path ends the call early, and a destination that can't be
 * resolved throws.
 */
package removebg.editor.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.os.Bundle;

import app.editing.EditorStateUpdate;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Deque;

import java.util.HashMap;

public final class NavigateToCropLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;

   public final RemoveBackgroundMainEditorFragment fragment;

   public NavigateToCropLambda(RemoveBackgroundMainEditorFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object path, Object completion) {
      return ((NavigateToCropLambda)this.create((String)path, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      NavigateToCropLambda lambda = new NavigateToCropLambda(this.fragment, completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // A null path means there is nothing to navigate to, and the whole body is skipped, leaving
      // resultState untouched.
      String path = (String)this.L$0;
      if (path != null) {
         RemoveBackgroundMainEditorFragment fragment = this.fragment;
         String inputPath = ((EditorStateUpdate)fragment.getStateViewModel().updateFlow.getValue()).bitmapPath;
         // With no input bitmap path, the call returns without navigating and without clearing
         // resultState.
         if (inputPath == null) {
            return Unit.INSTANCE;
         }

         NavController navController = NavHostFragment.findNavController(fragment);
         CropRequest request = new CropRequest(inputPath, path);
         navController.getClass();
         Bundle args = new Bundle();
         // Each key is copied only if CropRequest put it in values, so an absent key is left out
         // of the bundle rather than stored as null.
         HashMap values = request.values;
         if (values.containsKey("bitmapPath")) {
            args.putString("bitmapPath", (String)values.get("bitmapPath"));
         }

         if (values.containsKey("maskPath")) {
            args.putString("maskPath", (String)values.get("maskPath"));
         }

         Deque backQueue = navController.getBackStack();
         NavDestination currentDest;
         // The current destination is the top back-stack entry, falling back to the graph when the stack
         // is empty.
         if (backQueue.isEmpty()) {
            currentDest = navController.getGraph();
         } else {
            currentDest = ((NavBackStackEntry)backQueue.getLast()).getDestination();
         }

         // Neither the back stack nor the graph supplied a destination, so navigation stops here
         // with an exception.
         if (currentDest == null) {
            throw new IllegalStateException("no current navigation node");
         }

         NavAction navAction = currentDest.getAction(R.id.to_crop);
         NavOptions navOptions;
         int destId;
         Bundle actionArgs;
         // When the destination has the to_crop action, its id, options and default args are used. Otherwise the
         // target is R.id.to_crop with no options.
         if (navAction != null) {
            navOptions = navAction.getNavOptions();
            Bundle defaultArgs = navAction.getDefaultArguments();
            destId = navAction.getDestinationId();
            if (defaultArgs != null) {
               actionArgs = new Bundle();
               // The defaults are copied into a new Bundle, so the putAll below does not change
               // the action's own default arguments.
               actionArgs.putAll(defaultArgs);
            } else {
               actionArgs = null;
            }
         } else {
            navOptions = null;
            destId = R.id.to_crop;
            actionArgs = null;
         }

         Bundle res = actionArgs;
         if (actionArgs == null) {
            res = new Bundle();
         }

         // Explicit arguments are added last, so bitmapPath or maskPath override a default of the
         // same key; with defaults {bitmapPath: a, x: 1} and args {bitmapPath: b}, res ends as
         // {bitmapPath: b, x: 1}.
         res.putAll(args);
         boolean popUpOnly = destId == 0 && navOptions != null;

         // An id of 0 with options whose popUpTo is not -1 only pops the back stack and navigates
         // nowhere.
         if (popUpOnly && navOptions.getPopUpTo() != -1) {
            navController.popBackStack(navOptions.getPopUpTo(), navOptions.isPopUpToInclusive());
         } else {
            // An id of 0 reaches here when there are no options or when popUpTo is -1, and it is
            // rejected.
            if (destId == 0) {
               throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo".toString());
            }

            // The destination must exist in the graph; otherwise an IllegalArgumentException names
            // it, and also names the to_crop action when one was found.
            NavDestination node = navController.getGraph().findNode(destId);
            if (node == null) {
               Context context = fragment.requireContext();
               String destName = context.getResources().getResourceName(destId);
               if (navAction != null) {
                  StringBuilder message = new StringBuilder("Navigation destination ").append(destName).append(" referenced from action ");
                  message.append(context.getResources().getResourceName(R.id.to_crop));
                  message.append(" cannot be found from the current destination ").append(currentDest);
                  throw new IllegalArgumentException(message.toString().toString());
               }

               throw new IllegalArgumentException("Navigation action/destination " + destName + " cannot be found from the current destination " + currentDest);
            }

            // Passes the merged arguments and the action's options, which are null when the action
            // was not found.
            navController.navigate(destId, res, navOptions);
         }

         // Reached only after a navigate or pop that did not throw; any exception above leaves
         // resultState as it was.
         MutableStateFlow resultState = fragment.getViewModel().resultState;

         while(true) {
            Object current = resultState.getValue();
            if (resultState.compareAndSet(current, null)) {
               break;
            }
         }
      }

      return Unit.INSTANCE;
   }
}
