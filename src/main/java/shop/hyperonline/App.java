/*
 * Starts the app process. onCreate registers a high-importance notification channel on API 26 and
 * above, plants a Timber debug tree, and starts Koin with one app module. AppModule fills a module
 * with 28 definitions, each pairing a class with a builder object. KoinStartup runs on a fresh
 * KoinApplication inside the GlobalContext lock, declares this application as the Android context
 * and loads the module, and times the load when INFO logging is on. Only once Koin has started
 * does onCreate resolve UserRepository from the root scope and call loadToken on it.
 */
package shop.hyperonline;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import app.account.password.SignUpViewModel;
import app.account.password.UserRepositoryViewModel;
import app.brands.BrandsViewModel;
import app.cart.CartViewModel;
import app.checkout.CheckOutViewModel;
import app.checkout.CheckOutViewModel2;
import app.checkout.PaymentViewModel;
import app.productdetail.handlers.ProductDetailViewModel;
import org.koin.core.KoinApplication;
import org.koin.core.Koin;

import timber.log.Timber;

import app.misc.MiscViewModel;

import app.favorite.FavoritesViewModel;

import category.CategoryViewModel;

import kotlin.collections.CollectionsKt;

import config.Definition;
import org.koin.core.definition.Options;

import org.koin.core.module.Module;

import org.koin.core.context.GlobalContext;

import kotlin.Unit;

import functions.Mapper;

import melrivan.ui.MelrivanViewModel;

import home.HomeViewModel;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import org.koin.android.ext.koin.KoinExtKt;

import org.koin.core.logger.Logger;
import org.koin.core.logger.Level;

import app.feature.FeatureViewModel;

import module.ModuleBuilder;

import network.ImageLoader;
import network.ShopApi;

import app.misc.MiscListViewModel;
import orderhistory.OrderHistoryDetailViewModel;


import app.comment.AddCommentViewModel;
import subscriptions.BuySubscriptionViewModel;

import productlist.listeners.ProductListViewModel;

import regulation.MarketRegulationViewModel;

import qualifier.QualifierSource;

import runtime.KotlinIntrinsics;

import org.koin.core.scope.ScopeDefinition;

import search.SearchViewModel;

import app.comment.CommentListViewModel;


import profile.ProfileViewModel;

import user.UserRepository;

import app.ui.userdata.UserDataViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Application subclass whose onCreate does its set-up in a fixed order: notifications, logging,
 * the Koin container, and last the UserRepository token load that depends on that container.
 */
public final class App extends Application {
    /**
     * Final, and assigned 0 once in the static initializer.
     */
    public static final int INITIAL_VALUE;
    // Read (and unused) by AppHostnameVerifier.
    public static int p;

