package androidx.activity;

import android.content.ComponentCallbacks;

import java.io.Closeable;
import java.util.HashSet;

import io.reactivex.exceptions.Exceptions;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

/**
 * Stand-in: R8-merged library statics (Koin, RxJava, kotlin.io) under the obfuscated name the code
 * uses, and Coil's `F(Context)` (Coil.imageLoader).
 */
public final class m_2 {
    private m_2() {
    }

    /** Koin org.koin.dsl.module(createdAtStart, override, declaration) in its $default form (mask 1, 2 = defaults). */
    @SuppressWarnings("unchecked")
    public static Module L(boolean createdAtStart, boolean override, Function1<? super Module, ?> moduleDeclaration, int mask) {
        if ((mask & 1) != 0) {
            createdAtStart = false;
        }
        if ((mask & 2) != 0) {
            override = false;
        }
        return org.koin.dsl.ModuleKt.module(createdAtStart, override, (Function1<? super Module, Unit>) moduleDeclaration);
    }

    /** Koin addDefinition: adds a definition to a module's set, refusing a duplicate unless it may override. */
    public static void o(HashSet<BeanDefinition<?>> definitions, BeanDefinition<?> definition) {
        ModuleKt.addDefinition(definitions, definition);
    }

    /** addDefinition of App's thin config.Definition (its BeanDefinition). */
    public static void o(HashSet<BeanDefinition<?>> definitions, config.Definition<?> definition) {
        o(definitions, definition.bean);
    }

    /** Koin getKoin() of an Android component (Application, Activity, Fragment...). */
    public static Koin B(ComponentCallbacks component) {
        return ComponentCallbackExtKt.getKoin(component);
    }

    /** RxJava Exceptions.throwIfFatal: rethrows VirtualMachineError, ThreadDeath and LinkageError. */
    public static void j0(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** kotlin.io closeFinally: closes the resource, adding a close failure to cause when there is one. */
    public static void u(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }

    /**
     * Coil.imageLoader(context), as the q2.g_2 / imaging.ImageClient stand-ins (both are one object,
     * so each caller's declared type takes it).
     */
    @SuppressWarnings("unchecked")
    public static <T> T F(android.content.Context context) {
        return (T) new q2.g_2(coil.Coil.imageLoader(context));
    }
}
