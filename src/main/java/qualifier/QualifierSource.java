package qualifier;

import org.koin.core.qualifier.Qualifier;

/**
 * Thin holder, under the name App uses, of a Koin Qualifier (the module's root scope qualifier).
 */
public final class QualifierSource {
    public final Qualifier qualifier;

    public QualifierSource(Qualifier qualifier) {
        this.qualifier = qualifier;
    }
}
