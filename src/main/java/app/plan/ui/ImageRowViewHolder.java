/*
 * Row holder with three dot images, firstDot, secondDot and thirdDot. Each show method gives
 * exactly one dot the drawable 2131233077 and the other two 2131233078, loading both through the
 * PlanAdapter's context. Calling a different show method fully overwrites all three dots, so the
 * result never depends on which method ran before.
 */
package app.plan.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layout.CacheEntry;

public final class ImageRowViewHolder extends RecyclerView.ViewHolder {
    public final CacheEntry binding;

    public final PlanAdapter viewModel;

    public ImageRowViewHolder(PlanAdapter viewModel, CacheEntry binding) {
        super((ConstraintLayout) binding.root);
        this.viewModel = viewModel;
        this.binding = binding;
    }

    /**
     * The first dot gets 2131233077, and the second and third get 2131233078; every call fetches
     * the drawables again through ContextCompat.
     */
    public final void showFirstActive(){
        ((ImageView) binding.firstDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233077));
        ((ImageView) binding.secondDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233078));
        ((ImageView) binding.thirdDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233078));
    }
    /**
     * Only the second dot gets 2131233077; the first and third are set back to 2131233078.
     */
    public final void showSecondActive(){
        ((ImageView) binding.firstDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233078));
        ((ImageView) binding.secondDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233077));
        ((ImageView) binding.thirdDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233078));
    }
    /**
     * Only the third dot gets 2131233077; the other two return to 2131233078.
     */
    public final void showThirdActive(){
        ((ImageView) binding.firstDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233078));
        ((ImageView) binding.secondDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233078));
        ((ImageView) binding.thirdDot).setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewModel.getContext(), 2131233077));
    }
}
