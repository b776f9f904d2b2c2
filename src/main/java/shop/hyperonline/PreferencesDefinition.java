package shop.hyperonline;

import android.content.Context;

import functions.Builder;

import lambdas.BaseTask;

/**
 * Builder for the app's SharedPreferences (token, user name, full name, province).
 */
public final class PreferencesDefinition extends BaseTask implements Builder {
    private final Context context;

    public PreferencesDefinition(Context context) {
        super(2);
        this.context = context;
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        return context.getSharedPreferences("shop_user", Context.MODE_PRIVATE);
    }
}
