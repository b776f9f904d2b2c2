package config;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.qualifier.Qualifier;

import qualifier.QualifierSource;

/**
 * Thin class, under the name App uses, that makes a Koin BeanDefinition: kind 1 is a single, 2 a
 * factory; properties left to their default (mask bit 128).
 */
public final class Definition<T> {
    public final BeanDefinition<T> bean;

    public Definition(QualifierSource scopeQualifier, KClass<?> primaryType, Qualifier qualifier,
            Function2 definition, int kind, List<KClass<?>> secondaryTypes, Options options,
            Properties properties, int mask) {
        this.bean = new BeanDefinition<T>(scopeQualifier.qualifier, primaryType, qualifier, definition,
                kind == 1 ? Kind.Single : Kind.Factory, secondaryTypes, options,
                (mask & 128) != 0 ? new Properties() : properties);
    }
}
