/*
 * Build makes a new FeatureViewModel with no constructor arguments and ignores both the scope and
 * the parameters, so no other definition has to be registered for it.
 */
package shop.hyperonline;

import app.feature.FeatureViewModel;

import functions.Builder;

import lambdas.BaseTask;

/**
 * Builder for FeatureViewModel (App's MenuRepository entry).
 */
public final class MenuDefinition extends BaseTask implements Builder {
    public static final MenuDefinition INSTANCE = new MenuDefinition();

    public MenuDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        return new FeatureViewModel();
    }
}
