/*
 * Handles the clicks for ChooseFastFragment, with one listener per button told apart by
 * buttonIndex. Indices 0 to 3 write a preset string into fastingArgs of the fragment's
 * FastingViewModel and then navigate by one fixed id, so all four presets lead to the same
 * destination and differ only in that string. Any other index acts as back: it pops the navigation
 * stack, or, when the fragment's lazy action is false, sets result 102 on the activity and
 * finishes it.
 */
package app.fasting;

import fasting.FastingViewModel;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.ChooseFastFragment;
import unnamed.LogFormatter;

public final class ChooseFastOnClickListener implements View.OnClickListener {

   /**
    * 0 gives ARGS_16_8, 1 ARGS_14_10, 2 ARGS_12_12 and 3 ARGS_CUSTOM; any other value, including
    * negatives such as -1, takes the default branch.
    */
   public final int buttonIndex;
   public final ChooseFastFragment fragment;

   public ChooseFastOnClickListener(ChooseFastFragment fragment, int index) {
      this.buttonIndex = index;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (buttonIndex) {
         case 0: {
            ChooseFastFragment fragment = this.fragment;
            FastingViewModel viewModel = (FastingViewModel) fragment.viewModelDelegate.getValue();
            // Written before navigate is called, so the value is already in the ViewModel when
            // navigation happens.
            viewModel.fastingArgs = "ARGS_16_8";
            LogFormatter.navigate(2131361903, androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
            break;
         }
         case 1: {
            ChooseFastFragment fragment = this.fragment;
            FastingViewModel viewModel = (FastingViewModel) fragment.viewModelDelegate.getValue();
            viewModel.fastingArgs = "ARGS_14_10";
            LogFormatter.navigate(2131361903, androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
            break;
         }
         case 2: {
            ChooseFastFragment fragment = this.fragment;
            FastingViewModel viewModel = (FastingViewModel) fragment.viewModelDelegate.getValue();
            viewModel.fastingArgs = "ARGS_12_12";
            LogFormatter.navigate(2131361903, androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
            break;
         }
         case 3: {
            ChooseFastFragment fragment = this.fragment;
            FastingViewModel viewModel = (FastingViewModel) fragment.viewModelDelegate.getValue();
            viewModel.fastingArgs = "ARGS_CUSTOM";
            LogFormatter.navigate(2131361903, androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
            break;
         }
         default: {
            ChooseFastFragment fragment = this.fragment;
            // When true, only this destination is popped and the activity stays open; when false,
            // the whole activity is closed with result code 102 and an empty Intent.
            if (((Boolean) fragment.getLazyAction().getValue()).booleanValue()) {
               androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
            } else {
               Intent result = new Intent();
               Activity activity = fragment.getActivity();
               // getActivity returns null once the fragment is detached; in that case no result is
               // set.
               if (activity != null) {
                  activity.setResult(102, result);
               }

               // The activity is fetched again for finish; setResult has to run before finish for
               // the result to reach the caller.
               Activity finishingActivity = fragment.getActivity();
               if (finishingActivity != null) {
                  finishingActivity.finish();
               }
            }
         }
      }
   }
}
