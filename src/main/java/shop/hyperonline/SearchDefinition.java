/*
 * Builds CommentListViewModel from a product id String at parameter position 0 and the ShopApi in
 * the resolving scope.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import org.koin.core.scope.Scope;

import app.comment.CommentListViewModel;

/**
 * Builder for CommentListViewModel (App's SearchRepository entry): parameter 0 is the product id, with the scope's ShopApi.
 */
public final class SearchDefinition extends BaseTask implements Builder {
    public static final SearchDefinition INSTANCE = new SearchDefinition();

    public SearchDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        // Read by position and type: a caller that passes no parameters, or a first parameter that
        // is not a String, makes this read fail before the view model exists.
        String productId = (String) ((DefinitionParameters) obj).elementAt(0, ReflectionFactory.kclass(String.class));
        return new CommentListViewModel(productId, (ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null));
    }
}
