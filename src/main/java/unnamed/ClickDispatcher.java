package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.number.ui.v2.credits.PostPurchaseCreditsFragment;

/**
 * One listener class for two clicks. kind selects the branch and decides which type target must
 * have.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        Object currentTarget = this.target;
        switch (currentKind) {
            // Kind 0 needs a DialogHolder and runs its action.
            case 0:
                ((DialogHolder) currentTarget).action.invoke();
                return;
            // Any other kind needs a PostPurchaseCreditsFragment. It launches UseCaseLaunch in the
            // view model's scope and throws if the view model is null.
            default:
                PostPurchaseCreditsFragment fragment = (PostPurchaseCreditsFragment) currentTarget;
                PropertyDescriptor<Object>[] desc = PostPurchaseCreditsFragment.$$delegatedProperties;
                UseCaseHolder viewModel = (UseCaseHolder) fragment.viewModel.getValue();
                viewModel.getClass();
                BuildersKt.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null, null, new UseCaseLaunch(viewModel, null), 3);
                return;
        }
    }
}
