/*
 * Builds AddCommentViewModel from the product id String at parameter position 0, ShopApi from the
 * scope, and a UserLocalDataSource made on the spot around the scope's SharedPreferences.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.parameter.DefinitionParameters;

import user.UserLocalDataSource;

import android.content.SharedPreferences;

import org.koin.core.scope.Scope;

import app.comment.AddCommentViewModel;

/**
 * Builder for AddCommentViewModel (App's CouponRepository entry): parameter 0 is the product id, with the scope's ShopApi and the stored user.
 */
public final class CouponDefinition extends BaseTask implements Builder {
    public static final CouponDefinition INSTANCE = new CouponDefinition();

    public CouponDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        String productId = (String) ((DefinitionParameters) obj).elementAt(0, ReflectionFactory.kclass(String.class));
        // The UserLocalDataSource is created new on every build rather than resolved from Koin, so
        // each view model gets its own wrapper over whatever SharedPreferences the scope returns.
        return new AddCommentViewModel(productId, (ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null), new UserLocalDataSource((SharedPreferences) scope.get(ReflectionFactory.kclass(SharedPreferences.class), null, null)));
    }
}