    static {
        INITIAL_VALUE = 0;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // versions skip this block entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH. Notifications must name the id
            // channel1 to use this channel, while the second argument is the name users see.
            NotificationChannel channel1 = new NotificationChannel("channel1", "Channel(1)", 4);
            channel1.setDescription("Channel 1 Desc");
            // Creating a channel whose id already exists does not add a duplicate, so running this
            // on every process start is harmless.
            Object systemService = getSystemService(NotificationManager.class);
            ((NotificationManager) systemService).createNotificationChannel(channel1);
        }
        // Plant the logging tree and refresh the tree snapshot
        Timber.DebugTree debugTree = new Timber.DebugTree();
        Timber.plant(debugTree);
        // AppModule is passed through a helper here. The Module that comes back is the only app
        // module handed to KoinStartup.
        Module appModule = androidx.activity.m_2.L(false, false, new AppModule(), 3);
        KoinStartup koinStartup = new KoinStartup(appModule);
        GlobalContext holder = GlobalContext.INSTANCE;
        // Holding the holder lock makes register, module loading and start one step, so a second
        // start cannot interleave with this one. The order is load (map), then start, which
        // registers the application.
        synchronized (holder) {
            KoinApplication init = KoinApplication.Companion.init();
            koinStartup.map(init);
            // After this start returns and the lock is released, onCreate resolves UserRepository
            // by class from the root scope and calls loadToken. That lookup needs the container
            // started here, so it must stay below this block.
            holder.startKoin(init);
        }
        ((UserRepository) androidx.activity.m_2.B(this).getRootScope().get(ReflectionFactory.kclass(UserRepository.class), null, null)).loadToken();
    }

    /**
     * Fills the Module it receives with the app's 28 definitions, all built the same way: fresh
     * Options from options(false, false), the module's qualifier source, the class to register, a
     * builder object, a kind number, the shared empty scope list and 128. The class literal, not
     * the builder's name, is the type each entry answers for.
     */
    public final class AppModule extends BaseTask implements Mapper {
        public AppModule() {
            super(1);
        }

        @Override // functions.Mapper
        public Object map(Object obj) {
            // The incoming Module is wrapped in a ModuleBuilder. Each Definition below goes into
            // that builder's definitions collection through the same helper call.
            ModuleBuilder $this$module = new ModuleBuilder((Module) obj);
            KotlinIntrinsics.checkNotNullParameter($this$module, "$this$module");
            ShopApiDefinition shopApiDefinition = ShopApiDefinition.INSTANCE;
            Options options = $this$module.options(false, false);
            QualifierSource qualifierSource = $this$module.qualifierSource;
            // This one empty list instance is passed to all 28 definitions.
            List scopes = CollectionsKt.emptyList();
            // ShopApi, SharedPreferences and ImageLoader are the only entries with kind 1. Every
            // other entry, UserRepository included, uses 2.
            Definition<?> definition = new Definition<>(qualifierSource, ReflectionFactory.kclass(ShopApi.class), null, shopApiDefinition, 1, scopes, options, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition);
            // This is the only builder created here with the application passed in. Every other
            // entry uses a shared INSTANCE singleton.
            PreferencesDefinition preferencesDefinition = new PreferencesDefinition(App.this);
            Options options2 = $this$module.options(false, false);
            QualifierSource qualifierSource2 = $this$module.qualifierSource;
            Definition<?> definition2 = new Definition<>(qualifierSource2, ReflectionFactory.kclass(SharedPreferences.class), null, preferencesDefinition, 1, scopes, options2, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition2);
            UserRepositoryDefinition userRepositoryDefinition = UserRepositoryDefinition.INSTANCE;
            Options options3 = $this$module.options(false, false);
            QualifierSource qualifierSource3 = $this$module.qualifierSource;
            // UserRepository uses kind 2 like the view models, but like the three kind-1 entries
            // before it, it gets no l_2.I call afterwards.
            Definition<?> definition3 = new Definition<>(qualifierSource3, ReflectionFactory.kclass(UserRepository.class), null, userRepositoryDefinition, 2, scopes, options3, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition3);
            ImageLoaderDefinition imageLoaderDefinition = ImageLoaderDefinition.INSTANCE;
            Options options4 = $this$module.options(false, false);
            QualifierSource qualifierSource4 = $this$module.qualifierSource;
            Definition<?> definition4 = new Definition<>(qualifierSource4, ReflectionFactory.kclass(ImageLoader.class), null, imageLoaderDefinition, 1, scopes, options4, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition4);
            ProductCatalogDefinition productCatalogDefinition = ProductCatalogDefinition.INSTANCE;
            Options options5 = $this$module.options(false, false);
            QualifierSource qualifierSource5 = $this$module.qualifierSource;
            // From this entry on, every definition is followed by l_2.I, 24 calls for the 24
            // entries down to MelrivanViewModel. Builder names do not track their targets; for
            // example, ApiServiceMemberViewModelDef builds CartViewModel.
            Definition<?> definition5 = new Definition<>(qualifierSource5, ReflectionFactory.kclass(FavoritesViewModel.class), null, productCatalogDefinition, 2, scopes, options5, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition5);
            androidx.emoji2.text.l_2.I(definition5);
            HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
            Options options6 = $this$module.options(false, false);
            QualifierSource qualifierSource6 = $this$module.qualifierSource;
            Definition<?> definition6 = new Definition<>(qualifierSource6, ReflectionFactory.kclass(HomeViewModel.class), null, homeViewModelDefinition, 2, scopes, options6, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition6);
            androidx.emoji2.text.l_2.I(definition6);
            ProductDetailDefinition productDetailDefinition = ProductDetailDefinition.INSTANCE;
            Options options7 = $this$module.options(false, false);
            QualifierSource qualifierSource7 = $this$module.qualifierSource;
            Definition<?> definition7 = new Definition<>(qualifierSource7, ReflectionFactory.kclass(ProductDetailViewModel.class), null, productDetailDefinition, 2, scopes, options7, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition7);
            androidx.emoji2.text.l_2.I(definition7);
            ApiServiceViewModelDef apiServiceViewModelDef = ApiServiceViewModelDef.INSTANCE;
            Options options8 = $this$module.options(false, false);
            QualifierSource qualifierSource8 = $this$module.qualifierSource;
            // ApiServiceViewModelDef builds CategoryViewModel from the ShopApi resolved by class
            // in the requesting scope.
            Definition<?> definition8 = new Definition<>(qualifierSource8, ReflectionFactory.kclass(CategoryViewModel.class), null, apiServiceViewModelDef, 2, scopes, options8, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition8);
            androidx.emoji2.text.l_2.I(definition8);
            ApiServiceOfferViewModelDef apiServiceOfferViewModelDef = ApiServiceOfferViewModelDef.INSTANCE;
            Options options9 = $this$module.options(false, false);
            QualifierSource qualifierSource9 = $this$module.qualifierSource;
            // SearchViewModel comes from ApiServiceOfferViewModelDef, which also hands over only
            // the scope's ShopApi and ignores definition parameters.
            Definition<?> definition9 = new Definition<>(qualifierSource9, ReflectionFactory.kclass(SearchViewModel.class), null, apiServiceOfferViewModelDef, 2, scopes, options9, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition9);
            androidx.emoji2.text.l_2.I(definition9);
            TokenCheckoutViewModelDef tokenCheckoutViewModelDef = TokenCheckoutViewModelDef.INSTANCE;
            Options options10 = $this$module.options(false, false);
            QualifierSource qualifierSource10 = $this$module.qualifierSource;
            // TokenCheckoutViewModelDef builds UserRepositoryViewModel around the UserRepository
            // resolved from the scope, so this entry depends on the UserRepository entry above.
            Definition<?> definition10 = new Definition<>(qualifierSource10, ReflectionFactory.kclass(UserRepositoryViewModel.class), null, tokenCheckoutViewModelDef, 2, scopes, options10, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition10);
            androidx.emoji2.text.l_2.I(definition10);
            TokenOrderViewModelDef tokenOrderViewModelDef = TokenOrderViewModelDef.INSTANCE;
            Options options11 = $this$module.options(false, false);
            QualifierSource qualifierSource11 = $this$module.qualifierSource;
            // ProfileViewModel is built by TokenOrderViewModelDef, which also takes the scope's
            // UserRepository.
            Definition<?> definition11 = new Definition<>(qualifierSource11, ReflectionFactory.kclass(ProfileViewModel.class), null, tokenOrderViewModelDef, 2, scopes, options11, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition11);
            androidx.emoji2.text.l_2.I(definition11);
            BundleViewModelDef bundleViewModelDef = BundleViewModelDef.INSTANCE;
            Options options12 = $this$module.options(false, false);
            QualifierSource qualifierSource12 = $this$module.qualifierSource;
            // BundleViewModelDef reads a Bundle at parameter index 0, so any request for
            // ProductListViewModel must pass a Bundle as its first parameter. All the other
            // builders shown here ignore their parameters.
            Definition<?> definition12 = new Definition<>(qualifierSource12, ReflectionFactory.kclass(ProductListViewModel.class), null, bundleViewModelDef, 2, scopes, options12, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition12);
            androidx.emoji2.text.l_2.I(definition12);
            ApiServiceMemberViewModelDef apiServiceMemberViewModelDef = ApiServiceMemberViewModelDef.INSTANCE;
            Options options13 = $this$module.options(false, false);
            QualifierSource qualifierSource13 = $this$module.qualifierSource;
            // CartViewModel is built by ApiServiceMemberViewModelDef from the ShopApi resolved by
            // class.
            Definition<?> definition13 = new Definition<>(qualifierSource13, ReflectionFactory.kclass(CartViewModel.class), null, apiServiceMemberViewModelDef, 2, scopes, options13, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition13);
            androidx.emoji2.text.l_2.I(definition13);
            UserDataViewModelDef userDataViewModelDef = UserDataViewModelDef.INSTANCE;
            Options options14 = $this$module.options(false, false);
            QualifierSource qualifierSource14 = $this$module.qualifierSource;
            Definition<?> definition14 = new Definition<>(qualifierSource14, ReflectionFactory.kclass(UserDataViewModel.class), null, userDataViewModelDef, 2, scopes, options14, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition14);
            androidx.emoji2.text.l_2.I(definition14);
            SignUpViewModelDef signUpViewModelDef = SignUpViewModelDef.INSTANCE;
            Options options15 = $this$module.options(false, false);
            QualifierSource qualifierSource15 = $this$module.qualifierSource;
            Definition<?> definition15 = new Definition<>(qualifierSource15, ReflectionFactory.kclass(SignUpViewModel.class), null, signUpViewModelDef, 2, scopes, options15, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition15);
            androidx.emoji2.text.l_2.I(definition15);
            ProfileDefinition profileDefinition = ProfileDefinition.INSTANCE;
            Options options16 = $this$module.options(false, false);
            QualifierSource qualifierSource16 = $this$module.qualifierSource;
            // MarketRegulationViewModel is paired with ProfileDefinition, while ProfileViewModel
            // itself comes from TokenOrderViewModelDef above, so searching by builder name leads
            // to the wrong type.
            Definition<?> definition16 = new Definition<>(qualifierSource16, ReflectionFactory.kclass(MarketRegulationViewModel.class), null, profileDefinition, 2, scopes, options16, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition16);
            androidx.emoji2.text.l_2.I(definition16);
            CheckOutViewModel2Def checkOutViewModel2Def = CheckOutViewModel2Def.INSTANCE;
            Options options17 = $this$module.options(false, false);
            QualifierSource qualifierSource17 = $this$module.qualifierSource;
            Definition<?> definition17 = new Definition<>(qualifierSource17, ReflectionFactory.kclass(CheckOutViewModel2.class), null, checkOutViewModel2Def, 2, scopes, options17, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition17);
            androidx.emoji2.text.l_2.I(definition17);
            CheckOutViewModelDef checkOutViewModelDef = CheckOutViewModelDef.INSTANCE;
            Options options18 = $this$module.options(false, false);
            QualifierSource qualifierSource18 = $this$module.qualifierSource;
            Definition<?> definition18 = new Definition<>(qualifierSource18, ReflectionFactory.kclass(CheckOutViewModel.class), null, checkOutViewModelDef, 2, scopes, options18, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition18);
            androidx.emoji2.text.l_2.I(definition18);
            CouponDefinition couponDefinition = CouponDefinition.INSTANCE;
            Options options19 = $this$module.options(false, false);
            QualifierSource qualifierSource19 = $this$module.qualifierSource;
            Definition<?> definition19 = new Definition<>(qualifierSource19, ReflectionFactory.kclass(AddCommentViewModel.class), null, couponDefinition, 2, scopes, options19, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition19);
            androidx.emoji2.text.l_2.I(definition19);
            PriceDefinition priceDefinition = PriceDefinition.INSTANCE;
            Options options20 = $this$module.options(false, false);
            QualifierSource qualifierSource20 = $this$module.qualifierSource;
            Definition<?> definition20 = new Definition<>(qualifierSource20, ReflectionFactory.kclass(BuySubscriptionViewModel.class), null, priceDefinition, 2, scopes, options20, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition20);
            androidx.emoji2.text.l_2.I(definition20);
            PaymentViewModelDef paymentViewModelDef = PaymentViewModelDef.INSTANCE;
            Options options21 = $this$module.options(false, false);
            QualifierSource qualifierSource21 = $this$module.qualifierSource;
            Definition<?> definition21 = new Definition<>(qualifierSource21, ReflectionFactory.kclass(PaymentViewModel.class), null, paymentViewModelDef, 2, scopes, options21, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition21);
            androidx.emoji2.text.l_2.I(definition21);
            OrderDefinition orderDefinition = OrderDefinition.INSTANCE;
            Options options22 = $this$module.options(false, false);
            QualifierSource qualifierSource22 = $this$module.qualifierSource;
            Definition<?> definition22 = new Definition<>(qualifierSource22, ReflectionFactory.kclass(OrderHistoryDetailViewModel.class), null, orderDefinition, 2, scopes, options22, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition22);
            androidx.emoji2.text.l_2.I(definition22);
            AddressDefinition addressDefinition = AddressDefinition.INSTANCE;
            Options options23 = $this$module.options(false, false);
            QualifierSource qualifierSource23 = $this$module.qualifierSource;
            Definition<?> definition23 = new Definition<>(qualifierSource23, ReflectionFactory.kclass(MiscListViewModel.class), null, addressDefinition, 2, scopes, options23, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition23);
            androidx.emoji2.text.l_2.I(definition23);
            BrandsViewModelDef brandsViewModelDef = BrandsViewModelDef.INSTANCE;
            Options options24 = $this$module.options(false, false);
            QualifierSource qualifierSource24 = $this$module.qualifierSource;
            // Any BrandsViewModel built for this entry sends its brands request from its
            // constructor, so resolving it is what starts the network call.
            Definition<?> definition24 = new Definition<>(qualifierSource24, ReflectionFactory.kclass(BrandsViewModel.class), null, brandsViewModelDef, 2, scopes, options24, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition24);
            androidx.emoji2.text.l_2.I(definition24);
            SearchDefinition searchDefinition = SearchDefinition.INSTANCE;
            Options options25 = $this$module.options(false, false);
            QualifierSource qualifierSource25 = $this$module.qualifierSource;
            Definition<?> definition25 = new Definition<>(qualifierSource25, ReflectionFactory.kclass(CommentListViewModel.class), null, searchDefinition, 2, scopes, options25, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition25);
            androidx.emoji2.text.l_2.I(definition25);
            BannerDefinition bannerDefinition = BannerDefinition.INSTANCE;
            Options options26 = $this$module.options(false, false);
            QualifierSource qualifierSource26 = $this$module.qualifierSource;
            Definition<?> definition26 = new Definition<>(qualifierSource26, ReflectionFactory.kclass(MiscViewModel.class), null, bannerDefinition, 2, scopes, options26, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition26);
            androidx.emoji2.text.l_2.I(definition26);
            MenuDefinition menuDefinition = MenuDefinition.INSTANCE;
            Options options27 = $this$module.options(false, false);
            QualifierSource qualifierSource27 = $this$module.qualifierSource;
            Definition<?> definition27 = new Definition<>(qualifierSource27, ReflectionFactory.kclass(FeatureViewModel.class), null, menuDefinition, 2, scopes, options27, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition27);
            androidx.emoji2.text.l_2.I(definition27);
            MelrivanViewModelDef melrivanViewModelDef = MelrivanViewModelDef.INSTANCE;
            Options options28 = $this$module.options(false, false);
            QualifierSource qualifierSource28 = $this$module.qualifierSource;
            // This is the last of the 28 entries. A new type would repeat the same steps,
            // including the l_2.I call that each entry from FavoritesViewModel onward receives.
            Definition<?> definition28 = new Definition<>(qualifierSource28, ReflectionFactory.kclass(MelrivanViewModel.class), null, melrivanViewModelDef, 2, scopes, options28, null, 128);
            androidx.activity.m_2.o($this$module.definitions, definition28);
            androidx.emoji2.text.l_2.I(definition28);
            // The work is the set of entries added to the builder; the Unit returned carries
            // nothing.
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on the new KoinApplication while onCreate holds the GlobalContext lock. It registers
     * this application as the Android context, then loads appModule, and only when INFO logging is
     * on does it also time the load and log a definition count.
     */
    public final class KoinStartup extends BaseTask implements Mapper {
        private final Module appModule;

        public KoinStartup(Module appModule) {
            super(1);
            this.appModule = appModule;
        }

        @Override // functions.Mapper
        public Object map(Object obj) {
            KoinApplication $this$startKoin = (KoinApplication) obj;
            KotlinIntrinsics.checkNotNullParameter($this$startKoin, "$this$startKoin");
            App context = App.this;
            KotlinIntrinsics.checkNotNullParameter(context, "androidContext");
            // The declare line is logged only at INFO, and it goes out before androidContext runs.
            // The same level check below decides whether the load is timed.
            Logger logger = $this$startKoin.getKoin().getLogger();
            Level level = Level.INFO;
            if (logger.isAt(level)) {
                logger.log(level, "[init] declare Android Context");
            }
            // This Koin is captured once and used for loading, counting and the final log line, so
            // all three work on the same container.
            Koin registry = $this$startKoin.getKoin();
            // The application is registered as context before appModule is loaded into the same
            // container.
            KoinExtKt.androidContext($this$startKoin, context);
            Module modules = this.appModule;
            KotlinIntrinsics.checkNotNullParameter(modules, "modules");
            // loadModules takes a list, so the single app module is wrapped in a one-element list.
            List list = CollectionsKt.listOf(modules);
            // Both branches make the same loadModules(list, false) call. With INFO off, there is
            // no timing, counting or log line.
            if ($this$startKoin.getKoin().getLogger().isAt(level)) {
                // The load itself runs inside the lambda, which returns Unit. The double handed
                // back is printed as milliseconds in the message below.
                double duration = androidx.emoji2.text.l_2.w(() -> { registry.loadModules(list, false); return Unit.INSTANCE; });
                // The count sums the definitions over every scope definition in the container. It
                // therefore includes the Android module's types, not only this list. For example,
                // scopes holding 3 and 28 types give "loaded 31 definitions".
                int size = 0;
                Iterable scopeDefinitions = (Iterable) registry.getScopeRegistry().getScopeDefinitions().values();
                KotlinIntrinsics.checkNotNullExpressionValue(scopeDefinitions, "_scopeDefinitions.values");
                for (Object element : scopeDefinitions) {
                    ScopeDefinition scopeDefinition = (ScopeDefinition) element;
                    int typeCount = scopeDefinition.getDefinitions().size();
                    size += typeCount;
                }
                // With a total of 12 and a duration of 4.5, the line reads "loaded 12 definitions
                // - 4.5 ms". The double uses Java's default string form, so a long fraction prints
                // in full.
                String message = "loaded " + size + " definitions - " + duration + " ms";
                Logger infoLogger = registry.getLogger();
                // A missing logger fails here with a NullPointerException rather than silently
                // dropping the message.
                Objects.requireNonNull(infoLogger);
                KotlinIntrinsics.checkNotNullParameter(message, "msg");
                infoLogger.log(level, message);
            } else {
                registry.loadModules(list, false);
            }
            // The KoinApplication was changed in place; the Unit returned carries nothing.
            return Unit.INSTANCE;
        }
    }
}
