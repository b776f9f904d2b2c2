/*
 * Assembles a UserRepositoryImpl from two data sources it creates itself: a UserRemoteDataSource
 * over the scope's ShopApi and a UserLocalDataSource over the scope's SharedPreferences.
 */
package shop.hyperonline;

import android.content.SharedPreferences;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;

import org.koin.core.scope.Scope;

import user.UserLocalDataSource;
import user.UserRemoteDataSource;
import user.UserRepositoryImpl;

/**
 * Builder for UserRepository: the server through ShopApi, the stored session through SharedPreferences.
 */
public final class UserRepositoryDefinition extends BaseTask implements Builder {
    public static final UserRepositoryDefinition INSTANCE = new UserRepositoryDefinition();

    public UserRepositoryDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope factory = (Scope) _this;
        ShopApi api = (ShopApi) factory.get(ReflectionFactory.kclass(ShopApi.class), null, null);
        SharedPreferences preferences = (SharedPreferences) factory.get(ReflectionFactory.kclass(SharedPreferences.class), null, null);
        // Only ShopApi and SharedPreferences come from Koin; both data source wrappers are created
        // new on each build, so repositories built separately do not share them.
        return new UserRepositoryImpl(new UserRemoteDataSource(api), new UserLocalDataSource(preferences));
    }
}
