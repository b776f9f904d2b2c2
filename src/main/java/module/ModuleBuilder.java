package module;

import config.Definition;

import java.util.HashSet;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import qualifier.QualifierSource;

/**
 * Thin view, under the name App uses, of a Koin Module being declared: its root scope qualifier,
 * its definitions and makeOptions.
 */
public final class ModuleBuilder {
    public final Module module;
    public final QualifierSource qualifierSource;
    public final HashSet<BeanDefinition<?>> definitions;

    public ModuleBuilder(Module module) {
        this.module = module;
        this.qualifierSource = new QualifierSource(module.getRootScope());
        this.definitions = module.getDefinitions();
    }

    /** Module.makeOptions(override, createdAtStart). */
    public Options options(boolean override, boolean createdAtStart) {
        return module.makeOptions(override, createdAtStart);
    }
}
