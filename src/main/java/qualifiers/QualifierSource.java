package qualifiers;

/** Stand-in: Koin's org.koin.core.qualifier.Qualifier under the name the code uses. */
public interface QualifierSource extends org.koin.core.qualifier.Qualifier {
}
