package removebg.editor.state;

import android.content.Context;
import android.os.Bundle;

import app.editing.EditorStateUpdate;
import app.flow.o1_2;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import w3.j0_2;

import java.util.HashMap;

/**
 * Navigates to crop using the current bitmap path and the emitted path as maskPath, then clears
 * resultState.
 */
public final class NavigateToCropLambda extends ih.h_2 implements ph.e_2 {
   public Object L$0;

   public final RemoveBackgroundMainEditorFragment fragment;

   public NavigateToCropLambda(RemoveBackgroundMainEditorFragment fragment, gh.e_2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Object A(Object path, Object completion) {
      return ((NavigateToCropLambda)this.l((String)path, (gh.e_2)completion)).p(ch.n_2.a);
   }

   @Override
   public final gh.e_2 l(Object value, gh.e_2 completion) {
      NavigateToCropLambda lambda = new NavigateToCropLambda(this.fragment, completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object p(Object $result) {
      hh.a_2 coroutineSuspended = hh.a_2.COROUTINE_SUSPENDED;
      w7.f_2.T($result);
      String path = (String)this.L$0;
      if (path != null) {
         RemoveBackgroundMainEditorFragment fragment = this.fragment;
         String inputPath = ((EditorStateUpdate)fragment.getStateViewModel().updateFlow.getValue()).bitmapPath;
         // With no bitmapPath there is no navigation, and resultState is not cleared either.
         if (inputPath == null) {
            return ch.n_2.a;
         }

         w3.r_2 navController = qh.a0_2.v(fragment);
         CropRequest request = new CropRequest(inputPath, path);
         navController.getClass();
         Bundle args = new Bundle();
         HashMap values = request.values;
         if (values.containsKey("bitmapPath")) {
            args.putString("bitmapPath", (String)values.get("bitmapPath"));
         }

         if (values.containsKey("maskPath")) {
            args.putString("maskPath", (String)values.get("maskPath"));
         }

         dh.k_2 backQueue = navController.g;
         w3.c0_2 currentDest;
         // The current destination is the top back-stack entry, falling back to c when the stack
         // is empty.
         if (backQueue.isEmpty()) {
            currentDest = navController.c;
         } else {
            currentDest = ((w3.l_2)backQueue.last()).d;
         }

         if (currentDest == null) {
            throw new IllegalStateException("no current navigation node");
         }

         w3.e_2 navAction = currentDest.g();
         j0_2 navOptions;
         int destId;
         Bundle actionArgs;
         // When g() returns an action, its id, options and default args are used. Otherwise the
         // target is R.id.to_crop with no options.
         if (navAction != null) {
            navOptions = navAction.b;
            Bundle defaultArgs = navAction.c;
            destId = navAction.a;
            if (defaultArgs != null) {
               actionArgs = new Bundle();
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

         // The explicit args are put last, so bitmapPath and maskPath override any defaults with
         // the same key.
         res.putAll(args);
         boolean popUpOnly = destId == 0 && navOptions != null;

         // An id of 0 with options whose c is not -1 only pops the back stack and navigates
         // nowhere.
         if (popUpOnly && navOptions.c != -1) {
            if (navController.m(navOptions.c, navOptions.d, false)) {
               navController.b();
            }
         } else {
            // An id of 0 reaches here when there are no options or when c is -1, and it is
            // rejected.
            if (destId == 0) {
               throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo".toString());
            }

            w3.c0_2 node = navController.c(destId);
            if (node == null) {
               Context context = navController.a;
               String destName = w3.u_2.t(destId, context);
               if (navAction != null) {
                  StringBuilder message = a4.d_2.t("Navigation destination ", destName, " referenced from action ");
                  message.append(w3.u_2.t(R.id.to_crop, context));
                  message.append(" cannot be found from the current destination ").append(currentDest);
                  throw new IllegalArgumentException(message.toString().toString());
               }

               throw new IllegalArgumentException("Navigation action/destination " + destName + " cannot be found from the current destination " + currentDest);
            }

            navController.k(node, res, navOptions);
         }

         // Reached only if navigation did not throw, so a failed navigation keeps resultState.
         o1_2 resultState = fragment.getViewModel().resultState;

         while(true) {
            Object current = resultState.getValue();
            if (resultState.j(current, null)) {
               break;
            }
         }
      }

      return ch.n_2.a;
   }
}
